<%@ include file="/common/top.jspf" %>
<%@ include file="supplier_nav.jspf" %>
<c:set var="sid" value="${empty requestScope.SupplierId.value ? sessionScope.SupplierWrapper.value.supplierKey.supplierId : requestScope.SupplierId}"/>
<c:set var="state" value="${rep.supplierRepKey.stateId}"/>
<h2>Rewards payments of supplier ${sid}</h2>
<c:if test="${empty requestScope.IBAQuarters.ibaPublishedQuartersList}"><p>No payments have been published yet.</p></c:if>
<c:forEach items="${requestScope.IBAQuarters.ibaPublishedQuartersList}" var="q">
  <form action="${Actions.ibaSupplierPaymentSummary}" method="get">
    ${q.quarterText}: <input type="hidden" name="SupplierId" value="${sid}"/><input type="hidden" name="IBAPageNumber" value="1"/>
    <input type="hidden" name="QuarterId" value="${q.IBAQuarterConfKey.iqrQuarterId}"/>
    <select name="StateId"><%@ include file="states.jspf" %></select> <input type="submit" value="Payment summary"/>
    <input type="submit" formaction="${Actions.ibaSupplierPaymentSummaryNoSpot}" value="Without spotlight"/>
  </form>
</c:forEach>
</body></html>
