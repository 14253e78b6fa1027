<%@ include file="/common/top.jspf" %>
<p>A new temporary password was mailed to the rep ${param.SupplierRepId}. <a href="${Actions.supplierRepList}">All reps</a></p>
</body></html>
