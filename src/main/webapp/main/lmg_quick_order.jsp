<%@ include file="/common/top.jspf" %>
<c:set var="rows" value="${empty sessionScope.PageRows.value ? 20 : sessionScope.PageRows.value}"/>
<h2>Quick order by your group's product codes</h2>
<c:if test="${requestScope.RefreshBasket.value}"><p>The products are in your basket.</p></c:if>
<p>Your basket holds ${fn:length(sessionScope.BasketWrapper.value.linesAvailable)} lines: <a href="${Actions.backtoBasket}">see the basket</a> |
<a href="${Actions.quickOrderPager}">Quick order by our codes</a></p>
<form action="${Actions.lmgQuickOrderPager}" method="post">
  <input type="hidden" name="PageNumber" value="1"/>
  <select name="PageRows"><c:forEach items="${pagingLines}" var="l"><option value="${l[0]}" ${l[0] == rows ? 'selected' : ''}>${l[1]}</option></c:forEach></select>
  <input type="submit" value="Lines"/>
</form>
<form action="${Actions.lmgQuickOrder}" method="post">
<table><tr><th>Group code</th><th>Cartons</th><th>Units</th></tr>
<c:forEach begin="0" end="${rows - 1}" var="i">
<tr><td><input name="LMGProductId" value="${requestScope.LMGProductId[i]}" size="10"/></td>
  <td><input name="OrderCtnQty" value="${requestScope.OrderCtnQty[i]}" size="3"/></td><td><input name="OrderUnitQty" value="${requestScope.OrderUnitQty[i]}" size="3"/></td></tr>
</c:forEach>
</table>
<input type="submit" value="Add to basket"/>
</form>
</body></html>
