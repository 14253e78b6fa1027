<%@ include file="/common/top.jspf" %>
<c:set var="supp" value="${sessionScope.SupplierWrapper.value}"/>
<c:set var="ho" value="${rep.headOfficeFlag.value}"/>
<c:set var="soh" value="${ho and sessionScope.DisplaySoh.value}"/>
<h2>Rep home</h2>
<p>${rep.supplierRepName} (${rep.supplierRepKey.supplierRepId}, ${rep.supplierRepKey.stateId.shortName}) of
  ${supp.supplierName} (${supp.supplierKey.supplierId})<c:if test="${ho}">, head office</c:if></p>
<h3>Find a retailer</h3>
<c:forEach items="${[['Name', Actions.retNameSearch], ['Suburb', Actions.retSuburbSearch], ['Major group', Actions.mjrGrpSearch]]}" var="f">
  <form action="${f[1]}" method="post">
    <input type="hidden" name="StateId" value="${rep.supplierRepKey.stateId}"/>
    ${f[0]}: <input name="SearchPattern"/> <input type="submit" value="Search"/>
  </form>
</c:forEach>
<h3>Menu</h3>
<ul>
  <li><a href="${Actions.supRepOrderHistory}">My turn-in orders</a></li>
  <li><a href="${Actions.supplierPerformance}">Supplier performance</a></li>
  <c:if test="${rep.supplierRepKey.stateId.value != '9'}"><li><a href="${Actions.topSellerSupplier}">Top sellers</a></li></c:if>
  <c:if test="${ho}">
    <li><a href="${Actions.supplierRepHomePage}">Turn-in orders to approve</a></li>
    <li><a href="${Actions.supplierRepList}">Reps</a> | <a href="${Actions.supplierRepListForInvoiceHistory}">Reps' order history</a></li>
    <c:if test="${supp.userLevel.value == '1'}"><li><a href="${Actions.suppCrossRef}">Product cross-reference</a></li></c:if>
  </c:if>
  <c:if test="${soh}">
    <li><a href="${Actions.stockOnHand}">Stock on hand</a> (data of ${sessionScope.DataLoadTimeStamp})</li>
    <li><a href="${Actions.supplierBranchList}">Lo40 report by branch</a></li>
  </c:if>
  <c:if test="${ho and sessionScope.IBASupplier.value}">
    <li><a href="${Actions.ibaSupplierRatingList}">Store ratings</a> | <a href="${Actions.ibaSupplierPaymentList}">Rewards payments</a>
      | <a href="${Actions.krSupplierPaymentList}">Key Retail payments</a></li>
  </c:if>
  <c:if test="${sessionScope.IBASupplier.value}"><li><a href="${Actions.krStoreList}">Key Retail audits</a></li></c:if>
</ul>
</body></html>
