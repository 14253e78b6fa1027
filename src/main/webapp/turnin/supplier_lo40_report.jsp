<%@ include file="/common/top.jspf" %>
<c:set var="lines" value="${sessionScope.SupplierLo40Wrapper.value}"/>
<c:set var="soh" value="${sessionScope.ProductSohWrapper.value}"/>
<h2>Lo40 report, branch ${lines[0].branchName}</h2>
<p>Sales extract of ${lines[0].extractDate}, stock data of ${sessionScope.DataLoadTimeStamp}.
  <a href="${PageHelper.generateGenerateLo40Excel(sessionScope.BranchId)}">Spreadsheet</a> | <a href="${Actions.supplierBranchList}">Other branch</a></p>
<table>
  <tr><th>Code</th><th>Description</th><th>Pack</th><th>Week 3</th><th>Week 2</th><th>Week 1</th><th>Week to date</th><th>SOH units</th><th>Out of stock cases</th><th>Supplier</th></tr>
  <c:forEach items="${lines}" var="l">
    <c:set var="k" value="${l.supplierLo40Key}"/>
    <tr><td>${k.productId}</td><td>${l.prodDesc}</td><td>${l.pactQty}</td><td>${l.week3}</td><td>${l.week2}</td><td>${l.week1}</td>
      <td>${l.weektd}</td><td>${soh[k.productId][k.branchId].stockOnHand}</td><td>${l.oosCases}</td><td>${k.supplierId}</td></tr>
  </c:forEach>
</table>
<c:if test="${empty lines}"><p>No sales lines for this branch.</p></c:if>
</body></html>
