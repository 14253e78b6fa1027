<%@ include file="/common/top.jspf" %>
<h2>Lo40 report: choose a branch</h2>
<ul>
  <c:forEach items="${sessionScope.BranchIdsWrapper.value}" var="b">
    <li>${b.branchDescription}: <a href="${PageHelper.generateSupplierLo40(b.branchKey.branchId)}">report</a> |
      <a href="${PageHelper.generateGenerateLo40Excel(b.branchKey.branchId)}">spreadsheet</a></li>
  </c:forEach>
</ul>
</body></html>
