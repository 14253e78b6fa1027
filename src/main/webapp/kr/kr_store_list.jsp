<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.alm.util.ui.KeyRetailReferenceData" %>
<c:set var="w" value="${requestScope.KRStoreListWrapper}"/>
<c:set var="group" value="${empty param.KRRewardGroupId ? '0' : param.KRRewardGroupId}"/>
<h2>Key Retail stores to audit<c:if test="${not empty w.ibaQuarterConf}">: ${w.ibaQuarterConf.quarterText}</c:if></h2>
<c:if test="${not empty w and empty w.ibaQuarterConf}"><p>There is no current quarter.</p></c:if>
<form action="${Actions.krStoreSearch}" method="post">
  <select name="StateId"><option value="">All states</option><c:forEach items="<%= KeyRetailReferenceData.TERRITORIES %>" var="t">
    <option value="${t[0]}" ${t[0] == param.StateId ? 'selected' : ''}>${t[1]}</option></c:forEach></select>
  <select name="BrandId"><option value="">All brands</option><c:forEach items="${w.keyRetailBrandlist}" var="b">
    <option value="${b.brandId}" ${b.brandId.asText == param.BrandId ? 'selected' : ''}>${b.brandName}</option></c:forEach></select>
  <select name="KRRewardGroupId"><c:forEach items="<%= KeyRetailReferenceData.REWARDGROUP %>" var="g">
    <option value="${g[0]}" ${g[0] == group ? 'selected' : ''}>${g[1]}</option></c:forEach></select> reward group;
  <select name="SearchField"><c:forEach items="<%= KeyRetailReferenceData.KR_SEARCH %>" var="f">
    <option value="${f[0]}" ${f[0] == param.SearchField ? 'selected' : ''}>${f[1]}</option></c:forEach></select> contains
  <input name="SearchPattern" value="${fn:escapeXml(param.SearchPattern)}"/> <input type="submit" value="Search"/>
</form>
<c:if test="${not empty w.ibaQuarterConf and empty w.keyRetailStoreList}"><p>No stores found.</p></c:if>
<c:if test="${not empty w.keyRetailStoreList}">
<table border="1">
  <tr><th>Store</th><th>Customer</th><th>Address</th><th>Brand</th><th>Reward group</th><th>Cool room</th><th>Your audit</th><th></th></tr>
  <c:forEach items="${w.keyRetailStoreList}" var="s"><c:set var="cid" value="7${s.stateId}${s.customerId}"/>
    <tr><td>${s.storeName}</td><td>${s.customerName} (${cid})</td><td>${s.street}, ${s.suburb}, ${s.stateId.shortName}, ${s.postcode}</td>
      <td>${s.brandName}</td><td>${s.krRewardGroupName}</td><td>${s.krCoolRoom.value ? 'yes' : 'no'}</td>
      <td>${empty s.krAuditId.value ? 'not started' : s.krFlagAuditComplete.value ? 'complete' : 'in progress'}</td>
      <td><a href="${Actions.krAuditDetails}?CustomerId=${cid}">${empty s.krAuditId.value ? 'start the audit' : 'open the audit'}</a>
        <c:if test="${not empty s.krAuditId.value}">| <a href="${Actions.krGenerateAuditExcel}?CustomerId=${cid}">blank audit sheet</a></c:if></td></tr>
  </c:forEach>
</table>
</c:if>
</body></html>
