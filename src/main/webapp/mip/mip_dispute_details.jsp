<%@ include file="/common/top.jspf" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:set var="r" value="${requestScope.MIPDisputeDetailsWrapper.vmipRebate}"/>
<h2>Dispute a MIP rebate</h2>
<p>${r.mrProductCode} - ${r.mrProductDesc}: MIP qty ${r.mrQty},
purchase <fmt:formatNumber value="${r.mrPurchase.value}" minFractionDigits="2"/>,
sales <fmt:formatNumber value="${r.mrSales.value}" minFractionDigits="2"/>,
MIP values <fmt:formatNumber value="${r.mrValues.value}" minFractionDigits="2"/>,
MIP amount <fmt:formatNumber value="${r.mrAmount.value}" minFractionDigits="2"/></p>
<c:if test="${r.mrDisputeFlag}"><p>Disputed: ${fn:escapeXml(r.mrCustomerComment)}</p></c:if>
<c:if test="${not r.mrDisputeFlag}">
  <form action="${Actions.mipDispute}" method="post">
    <input type="hidden" name="MIPRebateId" value="${r.mipRebateId}"/>
    <input type="hidden" name="MIPStoreId" value="${r.mipStoreId}"/>
    <input type="hidden" name="MIPStatePromoId" value="${r.mipStatePromoId}"/>
    Reason for the dispute <textarea name="MIPCustomerComment"></textarea> <input type="submit" value="Dispute"/>
  </form>
</c:if>
<p><a href="${PageHelper.generateMIPReviewRef(r.mipStatePromoId, r.mipStoreId)}">Back to the review</a></p>
</body></html>
