<%@ include file="/common/top.jspf" %>
<%@ include file="ret_nav.jspf" %>
<h2>Order products for ${customer.name}</h2>
<p><a href="${Actions.browseCatalog}">Browse the catalogue</a> |
  <a href="${PageHelper.generateSupNavContextRef('OrderProducts')}">Product types</a></p>
</body></html>
