<%@ include file="/common/top.jspf" %>
<h2>Supplier administration</h2>
<%@ include file="search_forms.jspf" %>
<%@ include file="suppliers.jspf" %>
</body></html>
