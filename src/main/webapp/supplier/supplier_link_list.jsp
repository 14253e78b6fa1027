<%@ include file="/common/top.jspf" %>
<c:set var="names" value="${sessionScope.SupplierNameWrapper.value}"/>
<h2>Parent and child suppliers</h2>
<table>
  <tr><th>State</th><th>Parent</th><th>Child</th><th></th></tr>
  <c:forEach items="${sessionScope.SupplierMasterRecordsWrapper.value}" var="l">
    <c:set var="k" value="${l.supplierMasterKey}"/>
    <tr><td>${k.stateId.shortName}</td><td>${k.supplierId}, ${names[k.supplierId]}</td><td>${k.supplierChildId}</td>
      <td><a href="${PageHelper.generateSupplierLinkDeleteRef(l)}">Remove</a></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/supplier/supplier_link_add.jsp">Add a link</a> | <a href="${Actions.supplierHome}">Suppliers</a></p>
</body></html>
