<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.alm.util.cache.TurninCacheHelper" %>
<%@ include file="ret_nav.jspf" %>
<h2>Quick order for ${customer.name} by your own product codes</h2>
<c:set var="idName" value="RefProductId"/>
<c:set var="add" value="${Actions.supplierQuickOrder}"/>
<c:set var="pager" value="${Actions.supplierQuickOrderPager}"/>
<%@ include file="quick_grid.jspf" %>
<h3>Your range</h3>
<c:set var="range" value="<%= TurninCacheHelper.getSupplierRangeCatalogue(request) %>"/>
<ul><c:forEach begin="0" end="${range.size() - 1}" var="i"><li>${range.getProduct(i).productId}: ${range.getProduct(i).productDescription}</li></c:forEach></ul>
</body></html>
