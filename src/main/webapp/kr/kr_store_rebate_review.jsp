<%@ include file="/common/top.jspf" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<jsp:useBean id="now" class="java.util.Date"/>
<c:set var="w" value="${requestScope.KRRebateReviewWrapper}"/>
<c:set var="c" value="${w.keyRetailRebateDetails}"/>
<c:set var="r" value="${c.keyRetailRebateList[0]}"/>
<c:set var="q" value="${w.ibaQuarterConf}"/>
<c:set var="st" value="${r.krRebateReviewStatus.value}"/>
<h2>Rebate of ${r.krSupplierName} for ${c.krCategoryName}, ${q.quarterText}</h2>
<p>Key Retail purchases ${r.krPurchase}${c.krLiterage.value ? ' litres' : ' $'} | audit ${r.krAuditScore}% |
  payment $<fmt:formatNumber value="${r.krTotalPayment.value}" pattern="0.00"/> excluding GST |
  ${st == 'A' ? 'accepted' : st == 'D' ? 'disputed' : 'investigated'}</p>
<c:if test="${st != 'A'}"><p>Reason for the dispute: ${fn:escapeXml(r.krCustomerComment)}<br/>
  Investigator's comment: ${fn:escapeXml(r.krInvestigatorComment)}</p></c:if>
<c:if test="${st == 'A' and q.iqrDisputeEndDate.value.time + 86400000 > now.time}">
  <form action="${Actions.krRebateDispute}" method="post">
    <input type="hidden" name="KRSupplierRebateID" value="${r.krSupplierRebateID}"/>
    <input type="hidden" name="StoreId" value="${requestScope.StoreId}"/><input type="hidden" name="QuarterId" value="${requestScope.QuarterId}"/>
    Reason for the dispute <textarea name="KRCustomerComment" required></textarea>
    <input type="submit" value="Dispute this rebate"/> (until ${q.iqrDisputeEndDate})
  </form>
</c:if>
<p><a href="${PageHelper.generateKRStoreQuarterlyRatingRef(requestScope.StoreId, requestScope.QuarterId)}">Back to the rebates</a></p>
</body></html>
