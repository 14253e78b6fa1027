<%@ include file="/common/top.jspf" %>
<%@ include file="supplier_nav.jspf" %>
<c:set var="w" value="${sessionScope.IBASupplierWrapper}"/>
<c:set var="q" value="${w.ibaQuarterConf}"/>
<c:set var="sid" value="${empty requestScope.SupplierId.value ? sessionScope.SupplierWrapper.value.supplierKey.supplierId : requestScope.SupplierId}"/>
<c:set var="search" value="${requestScope.IsSearch.value}"/>
<c:set var="state" value="${search or empty requestScope.StateId.value ? param.StateIdIBA : requestScope.StateId}"/>
<h2>Store ratings of supplier ${sid} for ${q.quarterText}</h2>
<form action="${Actions.ibaSupplierRatings}" method="get"><input type="hidden" name="SupplierId" value="${sid}"/>
  All stores of <select name="StateId"><%@ include file="states.jspf" %></select> <input type="submit" value="Show"/></form>
<form action="${Actions.ibaSupplierRatingsSearch}" method="post"><input type="hidden" name="SupplierId" value="${sid}"/>
  Stores of <select name="StateIdIBA"><option value="">(state)</option><%@ include file="states.jspf" %></select> whose
  <select name="SearchField"><c:forEach items="<%= ReferenceData.IBA_SEARCH %>" var="f"><option value="${f[0]}"
    ${f[0] == param.SearchField ? 'selected' : ''}>${f[1]}</option></c:forEach></select> contains
  <input name="SearchPattern" value="${fn:escapeXml(param.SearchPattern)}"/> <input type="submit" value="Search"/></form>
<c:if test="${w.save and empty requestScope.messages}"><p>Your ratings were saved.</p></c:if>
<c:if test="${not empty requestScope.messages and empty requestScope.messages[0].text}"><p>Nothing was saved: a rating has
  more than 3 digits, or litres or sales more than 10.</p></c:if>
<c:if test="${not empty state and empty w.VIBASupplierRating}"><p>No stores found.</p></c:if>
<c:if test="${not empty state and not empty w.VIBASupplierRating}">
<p><a href="${Actions.generateIBARewardsExcel}?StateId=${state}&amp;SupplierId=${sid}">Ratings spreadsheet</a> |
  <a href="${Actions.generateIBAAuditListExcel}?StateId=${state}&amp;SupplierId=${sid}">Audit list spreadsheet</a></p>
<p>Enter each store's litres (or sales) and focus rating per category, with its audit file if you have one, and
  set it to rated.</p>
<form action="${Actions.ibaSaveSupplierRatings}" method="post" enctype="multipart/form-data">
  <input type="hidden" name="SupplierId" value="${sid}"/><input type="hidden" name="StateId" value="${state}"/>
  <input type="hidden" name="StateIdIBA" value="${state}"/><input type="hidden" name="IsSearch" value="${search}"/>
  <table border="1">
    <tr><th>Store</th><th>Rated</th><c:forEach items="${w.ibaRewardsCategoryList}" var="c"><th>${c.ircCategoryName}</th></c:forEach></tr>
    <c:forEach items="${w.VIBASupplierRating}" var="e"><c:set var="r" value="${e.value}"/>
      <tr><td>${r.ibsStoreName}<br/>${r.ibsAlmCustomerId}, ${r.ibsSuburb}<input type="hidden" name="StoreId" value="${e.key}"/></td>
        <td><select name="Rated"><option>N</option><option ${r.iraRated == 'Y' ? 'selected' : ''}>Y</option></select></td>
        <c:forEach items="${w.ibaRewardsCategoryList}" var="c"><c:set var="m" value="${r.categoryRatingMap[c.ircCatId.asText]}"/>
          <td><input type="hidden" name="CategoryId" value="${c.ircCatId}"/><input type="hidden" name="QuarterId" value="${q.IBAQuarterConfKey.iqrQuarterId}"/>
            litres <input name="Litres" value="${m.iraLitres}" size="6" required/>
            sales $<input name="Sales" value="${m.iraSales}" size="8" required/>
            <c:if test="${empty c.subCategory}">focus % <input name="FocusRating" value="${m.iraFocusRat}" size="3"/></c:if>
            <c:if test="${not empty c.subCategory}"><input type="hidden" name="FocusRating" value=""/></c:if>
            <input type="hidden" name="AuditFileName" value="upload"/>
            <br/>audit file <input type="file" name="UploadFile"/>
            <c:if test="${not empty m.iraAuditFileName}"><c:set var="file" value="${fn:substringAfter(m.iraAuditFileName, ctx += '/')}"/>
              <a href="${Actions.downloadKeyRetailFile}?AuditFileName=${fn:escapeXml(file)}">${fn:escapeXml(file)}</a></c:if>
            <c:forEach items="${c.subCategory}" var="f">
              <br/>${f.ircCategoryName} % <input name="FocusRating" value="${m.subCategoryRatingMap[f.ircCatId.asText].iraFocusRat}" size="3"/>
              <input type="hidden" name="CategoryId" value="${f.ircCatId}"/><input type="hidden" name="QuarterId" value="${q.IBAQuarterConfKey.iqrQuarterId}"/>
              <input type="hidden" name="Litres" value=""/><input type="hidden" name="Sales" value=""/><input type="hidden" name="AuditFileName" value=""/>
            </c:forEach></td>
        </c:forEach></tr>
    </c:forEach>
  </table>
  <input type="submit" value="Save the ratings"/>
</form>
</c:if>
</body></html>
