<%@ include file="/common/top.jspf" %>
<c:set var="mobile" value="${sessionScope.MobileFlag.value}"/>
<h2>Products</h2>
<form action="${mobile ? Actions.mobileSearch : Actions.search}" method="post">
  Find products <input name="SearchPattern"/> <input type="submit" value="Search"/>
</form>
<p><a href="${mobile ? Actions.productTypeList : Actions.navigationContext}?NavigationContext=OrderProducts">Browse by category</a> |
<a href="${mobile ? Actions.mobileAggregateProductList : Actions.aggregateProductList}">My products</a> |
<a href="${Actions.productHistory}">My purchases</a> | <a href="${Actions.quickOrderPager}">Quick order</a> |
<a href="${Actions.exportProductsAsPdf}">Product list (PDF)</a> | <a href="${Actions.calculator}">Calculator</a></p>
</body></html>
