<%@ include file="/common/top.jspf" %>
<%@ include file="ret_nav.jspf" %>
<h2>Product types of ${customer.name}'s range</h2>
<ul><c:forEach items="${sessionScope.SupplierItemTypes.value}" var="t">
  <li>${t.itemTypeDescription}: <c:forEach items="${t.subCommodities}" var="s" varStatus="n">${n.first ? '' : ', '}${s.subCommodityDescription}</c:forEach></li>
</c:forEach></ul>
<p><a href="${Actions.retProductHome}">Order products</a></p>
</body></html>
