<%@ include file="/common/top.jspf" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%-- A store's rebates of a quarter, current or previous --%>
<c:set var="w" value="${requestScope.KRStoreRatingsWrapper}"/>
<c:set var="q" value="${w.ibaQuarterConf}"/>
<c:set var="qid" value="${q.IBAQuarterConfKey.iqrQuarterId}"/>
<h2>Key Retail rebates for ${q.quarterText}</h2>
<c:if test="${not empty param.KRSupplierRebateID}">
  <c:set var="sent" value="${false}"/>
  <c:forEach items="${w.keyRetailRebateCategoryList}" var="c"><c:forEach items="${c.keyRetailRebateList}" var="r">
    <c:if test="${r.krSupplierRebateID.asText == param.KRSupplierRebateID and r.krRebateReviewStatus.value == 'D'}"><c:set var="sent" value="${true}"/></c:if>
  </c:forEach></c:forEach>
  <p>${sent ? 'Your dispute was sent to the Key Retail administrator.' : 'Your dispute was not accepted: a dispute needs a reason, and is taken only until the dispute end date of the quarter.'}</p>
</c:if>
<p>Promotion audit ${w.krPromoAuditScore}%: ${w.krPromoAudit} (90% passes) | total payment
  $<fmt:formatNumber value="${w.krFinalPayment.value}" pattern="0.00"/> excluding GST</p>
<c:if test="${empty w.keyRetailRebateCategoryList}"><p>There are no rebates for this quarter.</p></c:if>
<c:if test="${not empty w.keyRetailRebateCategoryList}">
<table border="1">
  <tr><th>Category</th><th>Supplier</th><th>Key Retail purchases</th><th>Audit %</th><th>Payment $ (ex GST)</th>
    <th>Review status</th><th>Reason for dispute</th><th>Investigator's comment</th><th></th></tr>
  <c:forEach items="${w.keyRetailRebateCategoryList}" var="c"><c:forEach items="${c.keyRetailRebateList}" var="r">
    <c:set var="st" value="${r.krRebateReviewStatus.value}"/>
    <tr><td>${c.krCategoryName}</td><td>${r.krSupplierName}</td><td>${r.krPurchase}${c.krLiterage.value ? ' litres' : ' $'}</td>
      <td>${r.krAuditScore}</td><td><fmt:formatNumber value="${r.krTotalPayment.value}" pattern="0.00"/></td>
      <td>${st == 'A' ? 'Accepted' : st == 'D' ? 'Disputed' : 'Investigated'}</td><td>${fn:escapeXml(r.krCustomerComment)}</td>
      <td>${fn:escapeXml(r.krInvestigatorComment)}</td>
      <td><a href="${PageHelper.generateKRReviewDetailsRef(r.krSupplierRebateID, qid, w.ibsStoreId)}">review</a> |
        <a href="${PageHelper.generateStoreAuditDetailsRef(r.krSupplierID, qid, w.ibsStoreId)}">audit</a></td></tr>
  </c:forEach></c:forEach>
</table>
<p><a href="${PageHelper.generateKRStoreQuarterlyRatingExcelRef(w.ibsStoreId, qid)}">Spreadsheet</a></p>
</c:if>
<p><a href="${Actions.krStoreProfile}?StoreId=${w.ibsStoreId}">Back to the store</a></p>
</body></html>
