<%@ include file="/common/top.jspf" %>
<%@ include file="ret_nav.jspf" %>
<h2>${sessionScope.SearchContext} in the supplier catalogue: every line ordered here is a bonus</h2>
<c:set var="products" value="${sessionScope.TurnInOrderSearchResultsWrapper.value}"/>
<c:set var="pager" value="${mobile ? Actions.mobileRetBonusSearchProductPager : Actions.retBonusSearchProductPager}"/>
<c:set var="add" value="${mobile ? Actions.mobileBonusSearchAddToBasket : Actions.bonusSearchAddToBasket}"/>
<c:set var="bonusMode" value="${true}"/>
<%@ include file="products.jspf" %>
</body></html>
