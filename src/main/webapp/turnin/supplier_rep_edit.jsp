<%@ include file="/common/top.jspf" %>
<c:set var="r" value="${sessionScope.SupplierRepWrapper.value}"/>
<c:set var="k" value="${r.supplierRepKey}"/>
<%-- a failed delete from the list names another rep than the one last shown: no form then --%>
<c:if test="${empty param.SupplierRepId or param.SupplierRepId == k.supplierRepId}">
<h2>Edit rep ${k.supplierRepId}</h2>
<form action="${Actions.supplierRepUpdate}" method="post">
  <input type="hidden" name="PillarId" value="${k.pillarId}"/><input type="hidden" name="StateId" value="${k.stateId}"/>
  <input type="hidden" name="SupplierRepId" value="${k.supplierRepId}"/><input type="hidden" name="SupplierId" value="${r.supplierId}"/>
  <%@ include file="rep_form.jspf" %>
  <input type="submit" value="Save"/>
</form>
<p><a href="${PageHelper.generateSupplierRepDeleteRef(r)}">Delete this rep</a></p>
</c:if>
<p><a href="${Actions.supplierRepList}">All reps</a></p>
</body></html>
