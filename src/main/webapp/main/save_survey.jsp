<%@ include file="/common/top.jspf" %>
<c:if test="${requestScope.SurveySaveDataSucc == 'true'}"><c:remove var="openSurvey" scope="session"/><h2>Thank you for answering the survey</h2></c:if>
<c:if test="${requestScope.SurveySaveDataSucc != 'true'}"><h2>Your answers could not be saved</h2></c:if>
<p><a href="${Actions.customerHome}">Home</a></p>
</body></html>
