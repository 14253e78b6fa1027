<%@ include file="/common/top.jspf" %>
<c:set var="points" value="${sessionScope.TPPointWrapper.value}"/>
<h2>Your trade points: ${points.totalPoints}</h2>
<p>Choose the vouchers to redeem your points for.</p>
<form action="${Actions.tpPointUpdate}" method="post">
<table><tr><th>Voucher</th><th>Points</th><th>How many</th></tr>
<c:forEach items="${points.vouchers}" var="v">
<tr><td>${v.tpVoucherDescription}</td><td>${v.redeemPoints}</td><td><input name="RedeemQty" size="3" value="0"/></td></tr>
</c:forEach>
</table>
<input type="submit" value="Next"/>
</form>
<p><a href="${Actions.tpProductsDetails}">Products that earn trade points</a></p>
</body></html>
