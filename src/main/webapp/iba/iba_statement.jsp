<%@ include file="/common/top.jspf" %>
<h2>Statements</h2>
<form action="${Actions.fetchIBAStatement}" method="post">
  <%@ include file="/iba/date_range.jspf" %> <input type="submit" value="Find"/>
</form>
<p>${empty sessionScope.ReportInProgress ? sessionScope.noReportInvoiceDetailSession : sessionScope.ReportInProgress}</p>
<c:forEach items="${empty sessionScope.ReportInProgress ? fn:split(sessionScope.reportInvoiceDetailSession, '*') : null}" var="entry">
  <c:set var="doc" value="${fn:split(entry, ';')}"/>
  <a href="${Actions.fetchAnIBAStatement}?IBAInvoiceDocumentId=${doc[0]}&amp;IBAInvoiceReportName=Statement-${fn:substring(doc[1], 0, 10)}">${doc[2]}</a> ${doc[1]}<br/>
</c:forEach>
<p><a href="${Actions.getIBADefaultReportPage}">Rewards reports</a></p>
</body></html>
