<%@ include file="/common/top.jspf" %>
<%@ include file="supplier_nav.jspf" %>
<c:set var="qs" value="${requestScope.IBAQuarters}"/>
<c:set var="sid" value="${empty requestScope.SupplierId.value ? sessionScope.SupplierWrapper.value.supplierKey.supplierId : requestScope.SupplierId}"/>
<c:set var="state" value="${rep.supplierRepKey.stateId}"/>
<h2>Rewards ratings of supplier ${sid}</h2>
<c:if test="${not empty qs.ibaCurrentQuarter}">
  <form action="${Actions.ibaSupplierRatings}" method="get">
    Current quarter ${qs.ibaCurrentQuarter.quarterText}: <input type="hidden" name="SupplierId" value="${sid}"/>
    <select name="StateId"><%@ include file="states.jspf" %></select> <input type="submit" value="Rate the stores"/>
  </form>
</c:if>
<h3>Published quarters</h3>
<c:if test="${empty qs.ibaPublishedQuartersList}"><p>No ratings have been published yet.</p></c:if>
<c:forEach items="${qs.ibaPublishedQuartersList}" var="q">
  <form action="${Actions.ibaSupplierPublishedRatings}" method="get">
    ${q.quarterText}: <input type="hidden" name="SupplierId" value="${sid}"/>
    <input type="hidden" name="SelectedQuarterId" value="${q.IBAQuarterConfKey.iqrQuarterId}"/>
    <select name="StateId"><%@ include file="states.jspf" %></select> <input type="submit" value="Ratings"/>
    <input type="submit" formaction="${Actions.ibaSupplierPublishedRatingsNoSpot}" value="Ratings without spotlight"/>
  </form>
</c:forEach>
</body></html>
