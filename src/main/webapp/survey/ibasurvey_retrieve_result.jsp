<%@ include file="/common/top.jspf" %>
<h2>Survey results</h2>
<table border="1">
  <tr><th>Store</th><th>Survey</th><th>Responses</th><th>Report</th></tr>
  <c:forEach items="${requestScope.IBASurveyResultWrapper.value}" var="d">
    <tr><td>${d.ibaSurveyStoreId}</td><td>${d.ibaReportName}</td><td>${d.ibaReportCount}</td>
      <td><%@ include file="survey_links.jspf" %></td></tr>
  </c:forEach>
</table>
<p><a href="${Actions.displayIBASurveyDetail}">Survey reports</a> | <a href="${Actions.logoutIBASurveyUser}">Log out</a></p>
</body></html>
