<%@ include file="/common/top.jspf" %>
<h2>MIP review</h2>
<c:set var="review" value="${requestScope.MIPReviewWrapper}"/>
<c:if test="${not review.MIPCustomer}"><p>You have no store in the MIP programme.</p></c:if>
<c:if test="${review.MIPCustomer}">
  <p>Store: ${review.mipStore.msrStoreName}</p>
  <h3>Latest promotion</h3>
  <c:forEach items="${review.latestPromoList}" var="p">
    <a href="${PageHelper.generateMIPReviewRef(p.mipStatePromoId, review.mipStore.mipStoreId)}">${p.mpPromotionName}</a>
    ${p.mpStartDate} to ${p.mpEndDate}, disputes until ${p.mpDisputeEndDate}<br/>
  </c:forEach>
  <h3>Previous promotions</h3>
  <c:if test="${empty review.prevPromoList}"><p>None.</p></c:if>
  <c:forEach items="${review.prevPromoList}" var="p">
    <a href="${PageHelper.generateMIPReviewRef(p.mipStatePromoId, p.mipStoreId)}">${p.mpPromotionName}</a>
    ${p.mpStartDate} to ${p.mpEndDate}, disputes until ${p.mpDisputeEndDate}<br/>
  </c:forEach>
</c:if>
</body></html>
