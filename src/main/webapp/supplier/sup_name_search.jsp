<%@ include file="/common/top.jspf" %>
<h2>Suppliers found</h2>
<%@ include file="suppliers.jspf" %>
<c:if test="${empty sessionScope.SupplierListWrapper.value}"><p>No supplier matches.</p></c:if>
<%@ include file="search_forms.jspf" %>
</body></html>
