<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.core.mvc.ui.HttpAdapter, com.quaronor.model.segment.PromotionView" %>
<c:set var="mobile" value="${sessionScope.MobileFlag.value}"/>
<c:set var="promotion" value="${sessionScope.PromotionWrapper.value}"/>
<c:if test="${empty promotion}"><h2>Promotion</h2><p>This promotion is not running.</p></c:if>
<c:if test="${not empty promotion}">
<%
  PromotionView promotion = (PromotionView) HttpAdapter.getAttributeValue(request, FieldMaps.promotion);
  ProductViewWrapper products = promotion.productViewWrapper;
  pageContext.setAttribute("type", products.size() > 0 ? products.getProduct(0).getPromotionType() : "");
%>
<h2>${promotion.promotionDescription}</h2>
<p><a href="${PageHelper.generatePromotionExcelDetailsRef(type)}">This promotion as a spreadsheet</a> | <a href="${Actions.promotionsList}">All promotions</a></p>
<c:set var="pager" value="${mobile ? Actions.mobilePromotionsPager : Actions.promotionsPager}"/>
<%@ include file="/main/pager.jspf" %>
<form action="${mobile ? Actions.mobilePromotionsAddToBasket : Actions.promotionsAddToBasket}" method="post">
<%@ include file="/main/product_table.jspf" %>
<input type="submit" value="Add to basket"/>
</form>
</c:if>
</body></html>
