<%@ include file="/common/top.jspf" %>
<c:set var="products" value="${sessionScope.SupplierRangeProductsWrapper.value}"/>
<c:set var="refs" value="${sessionScope.SuppCrossRefWrapper.value}"/>
<h2>Your product codes</h2>
<form action="${Actions.crossRefSearch}" method="post">
  Product id or description <input name="SearchPattern" value="${fn:escapeXml(param.SearchPattern)}"/> <input type="submit" value="Search"/>
  <a href="${Actions.suppCrossRef}">All products</a>
</form>
<c:set var="total" value="${products.size()}"/><c:set var="pager" value="${Actions.crossProductPager}"/>
<%@ include file="paging.jspf" %>
<form action="${Actions.updateCrossRef}" method="post">
  <table>
    <tr><th>Product</th><th>Description</th><th>Supplier</th><th>Your codes (up to 3)</th></tr>
    <c:if test="${total > 0}"><c:forEach begin="${first}" end="${last < total ? last : total - 1}" var="i">
      <c:set var="p" value="${products.getProduct(i)}"/><c:set var="pid" value="${p.productId.value}"/>
      <tr><td>${pid}<input type="hidden" name="ProductId" value="${pid}"/></td><td>${p.productDescription}</td>
        <td>${p.productDetail.supplierId}</td>
        <td><c:forEach items="${['', '1', '2']}" var="slot"><input name="RefProductId" size="14" value="${fn:escapeXml(refs[pid.concat(slot)])}"/> </c:forEach></td></tr>
    </c:forEach></c:if>
  </table>
  <input type="submit" value="Save codes"/>
</form>
</body></html>
