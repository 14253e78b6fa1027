<%@ include file="/common/top.jspf" %>
<h2>Invoices</h2>
<form action="${Actions.fetchIBAInvoice}" method="post">
  <select name="IBAInvoiceReportId"><option value="TAXINV">Tax invoices</option>
  <option value="CREDITINV" ${param.IBAInvoiceReportId == 'CREDITINV' ? 'selected' : ''}>Credit notes</option></select>
  <%@ include file="/iba/date_range.jspf" %> <input type="submit" value="Find"/>
</form>
<p>${empty sessionScope.invoiceInProgress ? sessionScope.noInvoiceDetailSession : sessionScope.invoiceInProgress}</p>
<c:forEach items="${empty sessionScope.invoiceInProgress ? fn:split(sessionScope.invoiceDetailSession, '*') : null}" var="entry">
  <c:set var="doc" value="${fn:split(entry, ';')}"/>
  <a href="${Actions.fetchAnIBAInvoice}?IBAInvoiceReportId=${fn:escapeXml(param.IBAInvoiceReportId)}&amp;IBAInvoiceDocumentId=${doc[0]}&amp;IBAInvoiceReportName=${fn:replace(doc[2], ' ', '-')}">${doc[2]}</a> ${doc[1]}<br/>
</c:forEach>
<p><a href="${Actions.getIBADefaultReportPage}">Rewards reports</a></p>
</body></html>
