<%@ include file="/common/top.jspf" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ include file="ret_nav.jspf" %>
<c:set var="noClaim" value="${sessionScope.DisplayNoClaimBonus.value}"/>
<h2>Turn-in basket of ${customer.name}</h2>
<c:if test="${empty basket.linesAvailable and empty basket.linesUnavailable}"><p>The basket is empty.</p></c:if>
<c:if test="${not empty basket.linesUnavailable}">
<h3>Lines not available</h3>
<form action="${Actions.updateUnavailableBasketTurnIn}" method="post">
<table><tr><th>Remove</th><th>Code</th><th>Description</th><th>Cartons</th><th>Units</th><th>Status</th></tr>
<c:forEach items="${basket.linesUnavailable}" var="line">
<tr><td><input type="hidden" name="IsSelected" value="false"/><input type="checkbox" name="IsSelected" value="true"/></td>
  <td>${line.productId}</td><td>${line.productDescription}<c:if test="${line.isBonus.value}"> (bonus)</c:if></td><td>${line.ctnQty}</td><td>${line.unitQty}</td><td>${line.status.longName}</td></tr>
</c:forEach>
</table>
<input type="submit" value="Remove the ticked lines"/>
</form>
</c:if>
<c:if test="${not empty basket.linesAvailable}">
<form action="${mobile ? Actions.mobileUpdateBasketTurnIn : Actions.updateBasketTurnIn}" method="post">
<table><tr><th>Remove</th><th>Code</th><th>Description</th><th>Cartons</th><th>Units</th><th>Claim per ctn (cents)</th><th>Bonus</th>
  <th>Exempt bonus</th><c:if test="${noClaim}"><th>No claim</th></c:if><th>Claim %</th><alm:price><th>Cost (ex GST)</th><th>Line (ex GST)</th></alm:price></tr>
<c:forEach items="${basket.linesAvailable}" var="line">
<tr><td><input type="hidden" name="IsSelected" value="false"/><input type="checkbox" name="IsSelected" value="true"/></td>
  <td>${line.productId}</td><td>${line.productDescription}<c:if test="${line.bookingId.value > 0}"> (advertised)</c:if></td>
  <td><input type="hidden" name="ProductId" value="${line.productId}"/><input type="hidden" name="BaseCostPriceExGST" value="${line.baseCostPriceExGST}"/>
    <input type="hidden" name="OrderLineStatus" value="${line.status}"/><input type="hidden" name="MasterId" value="${line.masterId}"/>
    <input type="hidden" name="OrigOrderCtnQty" value="${line.ctnQty}"/><input type="hidden" name="OrigOrderUnitQty" value="${line.unitQty}"/>
    <input name="OrderCtnQty" value="${line.ctnQty}" size="3"/></td><td><input name="OrderUnitQty" value="${line.unitQty}" size="3"/></td>
  <td><input name="PriceOverride" value="${line.priceOverride.value > 0 ? line.priceOverride : ''}" size="5"/></td>
  <td><input type="hidden" name="IsBonus" value="false"/><input type="checkbox" name="IsBonus" value="true" ${line.isBonus.value ? 'checked' : ''}/></td>
  <td><input type="hidden" name="IsExemptBonus" value="false"/><input type="checkbox" name="IsExemptBonus" value="true" ${line.isExemptBonus.value ? 'checked' : ''}/></td>
  <c:if test="${noClaim}"><td><input type="hidden" name="NoClaimBonus" value="false"/><input type="checkbox" name="NoClaimBonus" value="true" ${line.noClaimBonus.value ? 'checked' : ''}/></td></c:if>
  <td><fmt:formatNumber value="${line.getTurninClaimPercentage(line)}" maxFractionDigits="1"/></td>
  <alm:price><td>$ <fmt:formatNumber value="${line.getTurnInPurchasePrice(line)}" minFractionDigits="2" maxFractionDigits="2"/></td>
    <td>$ <fmt:formatNumber value="${line.getTurnInLinePrice(line)}" minFractionDigits="2" maxFractionDigits="2"/></td></alm:price></tr>
</c:forEach>
</table>
<input type="submit" value="Update"/>
</form>
<p><a href="${Actions.turnInOrderPlace}">Place the order</a> | <a href="${mobile ? Actions.mobileEmptyBasketTurnIn : Actions.emptyBasketTurnIn}">Empty the basket</a></p>
</c:if>
</body></html>
