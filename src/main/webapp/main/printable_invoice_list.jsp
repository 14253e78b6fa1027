<%@ include file="/common/top.jspf" %>
<h2>Printable invoices</h2>
<c:forEach items="Pending,History" var="kind">
  <c:set var="files" value="${kind == 'Pending' ? requestScope.PrintableInvoicePendingList.value : requestScope.PrintableInvoiceHistoryList.value}"/>
  <h3>${kind}</h3>
  <c:if test="${empty files}"><p>No invoices.</p></c:if>
  <c:forEach items="${files}" var="f">
    <a href="${Actions.printableInvoiceDownload}?InvoiceBatchNumber=${f.documentId}">${f.displayName}</a> ${f.timeCreated}<br/>
  </c:forEach>
</c:forEach>
<p><a href="${Actions.invoiceList}">Invoices</a></p>
</body></html>
