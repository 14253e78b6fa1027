<%@ include file="/common/top.jspf" %>
<c:set var="itemTypes" value="${sessionScope.CustomerItemTypes.value}"/>
<base href="${ctx}/"/>
<alm:itemTypeMenuHeaderScript itemTypesData="${itemTypes}"/>
<h2>Order products</h2>
<c:if test="${empty itemTypes}"><p><a href="${Actions.navigationContext}?NavigationContext=OrderProducts">Show the product categories</a></p></c:if>
<alm:itemTypeMenu itemTypesData="${itemTypes}"><a href="${Actions.aggregateProductList}">My products</a></alm:itemTypeMenu>
<p>Help ${sessionScope.Info.value ? 'on' : 'off'} (<a href="${Actions.toggleInfo}">switch</a>) |
Tutorial ${sessionScope.Tutorial.value ? 'on' : 'off'} (<a href="${Actions.toggleTutorial}">switch</a>) |
<a href="${Actions.productHome}">Products</a></p>
</body></html>
