<%@ include file="/common/top.jspf" %>
<%@ include file="ret_nav.jspf" %>
<c:set var="add" value="${Actions.parcelDealRepAddToBasket}"/>
<h2>Parcel deal products for ${customer.name}</h2>
<c:set var="products" value="${sessionScope.ParcelDealBonusWrapper.value}"/>
<c:if test="${not empty products}"><h3>Bonus parcel deal</h3><%@ include file="products.jspf" %></c:if>
<c:set var="products" value="${sessionScope.ParcelDealQdaWrapper.value}"/>
<c:if test="${not empty products}"><h3>QDA parcel deal</h3><%@ include file="products.jspf" %></c:if>
</body></html>
