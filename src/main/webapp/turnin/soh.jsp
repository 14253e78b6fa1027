<%@ include file="/common/top.jspf" %>
<c:set var="ids" value="${sessionScope.ProductIdsWrapper.value}"/>
<c:set var="soh" value="${sessionScope.ProductSohWrapper.value}"/>
<c:set var="branches" value="${sessionScope.BranchIdsWrapper.value}"/>
<h2>Stock on hand (cartons.units) of ${sessionScope.SupplierWrapper.value.supplierName}</h2>
<p>Stock data of ${sessionScope.DataLoadTimeStamp}. <a href="${Actions.supplierBranchList}">Lo40 report by branch</a></p>
<form action="${Actions.sohProductSearch}" method="post">
  Product id or description <input name="SearchPattern" value="${fn:escapeXml(param.SearchPattern)}"/> <input type="submit" value="Search"/>
  <a href="${Actions.stockOnHand}">All products</a>
</form>
<c:set var="total" value="${fn:length(ids)}"/><c:set var="pager" value="${Actions.sohProductPager}"/>
<%@ include file="paging.jspf" %>
<table>
  <tr><th>Product</th><c:forEach items="${branches}" var="b"><th>${b.branchDescription}</th></c:forEach></tr>
  <c:forEach items="${ids}" var="id" begin="${first}" end="${last}">
    <tr><td>${id}</td>
      <c:forEach items="${branches}" var="b">
        <c:set var="s" value="${soh[id][b.branchKey.branchId]}"/>
        <td><c:if test="${not empty s}">${fn:substringBefore(s.stockOnHand.value div s.packQty.value, '.')}.${s.stockOnHand.value % s.packQty.value}</c:if></td>
      </c:forEach></tr>
  </c:forEach>
</table>
</body></html>
