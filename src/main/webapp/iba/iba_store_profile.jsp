<%@ include file="/common/top.jspf" %>
<c:set var="w" value="${requestScope.IBAStoreWrapper}"/>
<c:set var="p" value="${w.IBAStoreRewardsProfile}"/>
<c:set var="dispute" value="<%= new com.quaronor.alm.mvc.uifields.IBAStoreRatingsWrapper() %>"/>
<h2>${p.ibsStoreName}</h2>
<p>${p.ibsStreet}, ${p.ibsSuburb}, ${p.ibsPcode} | phone ${p.ibsPhone} | ${p.ibsEmail}<br/>
  Customer ${p.ibsAlmCustomerId} | banner ${p.brandName} | level ${p.storeLevel} | liquor licence ${p.ibsLiqLicNo}</p>
<h3>Published ratings</h3>
<c:if test="${empty w.displayRating}"><p>No ratings have been published for this store yet.</p></c:if>
<ul>
  <c:forEach items="${w.displayRating}" var="q">
    <c:set var="qid" value="${q.IBAQuarterConfKey.iqrQuarterId}"/>
    <li>${q.quarterText}: <a href="${PageHelper.generateIBAStoreQuarterlyRatingRefNew(p.ibsStoreId, qid)}">ratings</a>
      (<a href="${PageHelper.generateIBAStoreQuarterlyRatingRef(p.ibsStoreId, qid)}">with spotlight</a>)${dispute.setIbaQuarterConf(q)}
      <c:if test="${dispute.canDisputeAccept()}"> | <a href="${Actions.ibaDisputeFormNew}?StoreId=${p.ibsStoreId}&amp;QuarterId=${qid}">dispute</a>
      (<a href="${Actions.ibaDisputeForm}?StoreId=${p.ibsStoreId}&amp;QuarterId=${qid}">with spotlight</a>)</c:if></li>
  </c:forEach>
</ul>
<p><a href="${PageHelper.generateIBAStoreSuppliersRef(p.ibsStoreId)}">Suppliers rating this store</a> |
  <a href="${Actions.ibaRewards}">Your rewards stores</a></p>
</body></html>
