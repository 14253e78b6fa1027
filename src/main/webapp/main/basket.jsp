<%@ include file="/common/top.jspf" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:set var="mobile" value="${sessionScope.MobileFlag.value}"/>
<c:set var="basket" value="${sessionScope.BasketWrapper.value}"/>
<h2>Your basket</h2>
<c:if test="${requestScope.RefreshBasket.value}"><p>Your basket has been updated.</p></c:if>
<c:if test="${empty basket.linesAvailable and empty basket.linesUnavailable}"><p>Your basket is empty.
  <c:if test="${sessionScope.IsConfirmLoadTemplate.value}"><a href="${mobile ? Actions.mobileReloadPersistedBasket : Actions.reloadPersistedBasket}">Reload your saved basket</a></c:if></p></c:if>
<c:if test="${not empty basket.linesUnavailable}">
<h3>Lines not available</h3>
<form action="${Actions.updateUnavailableBasket}" method="post">
<table><tr><th>Remove</th><th>Code</th><th>Description</th><th>Cartons</th><th>Units</th><th>Status</th></tr>
<c:forEach items="${basket.linesUnavailable}" var="line">
<tr><td><input type="hidden" name="IsSelected" value="false"/><input type="checkbox" name="IsSelected" value="true"/></td>
  <td>${line.productId}</td><td>${line.productDescription}</td><td>${line.ctnQty}</td><td>${line.unitQty}</td><td>${line.status.longName}</td></tr>
</c:forEach>
</table>
<input type="submit" value="Remove the ticked lines"/>
</form>
</c:if>
<c:if test="${not empty basket.linesAvailable}">
<form action="${mobile ? Actions.mobileUpdateBasket : Actions.updateBasket}" method="post">
<table><tr><th>Remove</th><th>Code</th><th>Description</th><th>Pack</th><alm:price><th>Carton (inc taxes)</th></alm:price><th>Cartons</th><th>Units</th><alm:price><th>Price</th></alm:price></tr>
<c:forEach items="${basket.linesAvailable}" var="line">
<tr><td><input type="hidden" name="IsSelected" value="false"/><input type="checkbox" name="IsSelected" value="true"/></td>
  <td>${line.productId}</td><td>${line.productDescription}<c:if test="${line.isBonus.value}"> (free)</c:if><c:if test="${line.bookingId.value > 0}"> (advertised)</c:if><c:if test="${line.nonStockFlag == 'F'}"> (from the supplier)</c:if></td>
  <td>${line.packQty}</td><alm:price><td>$ <fmt:formatNumber value="${(line.purchasePrice.value - line.universalDealIncGST.value) / 100}" minFractionDigits="2" maxFractionDigits="2"/></td></alm:price>
  <td><input type="hidden" name="ProductId" value="${line.productId}"/><input type="hidden" name="UniversalDealIncGST" value="${line.universalDealIncGST}"/>
    <input type="hidden" name="OrderLineStatus" value="${line.status}"/><input type="hidden" name="MasterId" value="${line.masterId}"/>
    <input type="hidden" name="OrigOrderCtnQty" value="${line.ctnQty}"/><input type="hidden" name="OrigOrderUnitQty" value="${line.unitQty}"/>
    <input name="OrderCtnQty" value="${line.ctnQty}" size="3"/></td><td><input name="OrderUnitQty" value="${line.unitQty}" size="3"/></td>
  <alm:price><td>$ ${line.linePrice}</td></alm:price></tr>
</c:forEach>
</table>
<alm:price><p>Total (inc taxes): $ ${basket.totalPrice}</p></alm:price>
<input type="submit" value="Update"/> <input type="submit" formaction="${mobile ? Actions.mobileOrderPlace : Actions.orderPlace}" value="Place the order"/>
<br/>Save as the shopping list <input name="Name" size="20"/> <input type="submit" formaction="${Actions.saveBasketAsShoppingList}" value="Save"/>
</form>
</c:if>
<p><c:if test="${not empty basket.linesAvailable or not empty basket.linesUnavailable}"><a href="${mobile ? Actions.mobileEmptyBasket : Actions.emptyBasket}">Empty the basket</a> |
  <a href="${Actions.exportBasketAsPdf}">Basket as PDF</a> |</c:if>
  <a href="${mobile ? Actions.mobileQuickOrderPager : Actions.quickOrderPager}">Quick order</a> |
  <a href="${ctx}/main/order_upload.jsp">Order from a file</a> | <a href="${Actions.orderHistory}">Order again from a past order</a></p>
</body></html>
