<%@ include file="/common/top.jspf" %>
<h2>Invoices</h2>
<p><a href="${Actions.printableInvoiceList}">Printable invoices</a> | <a href="${Actions.hostFileDownload}">Host files</a> |
<c:if test="${sessionScope.IBARewardsCustomer.value}">
  <a href="${Actions.getIBADefaultReportPage}">Rewards reports, statements and invoices</a> |</c:if>
<a href="${Actions.mipReviewList}">MIP review</a></p>
<c:forEach items="Pending,History" var="kind">
  <c:set var="files" value="${kind == 'Pending' ? requestScope.InvoicePendingList.value : requestScope.InvoiceHistoryList.value}"/>
  <h3>${kind}</h3>
  <c:if test="${empty files}"><p>No invoices.</p></c:if>
  <c:forEach items="${files}" var="f">
    <a href="${Actions.invoiceDownload}?InvoiceBatchNumber=${f.documentId}">${f.displayName}</a> ${f.timeCreated}<br/>
  </c:forEach>
</c:forEach>
</body></html>
