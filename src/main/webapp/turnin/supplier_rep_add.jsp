<%@ include file="/common/top.jspf" %>
<c:set var="k" value="${sessionScope.SupplierWrapper.value.supplierKey}"/>
<h2>Add a rep</h2>
<form action="${Actions.supplierRepAdd}" method="post">
  <input type="hidden" name="PillarId" value="${k.pillarId}"/><input type="hidden" name="StateId" value="${k.stateId}"/>
  <input type="hidden" name="SupplierId" value="${k.supplierId}"/>
  <%@ include file="rep_form.jspf" %>
  <input type="submit" value="Add"/>
</form>
<p>The new rep gets a temporary password by e-mail.</p>
</body></html>
