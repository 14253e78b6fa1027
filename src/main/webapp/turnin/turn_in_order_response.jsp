<%@ include file="/common/top.jspf" %>
<c:set var="mobile" value="${sessionScope.MobileFlag.value}"/>
<h2>Turn-in order placed for ${customer.name}</h2>
<c:set var="orders" value="${requestScope.OrderWrapper.value}"/>
<%@ include file="orders.jspf" %>
<p>Taken on behalf of rep ${requestScope.RefSupplierRepId}.</p>
<p><a href="${PageHelper.generateCustomerDetailRef(customer)}">Another order for ${customer.name}</a> |
  <a href="${mobile ? Actions.mobileRepRetLogout : Actions.repRetLogout}">Another retailer</a> |
  <a href="${mobile ? Actions.mobileSupplierRepTurnInOrderHistory : Actions.supplierRepTurnInOrderHistory}">My turn-in orders</a></p>
</body></html>
