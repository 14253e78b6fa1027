<%@ include file="/common/top.jspf" %>
<h2>Please update your sign-in details</h2>
<form action="${Actions.loginProfileUpdate}" method="post">
  <input type="hidden" name="EmailRequiresUpdate" value="${requestScope.EmailRequiresUpdate.value}"/>
  <input type="hidden" name="PasswordRequiresUpdate" value="${requestScope.PasswordRequiresUpdate.value}"/>
  <c:if test="${requestScope.EmailRequiresUpdate.value}"><p>E-mail <input name="Email" value="${fn:escapeXml(param.Email)}"/></p></c:if>
  <c:if test="${requestScope.PasswordRequiresUpdate.value}">
    <p>Your password is temporary: please choose a new one (up to 10 letters, digits or - _ ? / .).</p>
    <p>Current password <input type="password" name="Password"/> New password <input type="password" name="NewPassword"/>
    Confirm <input type="password" name="ConfirmedPassword"/></p>
  </c:if>
  <input type="submit" value="Save"/>
</form>
</body></html>
