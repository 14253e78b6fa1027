<%@ include file="/common/top.jspf" %>
<c:set var="s" value="${sessionScope.SupplierWrapper.value}"/>
<h2>Edit ${s.supplierName} (${s.supplierKey.supplierId}, ${s.supplierKey.stateId.shortName})</h2>
<form action="${Actions.supplierUpdate}" method="post">
  <%@ include file="supplier_form.jspf" %>
  <input type="submit" value="Save"/>
</form>
</body></html>
