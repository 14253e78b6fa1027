<%@ include file="/common/top.jspf" %>
<h2>Accounts e-mail</h2>
<c:if test="${requestScope.SaveEmailAR.value}"><p>Your accounts e-mail has been saved.</p></c:if>
<form action="${Actions.updateEmailARDetailsWeb}" method="post">
  E-mail for statements and remittances <input name="EmailAR" value="${fn:escapeXml(sessionScope.CustomerProfileWrapper.value.emailAR)}"/>
  <input type="submit" value="Save"/>
</form>
<p><a href="${ctx}/main/customer_profile.jsp">Profile</a></p>
</body></html>
