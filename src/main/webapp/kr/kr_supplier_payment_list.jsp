<%@ include file="/common/top.jspf" %>
<c:set var="l" value="${requestScope.KRSupplierListWrapper}"/>
<h2>Key Retail payments</h2>
<ul>
  <c:if test="${l.ibaSupplier}"><c:set var="s" value="${sessionScope.SupplierWrapper.value}"/>
    <li><a href="${Actions.krPaymentQuarterList}?SupplierId=${s.supplierKey.supplierId}">${s.supplierName} (${s.supplierKey.supplierId})</a></li></c:if>
  <c:forEach items="${l.childSuppliersList}" var="s">
    <li><a href="${Actions.krPaymentQuarterList}?SupplierId=${s.supplierKey.supplierId}">${s.supplierName} (${s.supplierKey.supplierId})</a></li>
  </c:forEach>
</ul>
</body></html>
