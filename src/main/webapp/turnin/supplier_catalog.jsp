<%@ include file="/common/top.jspf" %>
<%@ include file="ret_nav.jspf" %>
<h2>Supplier catalogue for ${customer.name}: every line ordered here is a bonus</h2>
<c:set var="products" value="${sessionScope.SupplierCatalog.value}"/>
<c:set var="pager" value="${mobile ? Actions.mobileSuppBonusProductPager : Actions.suppBonusProductPager}"/>
<c:set var="add" value="${mobile ? Actions.mobileBonusAddToBasket : Actions.bonusAddToBasket}"/>
<c:set var="bonusMode" value="${true}"/>
<%@ include file="products.jspf" %>
</body></html>
