<%@ include file="/common/top.jspf" %>
<h2>Top-seller programme: media kit</h2>
<p>${sessionScope.SupplierWrapper.value.supplierName} does not take part in the top-seller programme yet. Put your best
  sellers in front of every retailer of ${rep.supplierRepKey.stateId.longName}: ask your account manager for the media kit.</p>
</body></html>
