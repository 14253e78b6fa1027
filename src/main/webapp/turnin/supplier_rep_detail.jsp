<%@ include file="/common/top.jspf" %>
<c:set var="r" value="${sessionScope.SupplierRepWrapper.value}"/>
<c:set var="k" value="${r.supplierRepKey}"/>
<h2>Rep ${k.supplierRepId}</h2>
<p>${r.supplierRepName}, ${k.stateId.shortName}, supplier ${r.supplierId}<br/>
  Phone ${r.contactNumber}, e-mail ${r.email}<br/>
  Head office: ${r.headOfficeFlag.value ? 'yes' : 'no'}; approves orders: ${r.approvalFlag.value ? 'yes' : 'no'};
  approves claims: ${r.claimApprovalFlag.value ? 'yes' : 'no'}; approval threshold ${r.approvalThreshold}%</p>
<p><a href="${PageHelper.generateSupplierRepEditRef(r)}">Edit</a> |
  <a href="${Actions.supplierRepResetPassword}?PillarId=${k.pillarId}&StateId=${k.stateId}&SupplierRepId=${k.supplierRepId}">Reset password</a> |
  <a href="${PageHelper.generateSupplierRepDeleteRef(r)}">Delete</a> |
  <a href="${PageHelper.generateSupplierRepOrderHistoryRef(r)}">Order history</a> |
  <a href="${Actions.supplierRepList}">All reps</a></p>
</body></html>
