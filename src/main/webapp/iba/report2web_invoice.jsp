<%@ include file="/common/top.jspf" %>
<%-- Also the statements' page (report2web_stmt.jsp includes it) --%>
<h2>Invoices and statements (report-to-web)</h2>
<form action="${Actions.fetchR2WIBAReport}" method="post">
  <select name="IBAInvoiceReportId">
    <c:forEach items="TAXINV:Tax invoices,CREDITINV:Credit notes,ACCTSTATEMENT:Account statements" var="type">
      <c:set var="t" value="${fn:split(type, ':')}"/>
      <option value="${t[0]}" ${param.IBAInvoiceReportId == t[0] ? 'selected' : ''}>${t[1]}</option>
    </c:forEach>
  </select>
  <%@ include file="/iba/date_range.jspf" %> <input type="submit" value="Find"/>
</form>
<c:set var="listing" value="${requestScope.ReportListWrapper.value}"/>
<c:if test="${not empty listing and empty listing.reports}"><p>No reports found.</p></c:if>
<c:forEach items="${listing.reports}" var="r">
  <a href="${Actions.downloadR2WReport}?IBAInvoiceReportId=${fn:escapeXml(param.IBAInvoiceReportId)}&amp;DocumentId=${fn:replace(r.documentId, '#', '|')}&amp;ReportDisplayName=${fn:replace(r.displayName, ' ', '-')}">${r.displayName}</a> ${r.timeCreated}<br/>
</c:forEach>
<p><a href="${Actions.getIBADefaultReportPage}">Rewards reports</a></p>
</body></html>
