<%@ include file="/common/top.jspf" %>
<c:set var="order" value="${requestScope.OrderWrapper.value}"/>
<c:choose>
<c:when test="${empty order}"><p>There is no such order of yours.</p></c:when>
<c:otherwise>
<c:set var="id" value="${order.orderKey.webOrderId}"/>
<h2>Order ${id}</h2>
<p>Placed ${order.createdDate}<c:if test="${not empty order.customerRef.value}">, your reference ${order.customerRef}</c:if><c:if
  test="${not empty order.specialInstructions.value}">, instructions: ${fn:escapeXml(order.specialInstructions)}</c:if></p>
<c:set var="lines" value="${order.basket.linesAvailable}"/>
<%@ include file="order_lines.jspf" %>
<alm:price><p>Total (inc taxes): $ ${order.basket.totalPrice}</p></alm:price>
<c:if test="${not empty order.basket.linesUnavailable}">
<h3>Lines we could not supply</h3>
<form action="${Actions.updateOrder}" method="post">
<input type="hidden" name="WebOrderId" value="${id}"/>
<table><tr><th>Drop</th><th>Code</th><th>Description</th><th>Cartons</th><th>Units</th><th>Status</th><th>Substitute</th></tr>
<c:forEach items="${order.basket.linesUnavailable}" var="line">
<c:set var="sub" value="${sessionScope.SubstitutionsWrapper.value.getSubstituteLine(id, line.orderLineNumber)}"/>
<tr><td><input type="hidden" name="IsSelected" value="false"/><input type="checkbox" name="IsSelected" value="true"/>
    <input type="hidden" name="OrderLineNumber" value="${line.orderLineNumber}"/></td>
  <td>${line.productId}</td><td>${line.productDescription}</td><td>${line.ctnQty}</td><td>${line.unitQty}</td><td>${line.status.longName}</td>
  <td><c:if test="${not empty sub}">${sub.productId} ${sub.productDescription}, ${sub.ctnQty} cartons ${sub.unitQty} units |</c:if>
    <a href="${PageHelper.generateOrderSubstitutionSearchRef(line.productDetail.itemTypeId, line.productDetail.subCommodityId, line.productId,
      'Substitutes', line.orderLineNumber, id)}">choose a substitute</a></td></tr>
</c:forEach>
</table>
<input type="submit" value="Update the order"/> (drops the ticked lines, and orders the substitutes instead of the lines they replace)
</form>
</c:if>
<p><a href="${PageHelper.generateMoveOrderRef(id)}">Order these again</a> | <a href="${Actions.orderHistory}">All your orders</a></p>
</c:otherwise>
</c:choose>
</body></html>
