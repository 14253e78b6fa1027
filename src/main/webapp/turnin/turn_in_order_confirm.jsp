<%@ include file="/common/top.jspf" %>
<%@ include file="ret_nav.jspf" %>
<h2>Confirm the turn-in order for ${customer.name}</h2>
<c:set var="lines" value="${basket.linesAvailable}"/>
<%@ include file="/main/order_lines.jspf" %>
<form action="${mobile ? Actions.mobileTurnInOrderConfirm : Actions.turnInOrderConfirm}" method="post">
  Supplier reference (required, up to 20 letters and digits) <input name="SupplierRefCode" value="${fn:escapeXml(param.SupplierRefCode)}"/><br/>
  Retailer's reference <input name="CustomerRef" value="${fn:escapeXml(param.CustomerRef)}"/><br/>
  Taken on behalf of <select name="Name"><option value="">myself</option>
    <c:forEach items="${sessionScope.SupplierRepsWrapper.value}" var="r"><option value="${r.supplierRepKey.supplierRepId}, ${r.supplierRepName}">${r.supplierRepKey.supplierRepId}, ${r.supplierRepName}</option></c:forEach></select><br/>
  <input type="submit" value="Place the order"/> <a href="${mobile ? Actions.mobileTurnInBackToBasket : Actions.turnInBackToBasket}">Back to the basket</a>
</form>
</body></html>
