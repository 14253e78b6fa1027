<%@ include file="/common/top.jspf" %>
<h2>Turn-in claims</h2>
<p>A claim is the deal per carton a rep enters on a turn-in line (the price override); the supplier pays it to the retailer.
  An order with claims goes to head office as a separate claim order. When a line's claim is more than the rep's approval
  threshold (a percentage of the cost), head office is mailed; orders of reps who are not head office wait for its approval.</p>
<p><a href="${Actions.turnInOrderApprovalList}">Orders to approve</a> | <a href="${Actions.supplierRepList}">Reps and their thresholds</a></p>
</body></html>
