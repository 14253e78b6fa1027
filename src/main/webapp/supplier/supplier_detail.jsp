<%@ include file="/common/top.jspf" %>
<c:set var="s" value="${sessionScope.SupplierWrapper.value}"/>
<c:set var="k" value="${s.supplierKey}"/>
<c:set var="sales" value="${sessionScope.SupplierSalesWrapper.value}"/>
<h2>${s.supplierName} (${k.supplierId}, ${k.stateId.shortName})</h2>
<p>Contacts ${s.contactName1}, ${s.contactName2}<br/>${s.address}, ${s.suburb}, ${s.postcode}<br/>Phone ${s.phone}, e-mail ${s.email}<br/>
  User level ${s.userLevel}; no-claim bonus shown: ${s.viewNoClaimBonusFlag.value ? 'yes' : 'no'};
  stock shown: ${s.viewStockFlag.value ? 'yes' : 'no'}, from a web share of ${empty s.viewStockPct.value ? 'the state default' : s.viewStockPct.value.concat('%')}</p>
<%-- the registration leaves the sales and state of the supplier shown before in the session --%>
<c:choose>
  <c:when test="${param.Registration}"><p>Registered: the head-office rep ${requestScope.SupplierRepId} has no usable password yet; "New password" mails it one.</p></c:when>
  <c:when test="${empty sales}"><p>No sales yet.</p></c:when>
  <c:otherwise><p>Sales: $${sales.grossSale}, ${sales.currCtn} cartons, ${sales.currWebCtn} on the web (${sales.currPct}%);
    state default web share for stock ${sessionScope.StateWrapper.value.stockPct}%</p></c:otherwise>
</c:choose>
<p><a href="${PageHelper.generateSupplierEditRef(s)}">Edit</a> |
  <a href="${Actions.resetPassword}?PillarId=${k.pillarId}&StateId=${k.stateId}&SupplierId=${k.supplierId}">New password</a> |
  <a href="${ctx}/supplier/supplier_delete.jsp">Delete</a> | <a href="${Actions.supplierHome}">All suppliers</a></p>
</body></html>
