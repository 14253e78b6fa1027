<%@ include file="/common/top.jspf" %>
<%@ include file="ret_nav.jspf" %>
<%-- a search shows its results, and the mobile pager keeps showing the list the last page showed --%>
<c:if test="${requestScope['javax.servlet.forward.request_uri'] != Actions.mobileRetProductPager}"><c:set var="TurnInSearchShown" scope="session" value="${requestScope.SearchResult}"/></c:if>
<c:set var="search" value="${sessionScope.TurnInSearchShown}"/>
<h2>${search ? 'Search results' : 'Catalogue'} of ${sessionScope.SupplierWrapper.value.supplierName} for ${customer.name}</h2>
<c:if test="${sessionScope.DisplayCustomerSoh.value}"><p>Stock at the retailer's branch, data of ${sessionScope.DataLoadTimeStamp}.</p></c:if>
<c:set var="products" value="${search ? sessionScope.TurnInOrderSearchResultsWrapper.value : sessionScope.Catalog.value}"/>
<c:set var="pager" value="${mobile ? Actions.mobileRetProductPager : Actions.retProductPager}"/>
<c:set var="add" value="${mobile ? Actions.mobileRepAddToBasket : Actions.repAddToBasket}"/>
<%@ include file="products.jspf" %>
</body></html>
