<%@ include file="/common/top.jspf" %>
<h2>Privacy policy</h2>
<p>We keep the details of your business and its contacts to run your trade account: orders, invoices, deals and
rewards. We do not sell them. You may ask customer service to see or correct them at any time.</p>
<p><a href="${Actions.customerHome}">Home</a></p>
</body></html>
