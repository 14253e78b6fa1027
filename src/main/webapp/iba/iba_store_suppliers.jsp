<%@ include file="/common/top.jspf" %>
<h2>Suppliers rating your store</h2>
<table border="1">
  <tr><th>Supplier</th><th>Contact</th><th>Phone</th><th>E-mail</th></tr>
  <c:forEach items="${requestScope.IBAStoreWrapper.VIBAStoreSuppliers}" var="e">
    <tr><td>${e.value.supplierName} (${e.key})</td><td>${e.value.contactName1}</td><td>${e.value.phone}</td>
      <td>${e.value.email}</td></tr>
  </c:forEach>
</table>
<p><a href="${PageHelper.generateIBAStoreRef(requestScope.StoreId)}">Back to the store</a></p>
</body></html>
