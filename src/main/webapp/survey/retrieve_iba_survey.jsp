<%@ include file="/common/top.jspf" %>
<h2>Survey reports of ${fn:escapeXml(sessionScope.ibaSurveyUserName)}</h2>
<c:if test="${empty requestScope.IBASurveyDetailWrapper.value}"><p>You have no survey reports.</p></c:if>
<ul><c:forEach items="${requestScope.IBASurveyDetailWrapper.value}" var="d"><li><%@ include file="survey_links.jspf" %></li></c:forEach></ul>
<p><a href="${Actions.retrieveIBASurveyResults}">Survey results</a> |
  <a href="${ctx}/survey/ibasurvey_change_password.jsp">Change password</a> | <a href="${Actions.logoutIBASurveyUser}">Log out</a></p>
</body></html>
