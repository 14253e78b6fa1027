<%@ include file="/common/top.jspf" %>
<h2>Your profile has been saved</h2>
<c:if test="${not empty requestScope.InvoiceFileZipFlag}">
  <p>Your invoice files will be sent ${requestScope.InvoiceFileZipFlag.value ? 'zipped' : 'unzipped'}; customer service has been told.</p>
</c:if>
<p>E-mail: ${sessionScope.CustomerProfileWrapper.value.email}</p>
<p><a href="${Actions.customerHome}">Home</a> | <a href="${ctx}/main/customer_profile.jsp">Profile</a></p>
</body></html>
