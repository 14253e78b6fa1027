<%@ include file="/common/top.jspf" %>
<h2>Reps of ${sessionScope.SupplierWrapper.value.supplierName}</h2>
<table>
  <tr><th>Rep id</th><th>Name</th><th>Phone</th><th>E-mail</th><th>Head office</th><th></th></tr>
  <c:forEach items="${sessionScope.SupplierRepsWrapper.value}" var="r">
    <c:set var="k" value="${r.supplierRepKey}"/>
    <tr><td><a href="${PageHelper.generateSupplierRepDetailsRef(r)}">${k.supplierRepId}</a></td>
      <td>${r.supplierRepName}</td><td>${r.contactNumber}</td><td>${r.email}</td><td>${r.headOfficeFlag.value ? 'yes' : ''}</td>
      <td><a href="${PageHelper.generateSupplierRepEditRef(r)}">Edit</a> |
        <a href="${Actions.supplierRepResetPassword}?PillarId=${k.pillarId}&StateId=${k.stateId}&SupplierRepId=${k.supplierRepId}">Reset password</a> |
        <a href="${PageHelper.generateSupplierRepDeleteRef(r)}">Delete</a></td></tr>
  </c:forEach>
</table>
<p><a href="${ctx}/turnin/supplier_rep_add.jsp">Add a rep</a></p>
</body></html>
