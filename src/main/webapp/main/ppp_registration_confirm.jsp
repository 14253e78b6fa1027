<%@ include file="/common/top.jspf" %>
<h2>Thank you: you are registered for the loyalty programme</h2>
<p><a href="${Actions.customerHome}">Home</a></p>
</body></html>
