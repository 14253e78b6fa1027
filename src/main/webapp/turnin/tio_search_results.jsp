<%@ include file="/common/top.jspf" %>
<%@ include file="ret_nav.jspf" %>
<h2>${sessionScope.SearchContext} in the catalogue</h2>
<c:set var="products" value="${sessionScope.TurnInOrderSearchResultsWrapper.value}"/>
<c:set var="pager" value="${Actions.retSearchProductPager}"/>
<c:set var="add" value="${Actions.repSearchAddToBasket}"/>
<c:set var="pageUrl" value="/turnin/tio_search_results.jsp"/>
<%@ include file="products.jspf" %>
</body></html>
