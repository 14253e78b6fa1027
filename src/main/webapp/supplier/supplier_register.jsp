<%@ include file="/common/top.jspf" %>
<h2>Register supplier ${requestScope.SupplierId} (${requestScope.StateId.shortName})</h2>
<c:set var="name" value="${empty requestScope.Name ? sessionScope.SupplierWrapper.value.supplierName : requestScope.Name}"/>
<p>${name}</p>
<form action="${Actions.supplierRegister}" method="post">
  <input type="hidden" name="Name" value="${fn:escapeXml(name)}"/><input type="hidden" name="Registration" value="true"/>
  <%@ include file="supplier_form.jspf" %>
  <input type="submit" value="Register"/>
</form>
<p>The head-office rep ${requestScope.SupplierId}001 is created without a usable password: "New password" on the supplier's page then mails it one.</p>
</body></html>
