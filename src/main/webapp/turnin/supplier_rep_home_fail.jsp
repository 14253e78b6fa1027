<%@ include file="/common/top.jspf" %>
<h2>Rep home</h2>
<%@ include file="find_retailer.jspf" %>
<p><a href="${Actions.supRepOrderHistory}">My turn-in orders</a></p>
</body></html>
