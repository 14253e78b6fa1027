<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.core.mvc.ui.HttpAdapter" %>
<c:set var="mobile" value="${sessionScope.MobileFlag.value}"/>
<h2>Bonuses, quantity discounts and parcel buys</h2>
<p><a href="${Actions.bonusesDetails}">Bonuses</a> (<a href="${Actions.bonusQdaListExcel}?PromotionType=BonusesDetails">.xls</a>) |
  <a href="${Actions.qdaDetails}">Quantity discounts</a> (<a href="${Actions.bonusQdaListExcel}?PromotionType=QdaDetails">.xls</a>) |
  <a href="${Actions.parcelBuyList}">Parcel buys</a> (<a href="${Actions.bonusQdaListExcel}?PromotionType=ParcelBuysList">.xls</a>) |
  <a href="${Actions.promotionsList}">Promotions</a></p>
<% ProductViewWrapper products = (ProductViewWrapper) HttpAdapter.getAttributeValue(request, FieldMaps.catalog); %>
<c:set var="pager" value="${mobile ? Actions.mobileBonusQdaPager : Actions.bonusQdaPager}"/>
<%@ include file="/main/pager.jspf" %>
<form action="${mobile ? Actions.mobileBonusQdaAddToBasket : Actions.addToBasket}" method="post">
<input type="hidden" name="PageUrl" value="${requestScope.PageUrl}"/>
<%@ include file="/main/product_table.jspf" %>
<input type="submit" value="Add to basket"/>
</form>
</body></html>
