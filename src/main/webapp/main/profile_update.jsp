<%@ include file="/common/top.jspf" %>
<c:set var="profile" value="${sessionScope.CustomerProfileWrapper.value}"/>
<h2>Contact details</h2>
<c:if test="${requestScope.Save.value}"><p>Your contact details have been saved.</p></c:if>
<form action="${Actions.updateContactDetailsWeb}" method="post">
  E-mail <input name="Email" value="${fn:escapeXml(profile.email)}"/> Fax <input name="Fax" value="${fn:escapeXml(profile.fax)}"/>
  <input type="submit" value="Save"/>
</form>
<p><a href="${ctx}/main/customer_profile.jsp">Profile</a></p>
</body></html>
