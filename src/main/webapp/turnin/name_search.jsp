<%@ include file="/common/top.jspf" %>
<c:set var="customers" value="${sessionScope.CustomersWrapper.value}"/>
<h2>Retailers found (${fn:length(customers)})</h2>
<table><tr><th>Customer</th><th>Name</th><th>Branch</th><th></th></tr>
<c:forEach items="${customers}" var="c">
  <tr><td>${c.customerId}</td><td>${c.name}</td><td>${sessionScope.BranchIdsWrapper.value[c.branchId]}</td>
    <td><a href="${PageHelper.generateCustomerDetailRef(c)}">act for this retailer</a></td></tr>
</c:forEach>
</table>
<%@ include file="find_retailer.jspf" %>
</body></html>
