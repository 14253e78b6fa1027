<%@ include file="/common/top.jspf" %>
<c:set var="mobile" value="${sessionScope.MobileFlag.value}"/>
<c:set var="basket" value="${sessionScope.BasketWrapper.value}"/>
<h2>Confirm your order</h2>
<c:set var="lines" value="${basket.linesAvailable}"/>
<%@ include file="order_lines.jspf" %>
<alm:price><p>Total (inc taxes): $ ${basket.totalPrice}</p></alm:price>
<c:if test="${not empty basket.linesUnavailable}"><p>These lines are not available now and will be ordered when they are:</p>
  <c:set var="lines" value="${basket.linesUnavailable}"/>
  <%@ include file="order_lines.jspf" %></c:if>
<form action="${mobile ? Actions.mobileConfirmOrder : Actions.confirmOrder}" method="post">
  Your order reference (up to 10 letters and digits) <input name="CustomerRef" value="${requestScope.CustomerRef}" size="10"/><br/>
  Special instructions <input name="SpecialInstructions" value="${fn:escapeXml(requestScope.SpecialInstructions)}" size="60"/><br/>
  <input type="submit" value="Confirm the order"/>
</form>
<p><a href="${mobile ? Actions.mobileBacktoBasket : Actions.backtoBasket}">Back to the basket</a></p>
</body></html>
