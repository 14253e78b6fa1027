<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.core.mvc.ui.HttpAdapter" %>
<h2>Products that earn trade points</h2>
<p><a href="${Actions.tpPointDetails}">Your trade points</a></p>
<% ProductViewWrapper products = (ProductViewWrapper) HttpAdapter.getAttributeValue(request, FieldMaps.catalog); %>
<c:set var="pager" value="${Actions.tpProductsPager}"/>
<%@ include file="/main/pager.jspf" %>
<form action="${Actions.addToBasket}" method="post">
<input type="hidden" name="PageUrl" value="${requestScope.PageUrl}"/>
<c:set var="showPoints" value="${true}"/>
<%@ include file="/main/product_table.jspf" %>
<input type="submit" value="Add to basket"/>
</form>
</body></html>
