<%@ include file="/common/top.jspf" %>
<h2>Rewards reports</h2>
<form action="${Actions.fetchIBAReport}" method="post">
  <select name="IBAReportName"><option value="QuarterlyRewards">Quarterly rewards reports</option>
  <option value="PaymentAdvice">Payment advices</option></select> <input type="submit" value="Find"/>
</form>
<c:forEach items="QuarterlyRewards,PaymentAdvice" var="name">
  <c:set var="count" value="${sessionScope[name += '_Count']}"/>
  <c:if test="${not empty count}"><p>${name}:
    <c:choose>
      <c:when test="${count < 0}">not available at the moment, please try again later.</c:when>
      <c:when test="${count == 0}">no reports found.</c:when>
      <c:otherwise><c:forEach begin="1" end="${count}" var="i">
        <a href="${Actions.fetchASpecificIBAReport}?IBAReportName=${name}&amp;IBAReportCount=${i}">report ${i}</a>
      </c:forEach></c:otherwise>
    </c:choose>
    <c:if test="${not empty sessionScope[name += '_Emty_Report_Location'] or not empty sessionScope[name += '_Error_Location']}">
      (a report could not be opened: find them again)</c:if></p>
  </c:if>
</c:forEach>
<h3>Account reports</h3>
<c:if test="${not empty param.IBAInvoiceReportId}"><p>You have no ${fn:escapeXml(param.ReportDisplayName)} report.</p></c:if>
<a href="${Actions.downloadR2WReport}?IBAInvoiceReportId=IBC&amp;ReportDisplayName=Rewards-certificate">Rewards certificate</a> |
<a href="${Actions.downloadR2WReport}?IBAInvoiceReportId=IPRCS&amp;ReportDisplayName=Promotion-rating-card-store">Promotion rating card (store)</a> |
<a href="${Actions.downloadR2WReport}?IBAInvoiceReportId=IPRCGP&amp;ReportDisplayName=Promotion-rating-card-group">Promotion rating card (group)</a>
<h3>Statements and invoices</h3>
<a href="${Actions.fetchIBAStatement}?IBAInvoiceDateRange=-90">Statements</a> |
<a href="${Actions.fetchIBAInvoice}?IBAInvoiceReportId=TAXINV&amp;IBAInvoiceDateRange=-30">Invoices</a> |
<a href="${Actions.fetchR2WIBAReport}?IBAInvoiceReportId=TAXINV">Invoices (report-to-web)</a> |
<a href="${Actions.fetchR2WIBAReport}?IBAInvoiceReportId=ACCTSTATEMENT">Statements (report-to-web)</a> |
<a href="${Actions.enterprisePortalSSO}">Enterprise portal</a>
</body></html>
