<%@ include file="/common/top.jspf" %>
<c:set var="mobile" value="${sessionScope.MobileFlag.value}"/>
<c:set var="rows" value="${empty sessionScope.PageRows.value ? 20 : sessionScope.PageRows.value}"/>
<h2>Quick order</h2>
<c:if test="${requestScope.RefreshBasket.value}"><p>The products are in your basket.</p></c:if>
<p>Your basket holds ${fn:length(sessionScope.BasketWrapper.value.linesAvailable)} lines: <a href="${mobile ? Actions.mobileBacktoBasket : Actions.backtoBasket}">see the basket</a>
<c:if test="${sessionScope.LMGGroupFlag.value}"> | <a href="${Actions.lmgQuickOrderPager}">Quick order by your group's codes</a></c:if></p>
<form action="${mobile ? Actions.mobileQuickOrderPager : Actions.quickOrderPager}" method="post">
  <select name="PageRows"><c:forEach items="${pagingLines}" var="l"><option value="${l[0]}" ${l[0] == rows ? 'selected' : ''}>${l[1]}</option></c:forEach></select>
  <input type="submit" value="Lines"/>
</form>
<form action="${mobile ? Actions.mobileQuickOrder : Actions.quickOrder}" method="post">
<table><tr><th>Product code</th><th>Cartons</th><th>Units</th></tr>
<c:forEach begin="0" end="${rows - 1}" var="i">
<tr><td><input name="ProductId" value="${requestScope.ProductId[i]}" size="8"/></td>
  <td><input name="OrderCtnQty" value="${requestScope.OrderCtnQty[i]}" size="3"/></td><td><input name="OrderUnitQty" value="${requestScope.OrderUnitQty[i]}" size="3"/></td></tr>
</c:forEach>
</table>
<input type="submit" value="Add to basket"/>
</form>
</body></html>
