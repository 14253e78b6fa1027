<%@ include file="/common/top.jspf" %>
<%@ include file="ret_nav.jspf" %>
<h2>Quick order for ${customer.name}</h2>
<p>Tick "bonus" for a free line of the supplier's range; a claim is the deal per carton the supplier pays.</p>
<c:set var="idName" value="ProductId"/>
<c:set var="add" value="${mobile ? Actions.mobileTurnInQuickOrder : Actions.turnInQuickOrder}"/>
<c:set var="pager" value="${mobile ? Actions.mobileTurnInQuickOrderPager : Actions.turnInQuickOrderPager}"/>
<%@ include file="quick_grid.jspf" %>
</body></html>
