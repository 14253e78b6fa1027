<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.alm.util.ui.PagingHelper, com.quaronor.alm.util.ui.ProductHelper, com.quaronor.core.mvc.ui.HttpAdapter,
  com.quaronor.model.field.Price, com.quaronor.model.segment.ProductView, com.quaronor.model.segment.ProductViewWrapper" %>
<c:set var="mobile" value="${sessionScope.MobileFlag.value}"/>
<c:set var="substitution" value="${sessionScope.IsSubstitutionMode.value}"/>
<h2>${sessionScope.SearchContext}</h2>
<form action="${mobile ? Actions.mobileSubSearch : Actions.subSearch}" method="post">
  Narrow this list: code <input name="ProductSearchId"/> description <input name="ProductDescription"/> <input type="submit" value="Filter"/>
</form>
<p><a href="${mobile ? Actions.mobileAggregateProductList : Actions.aggregateProductList}">My products</a> |
<a href="${Actions.printAggregateList}">Print my products</a> |
<a href="${Actions.aggregateProductListExcel}?ListType=AggregateProductList&FileType=xls">My products (.xls)</a> |
<a href="${Actions.aggregateProductListExcel}?ListType=AggregateProductList&FileType=xlsx">My products (.xlsx)</a> |
<a href="${Actions.exportProductsAsPdf}">Product list (PDF)</a></p>
<%
  ProductViewWrapper products = (ProductViewWrapper) HttpAdapter.getAttributeValue(request, FieldMaps.catalog);
  PagingHelper paging = new PagingHelper(request, products == null ? 0 : products.size(), PageHelper.isValueTrue(request, FieldMaps.mobileFlag));
  pageContext.setAttribute("paging", paging);
%>
<c:set var="pager" value="${mobile ? Actions.mobileProductPager : Actions.productPager}"/>
<form action="${pager}" method="post">
  ${paging.dataSize} products, page ${paging.pageNumber} of ${paging.numberOfPages}
  <c:if test="${paging.canPagePrevious()}"><a href="${pager}?PageNumber=${paging.pageNumber - 1}">previous</a></c:if>
  <c:if test="${paging.canPageNext()}"><a href="${pager}?PageNumber=${paging.pageNumber + 1}">next</a></c:if>
  <input type="hidden" name="PageNumber" value="1"/>
  <select name="PageRows"><c:forEach items="${pagingLines}" var="l"><option value="${l[0]}" ${l[0] == paging.pageRows ? 'selected' : ''}>${l[1]}</option></c:forEach></select>
  <input type="submit" value="Lines per page"/>
</form>
<form action="${mobile ? Actions.mobileAddToBasket : Actions.addToBasket}" method="post">
<table>
<tr><th>Code</th><th>Description</th><th>Pack</th><th>Min</th><alm:price><th>Price (inc taxes)</th><th>Allowance (ex taxes)</th><th></th></alm:price>
  <alm:promotion><th>Special offers</th></alm:promotion><th></th><th>Cartons</th><th>Units</th><th>List</th></tr>
<%
  ProductHelper helper = new ProductHelper();
  for (int i = paging.getStartIndex(); i <= paging.getEndIndex(); i++) {
    ProductView product = products.getProduct(i);
    helper.setProduct(product);
    Price allowance = new Price();
    allowance.setAsText(helper.generateAllowance());
    pageContext.setAttribute("p", product);
%>
<tr><td><a href="${PageHelper.generateProductHistoryRef(p.productId)}"><%= helper.generateProductIdHtml() %></a></td>
  <td><%= helper.generateProductDescriptionHtml() %><c:if test="${p.nonStockFlag == 'F'}"> (from the supplier)</c:if></td>
  <td>${p.packQty}</td><td>${p.minOrdQty}</td>
  <alm:price><td><%= helper.generatePurchasePriceHtmlNoPopup() %></td><td>$ <%= allowance %></td>
    <td><a href="<%= PageHelper.generateCalculatorRef(product.getProductId().toString(), product.getPackQty().internalValue(),
      product.getProductDetail().prWetRate.internalValue(), (product.getBaseCostPriceExGST().internalValue() - allowance.internalValue()) / 100f) %>">calculator</a></td></alm:price>
  <alm:promotion><td><%= helper.getSpecialOffer() %>
    <c:if test="${p.inPromotion}"><a href="${PageHelper.generatePromotionDetailsRef(p.promotionType)}">${p.promotionDescription}</a></c:if>
    <c:if test="${p.inParcelDeal}"><a href="${PageHelper.generateParcelDealDetailsRef(p.bonusParcelDealId, p.qdaParcelDealId)}">parcel deal</a></c:if></td></alm:promotion>
  <td><a href="${PageHelper.generateAlternateProductListRef(p.productDetail.itemTypeId, p.productDetail.subCommodityId, p.productId, p.subCommodityDescription)}">alternatives</a></td>
  <td><input type="hidden" name="ProductId" value="${p.productId}"/>
    <input type="hidden" name="UniversalDealIncGST" value="<%= helper.getUniversalDealIncGSTForProduct().internalValue() %>"/>
    <input name="OrderCtnQty" size="3"/></td><td><input name="OrderUnitQty" size="3"/></td>
  <td><input type="hidden" name="IsAddProduct" value="false"/><input type="checkbox" name="IsAddProduct" value="true"/></td></tr>
<% } %>
</table>
<c:if test="${not substitution}"><input type="submit" value="Add to basket"/>
  Add the ticked products to the list <select name="Name"><c:forEach items="${requestScope.ShoppingListsWrapper.value}" var="l"><option>${l.name}</option></c:forEach></select>
  <input type="submit" formaction="${Actions.addShoppingItemsToTemplate}" value="Add to list"/></c:if>
<c:if test="${substitution}"><input type="submit" formaction="${mobile ? Actions.mobileAddSubstitution : Actions.addSubstitution}" value="Substitute"/></c:if>
</form>
</body></html>
