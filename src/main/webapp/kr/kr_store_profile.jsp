<%@ include file="/common/top.jspf" %>
<c:set var="w" value="${requestScope.KRStoreWrapper}"/>
<c:set var="p" value="${w.IBAStoreRewardsProfile}"/>
<h2>${p.ibsStoreName}: Key Retail</h2>
<p>${p.ibsStreet}, ${p.ibsSuburb}, ${p.ibsPcode} | phone ${p.ibsPhone} | ${p.ibsEmail}<br/>
  Customer ${p.ibsAlmCustomerId} | banner ${p.brandName} | level ${p.storeLevel}</p>
<h3>Rebates you can still dispute</h3>
<c:if test="${empty w.currentQuarterList}"><p>None.</p></c:if>
<c:forEach items="${w.currentQuarterList}" var="q">
  <p><a href="${PageHelper.generateKRStoreQuarterlyRatingRef(p.ibsStoreId, q.IBAQuarterConfKey.iqrQuarterId)}">${q.quarterText}</a>
    (disputes until ${q.iqrDisputeEndDate})</p>
</c:forEach>
<h3>Previous quarters</h3>
<c:if test="${empty w.prevQuarterList}"><p>None.</p></c:if>
<c:forEach items="${w.prevQuarterList}" var="q">
  <p><a href="${PageHelper.generateKRStorePrevQuarterRatingRef(p.ibsStoreId, q.IBAQuarterConfKey.iqrQuarterId)}">${q.quarterText}</a></p>
</c:forEach>
<p><a href="${Actions.krRewards}">Your Key Retail stores</a></p>
</body></html>
