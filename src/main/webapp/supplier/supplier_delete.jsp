<%@ include file="/common/top.jspf" %>
<c:set var="s" value="${sessionScope.SupplierWrapper.value}"/>
<p>Delete ${s.supplierName} (${s.supplierKey.supplierId}, ${s.supplierKey.stateId.shortName}) with its reps and links?
  <a href="${PageHelper.generateSupplierDeleteRef(s)}">Delete</a> | <a href="${PageHelper.generateSupplierDetailRef(s)}">Keep</a></p>
</body></html>
