<%@ include file="/common/top.jspf" %>
<h2>Forgotten survey password</h2>
<p>Give your user name and e-mail address: a temporary password will be mailed to you.</p>
<form action="${Actions.surveyforgottenPassword}" method="post">
  User name <input name="IBASurveyUserName" value="${fn:escapeXml(param.IBASurveyUserName)}"/>
  E-mail <input name="IBASurveyEmail" value="${fn:escapeXml(param.IBASurveyEmail)}"/> <input type="submit" value="Send"/>
</form>
<p><a href="${ctx}/survey/ibasurveylogin_fail.jsp">Back to the login</a></p>
</body></html>
