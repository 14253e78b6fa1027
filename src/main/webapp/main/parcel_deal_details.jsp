<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.core.mvc.ui.HttpAdapter" %>
<h2>Parcel deal</h2>
<p>The products of the parcel count together towards its deal.</p>
<%
  ProductViewWrapper products = new ProductViewWrapper();
  for (ProductViewWrapper part : new ProductViewWrapper[] {
      (ProductViewWrapper) HttpAdapter.getAttributeValue(request, FieldMaps.parcelDealBonusWrapper),
      (ProductViewWrapper) HttpAdapter.getAttributeValue(request, FieldMaps.parcelDealQdaWrapper) }) {
    for (int i = 0; part != null && i < part.size(); i++) {
      products.add(part.getProduct(i));
    }
  }
  int first = 0, last = products.size() - 1;
%>
<form action="${sessionScope.MobileFlag.value ? Actions.mobileParcelDealAddToBasket : Actions.parcelDealAddToBasket}" method="post">
<%@ include file="/main/product_table.jspf" %>
<input type="submit" value="Add to basket"/>
</form>
<p><a href="${Actions.parcelBuyList}">All parcel buys</a></p>
</body></html>
