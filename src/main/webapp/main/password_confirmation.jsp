<%@ include file="/common/top.jspf" %>
<h2>Your password has been changed</h2>
<p><a href="${Actions.customerHome}">Home</a></p>
</body></html>
