<%@ include file="/common/top.jspf" %>
<h2>Rewards survey login</h2>
<form action="${Actions.ibaSurveyLogin}" method="post">
  User name <input name="IBASurveyUserName" value="${fn:escapeXml(param.IBASurveyUserName)}"/>
  Password <input type="password" name="IBASurveyUserPassword"/> <input type="submit" value="Log in"/>
</form>
<p><a href="${ctx}/survey/ibasurvey_forgotten_pwd.jsp">Forgotten your password?</a></p>
</body></html>
