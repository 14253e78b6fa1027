<%@ include file="/common/top.jspf" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:set var="w" value="${requestScope.KRSupplierPublishedRatingsWrapper}"/>
<c:set var="sid" value="${empty requestScope.SupplierId.value ? sessionScope.SupplierWrapper.value.supplierKey.supplierId : requestScope.SupplierId}"/>
<c:set var="state" value="${requestScope.StateId}"/>
<c:set var="ids" value="QuarterId=${requestScope.QuarterId}&amp;SupplierId=${sid}"/>
<h2>Key Retail payments of supplier ${sid} for ${w.ibaQuarterConf.quarterText}</h2>
<form action="${Actions.krSupplierPaymentSummary}" method="get"><input type="hidden" name="SupplierId" value="${sid}"/>
  <input type="hidden" name="QuarterId" value="${requestScope.QuarterId}"/><input type="hidden" name="KRPageNumber" value="1"/>
  <select name="StateId"><%@ include file="states.jspf" %></select> <input type="submit" value="Show"/>
  | <a href="${Actions.generateKRSupPaySumExcelAllstates}?${ids}">all states (spreadsheet)</a></form>
<c:if test="${not empty state.value and empty w.keyRetailRebateList}"><p>No payments in ${state.longName}.</p></c:if>
<c:if test="${not empty w.keyRetailRebateList}">
<table border="1">
  <tr><th>Customer</th><th>Number</th><th>Street</th><th>Suburb</th><th>Promotion audit</th>
    <c:forEach items="${w.keyRetailRebateCategoryList}" var="c"><th>${c.krCategoryName} audit %</th>
      <th>${c.krCategoryName}${c.krLiterage.value ? ' litres' : ' sales $'}</th><th>${c.krCategoryName} payment $</th></c:forEach>
    <th>Total payment $</th></tr>
  <c:forEach items="${w.keyRetailRebateList}" var="r">
    <tr><td>${r.KrCustomerName}</td><td>7${r.krCustomerId}</td><td>${r.krStreet}</td><td>${r.krSuburb}</td><td>${r.krPromoAudit}</td>
      <c:forEach items="${w.keyRetailRebateCategoryList}" var="c"><c:set var="m" value="${null}"/>
        <c:forEach items="${r.KeyRetailCategoryRatingList}" var="x"><c:if test="${x.krCategoryId.value == c.krCategoryId.value}"><c:set var="m" value="${x}"/></c:if></c:forEach>
        <td>${m.krAuditScore}</td><td>${m.krSale}</td><td><fmt:formatNumber value="${m.krTotalPayment.value}" pattern="0.00"/></td></c:forEach>
      <td><fmt:formatNumber value="${r.krTotalStorePayment.value}" pattern="0.00"/></td></tr>
  </c:forEach>
</table>
<p>Pages: <c:forEach begin="1" end="${w.totalNoOfPages.value}" var="n">
  <c:if test="${n == requestScope.KRPageNumber.value}">${n} </c:if>
  <c:if test="${n != requestScope.KRPageNumber.value}"><a href="${Actions.krSupplierPaymentSummary}?StateId=${state}&amp;${ids}&amp;KRPageNumber=${n}">${n}</a> </c:if>
</c:forEach></p>
<p>Total payment $<fmt:formatNumber value="${w.krFinalPayment.value}" pattern="0.00"/> excluding GST,
  $<fmt:formatNumber value="${w.krFinalPayment.value * 1.1}" pattern="0.00"/> including GST |
  <a href="${Actions.generateKRSupplierPaymentSummaryExcel}?StateId=${state}&amp;${ids}">Spreadsheet</a></p>
</c:if>
<p><a href="${Actions.krPaymentQuarterList}?SupplierId=${sid}">Published quarters</a></p>
</body></html>
