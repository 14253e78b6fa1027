<%@ include file="/common/top.jspf" %>
<h2>Change your survey password</h2>
<form action="${Actions.surveyUserChangePword}" method="post">
  Current password <input type="password" name="IBASurveyUserPassword"/><br/>
  New password <input type="password" name="IBAUserNewPassword"/><br/>
  New password again <input type="password" name="IBAUserConfirmedPassword"/><br/>
  <input type="submit" value="Change"/>
</form>
<p><a href="${Actions.displayIBASurveyDetail}">Survey reports</a> | <a href="${Actions.logoutIBASurveyUser}">Log out</a></p>
</body></html>
