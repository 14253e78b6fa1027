<%@ include file="/common/top.jspf" %>
<p>A new temporary password for supplier ${param.SupplierId} was mailed to its head-office rep ${requestScope.SupplierRepId}.
  <a href="${Actions.supplierHome}">All suppliers</a></p>
</body></html>
