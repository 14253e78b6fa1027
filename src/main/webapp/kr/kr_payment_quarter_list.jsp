<%@ include file="/common/top.jspf" %>
<c:set var="sid" value="${empty requestScope.SupplierId.value ? sessionScope.SupplierWrapper.value.supplierKey.supplierId : requestScope.SupplierId}"/>
<c:set var="state" value="${rep.supplierRepKey.stateId}"/>
<h2>Key Retail payments of supplier ${sid}</h2>
<c:if test="${empty requestScope.KRPaymentQuarterWrapper.prevPaymentQuarters}"><p>No payments have been published yet.</p></c:if>
<c:forEach items="${requestScope.KRPaymentQuarterWrapper.prevPaymentQuarters}" var="q">
  <form action="${Actions.krSupplierPaymentSummary}" method="get">
    ${q.quarterText}: <input type="hidden" name="SupplierId" value="${sid}"/><input type="hidden" name="KRPageNumber" value="1"/>
    <input type="hidden" name="QuarterId" value="${q.IBAQuarterConfKey.iqrQuarterId}"/>
    <select name="StateId"><%@ include file="states.jspf" %></select> <input type="submit" value="Payment summary"/>
    | <a href="${Actions.generateKRSupPaySumExcelAllstates}?QuarterId=${q.IBAQuarterConfKey.iqrQuarterId}&amp;SupplierId=${sid}">all states (spreadsheet)</a>
  </form>
</c:forEach>
</body></html>
