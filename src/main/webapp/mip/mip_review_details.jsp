<%@ include file="/common/top.jspf" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<jsp:useBean id="now" class="java.util.Date"/>
<c:set var="details" value="${requestScope.MIPReviewDetailsWrapper}"/>
<c:set var="promo" value="${details.vmipPromotion}"/>
<h2>MIP review: ${promo.mpPromotionName}</h2>
<p>${promo.mpStartDate} to ${promo.mpEndDate}, disputes until ${promo.mpDisputeEndDate}</p>
<c:set var="open" value="${promo.mpDisputeEndDate.value.time + 86400000 > now.time}"/>
<c:if test="${not open}"><p>This promotion is closed for disputes.</p></c:if>
<table border="1">
  <tr><th>Item</th><th>Description</th><th>MIP qty</th><th>Purchase</th><th>Sales</th><th>MIP values</th><th>MIP amount</th><th>Dispute</th></tr>
  <c:forEach items="${details.reviewDetailsList}" var="r">
    <tr><td>${r.mrProductCode}</td><td>${r.mrProductDesc}</td><td>${r.mrQty}</td><td><fmt:formatNumber value="${r.mrPurchase.value}" minFractionDigits="2"/></td><td><fmt:formatNumber value="${r.mrSales.value}" minFractionDigits="2"/></td>
      <td><fmt:formatNumber value="${r.mrValues.value}" minFractionDigits="2"/></td><td><fmt:formatNumber value="${r.mrAmount.value}" minFractionDigits="2"/></td><td>
      <c:if test="${r.mrDisputeFlag}">Disputed: ${fn:escapeXml(r.mrCustomerComment)}</c:if>
      <c:if test="${not r.mrDisputeFlag and open}"><a href="${PageHelper.generateMIPReviewDetailsRef(r.mipRebateId, r.mipStatePromoId, r.mipStoreId)}">Dispute</a></c:if>
    </td></tr>
  </c:forEach>
</table>
<p><a href="${Actions.mipReviewList}">MIP review</a></p>
</body></html>
