<%@ include file="/common/top.jspf" %>
<c:set var="points" value="${sessionScope.TPPointWrapper.value}"/>
<h2>Redeem trade points</h2>
<c:set var="cost" value="${0}"/>
<c:catch var="wrong">
<table><tr><th>Voucher</th><th>Points</th><th>How many</th></tr>
<c:forEach items="${points.vouchers}" var="v" varStatus="s">
  <c:set var="qty" value="${paramValues.RedeemQty[s.index] + 0}"/>
  <c:if test="${qty < 0 or qty % 1 != 0}"><c:set var="bad" value="${true}"/></c:if>
  <c:set var="cost" value="${cost + qty * v.redeemPoints.value}"/>
  <c:if test="${qty > 0}"><tr><td>${v.tpVoucherDescription}</td><td>${v.redeemPoints}</td><td>${qty}</td></tr></c:if>
</c:forEach>
</table>
</c:catch>
<c:set var="left" value="${points.totalPoints.value - cost}"/>
<c:choose>
<c:when test="${not empty wrong or bad}"><p>Please enter whole numbers of vouchers.</p></c:when>
<c:when test="${cost == 0}"><p>You have not chosen any voucher.</p></c:when>
<c:when test="${left < 0}"><p>You do not have enough points: these vouchers cost ${cost} points and you have ${points.totalPoints}.</p></c:when>
<c:otherwise>
<p>These vouchers cost ${cost} points; ${left} points will be left.</p>
<form action="${Actions.redeemPoints}" method="post">
<c:forEach items="${points.vouchers}" var="v" varStatus="s">
  <input type="hidden" name="TPVoucherDescription" value="${fn:escapeXml(v.tpVoucherDescription)}"/>
  <input type="hidden" name="RedeemQty" value="${paramValues.RedeemQty[s.index] + 0}"/>
</c:forEach>
<input type="hidden" name="Point" value="${left}"/>
<input type="submit" value="Redeem"/>
</form>
</c:otherwise>
</c:choose>
<p><a href="${Actions.tpPointDetails}">Back</a></p>
</body></html>
