<%@ include file="/common/top.jspf" %>
<h2>Order history of the reps of ${sessionScope.SupplierWrapper.value.supplierName}</h2>
<ul>
  <c:forEach items="${sessionScope.SupplierRepsWrapper.value}" var="r">
    <li>${r.supplierRepKey.supplierRepId}, ${r.supplierRepName}:
      <a href="${PageHelper.generateSupplierRepOrderHistoryRef(r)}">order history</a> |
      <a href="${PageHelper.generateSupplierRepTIOSummaryRef(r)}">turn-in orders</a></li>
  </c:forEach>
</ul>
</body></html>
