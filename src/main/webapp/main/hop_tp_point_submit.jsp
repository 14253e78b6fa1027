<%@ include file="/common/top.jspf" %>
<c:set var="points" value="${sessionScope.TPPointWrapper.value}"/>
<h2>Redeem trade points</h2>
<c:choose>
<c:when test="${param.Point == points.totalPoints.value}">
<p>Your request for these vouchers has been sent to customer service:</p>
<c:forEach items="${paramValues.TPVoucherDescription}" var="v" varStatus="s">
  <c:if test="${paramValues.RedeemQty[s.index] > 0}"><p>${paramValues.RedeemQty[s.index]} x ${fn:escapeXml(v)}</p></c:if>
</c:forEach>
</c:when>
<c:otherwise><p>Your trade points were not changed.</p></c:otherwise>
</c:choose>
<p>Your trade points: ${points.totalPoints}. <a href="${Actions.tpPointDetails}">Back to your trade points</a></p>
</body></html>
