<%@ include file="/common/top.jspf" %>
<h2>Top sellers</h2>
<p>${sessionScope.SupplierWrapper.value.supplierName} takes part in the top-seller programme: your products appear on the
  retailers' top-seller pages of ${rep.supplierRepKey.stateId.longName}.</p>
</body></html>
