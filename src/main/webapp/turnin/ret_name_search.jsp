<%@ include file="/common/top.jspf" %>
<h2>Retailer ${customer.name} (${customer.customerId}, ${customer.stateId.shortName}) is signed in</h2>
<p>Branch ${customer.branchId}; prices ${sessionScope.ShowPricingFlag.value ? 'shown' : 'hidden'}, promotions
  ${sessionScope.ShowPromotionFlag.value ? 'shown' : 'hidden'}.</p>
<p><a href="${Actions.customerHome}">Retailer home</a><c:if test="${not empty rep}"> |
  <a href="${PageHelper.generateCustomerDetailRef(customer)}">Take a turn-in order for it</a></c:if></p>
</body></html>
