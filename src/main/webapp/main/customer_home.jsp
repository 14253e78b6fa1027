<%@ include file="/common/top.jspf" %>
<h2>${requestScope.Name}<c:if test="${not empty sessionScope.MajorGroupName.value}">, ${sessionScope.MajorGroupName}</c:if></h2>
<c:if test="${sessionScope.Info.value}"><p>Help: your recent orders, shopping lists and this month's deals are below.
  <a href="${Actions.toggleInfo}">Hide help</a></p></c:if>
<c:if test="${not sessionScope.Info.value}"><p><a href="${Actions.toggleInfo}">Show help</a></p></c:if>
<p><a href="${Actions.toggleTutorial}">Tutorial ${sessionScope.Tutorial.value ? 'off' : 'on'}</a>
<c:if test="${sessionScope.MobileFlag.value}"> | <a href="${Actions.redirectView}">Desktop view</a></c:if></p>
<c:if test="${sessionScope.IsConfirmLoadTemplate.value}"><p>You have a saved basket: <a href="${Actions.reloadPersistedBasket}">reload it</a></p></c:if>

<%-- On the mobile home, a customer with web-services orders to approve gets those (a list) instead --%>
<c:choose>
<c:when test="${requestScope.OrderSummaryWrapper.value.getClass().simpleName == 'ArrayList'}">
<h3>Orders waiting for your approval</h3>
<%@ include file="pending_orders.jspf" %>
</c:when>
<c:otherwise>
<h3>Recent orders</h3>
<c:forEach items="${requestScope.OrderSummaryWrapper.value.orders}" var="o">
  <p><a href="${PageHelper.generateOrderDetailRef(o.orderKey.webOrderId)}">Order ${o.orderKey.webOrderId}</a>
  ${o.createdDate}, ${o.customerRef} (${o.orderSource})</p>
</c:forEach>
</c:otherwise>
</c:choose>
<p><a href="${Actions.orderHistory}">All orders</a></p>

<h3>Shopping lists</h3>
<c:forEach items="${requestScope.ShoppingListsWrapper.value}" var="l">
  <p><a href="${Actions.shoppingListDetail}?Name=${PageHelper.encodeParameter(l.name)}">${l.name}</a></p>
</c:forEach>
<p><a href="${Actions.shoppingLists}">All shopping lists</a></p>

<h3>Your deals</h3>
<c:forEach items="${sessionScope.CustomerDealsWrapper.value}" var="d"><p>${d.dealDescription} (until ${d.dealEnd})</p></c:forEach>
<h3>Flyers</h3>
<c:forEach items="${requestScope.BusinessDealsWrapper.value}" var="d">
  <p><a href="${Actions.downloadDealsFile}?Name=${d.dealFileName}">${d.dealDescription}</a> (until ${d.dealEnd})</p>
</c:forEach>
<h3>Web expo</h3>
<c:forEach items="${requestScope.ExpoDealsWrapper.value}" var="d">
  <p><a href="${Actions.downloadDealsFile}?Name=${d.dealFileName}">${d.dealDescription}</a> (until ${d.dealEnd})</p>
</c:forEach>
<p><a href="${Actions.promotionsList}">Promotions</a></p>

<c:if test="${sessionScope.MIPPromoWrapper.MIPCustomer}">
  <h3>Market investment programme</h3>
  <p>Store ${sessionScope.MIPPromoWrapper.mipStore.msrStoreName}: <a href="${Actions.mipReviewList}">review your rebates</a></p>
</c:if>

<c:if test="${sessionScope.SurveyFlag.value == false}"><%-- false: due; unset (the mobile home): not asked --%>
  <h3>Point-of-sale survey</h3>
  <form action="${Actions.submitPOSSystemSurvey}" method="post">
    Which till system do you use?
    <label><input type="checkbox" name="POSVendor" value="Group till system"/> our buying group's</label>
    <label><input type="checkbox" name="POSVendor" value="Independent till system"/> an independent one</label>
    <label><input type="checkbox" name="POSVendor" value="No till system"/> none</label>
    Other <input name="POSOtherVendor"/>
    <button name="FormAction" value="submit">Send</button> <button name="FormAction" value="later">Later</button>
  </form>
</c:if>
<c:if test="${sessionScope.openSurvey == 'true' and customer.stateId == '7'}">
  <h3>Customer survey</h3>
  <form action="${Actions.storeSurveyAnswers}" method="post">
    <p>1. How often do you order on this site?
      <select name="SurveyAnswerQuestion1"><option>Weekly</option><option>Monthly</option><option>Rarely</option></select></p>
    <p>2. What do you use the site for?
      <label><input type="checkbox" name="SurveyAnswerQuestion2" value="Orders"/> orders</label>
      <label><input type="checkbox" name="SurveyAnswerQuestion2" value="Promotions"/> promotions</label>
      <label><input type="checkbox" name="SurveyAnswerQuestion2" value="Invoices"/> invoices</label></p>
    <p>3. What would you like more of?
      <label><input type="checkbox" name="SurveyAnswerQuestion3" value="Deals"/> deals</label>
      <label><input type="checkbox" name="SurveyAnswerQuestion3" value="Product information"/> product information</label></p>
    <p>4. Any comments? <input name="SurveyAnswerQuestion4"/></p>
    <input type="submit" value="Send"/>
  </form>
</c:if>
<p><a href="${ctx}/main/customer_profile.jsp">Profile</a> | <a href="${ctx}/main/ppp_registration.jsp">Loyalty programme</a> |
<a href="${Actions.privacyPolicy}">Privacy policy</a></p>
</body></html>
