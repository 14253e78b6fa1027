<%@ include file="/common/top.jspf" %>
<h2>Orders waiting for your approval</h2>
<%@ include file="pending_orders.jspf" %>
<p><a href="${Actions.customerHome}">Home</a></p>
</body></html>
