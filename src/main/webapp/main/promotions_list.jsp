<%@ include file="/common/top.jspf" %>
<h2>Promotions</h2>
<c:if test="${empty requestScope.PromotionsWrapper.value}"><p>There are no promotions for you at the moment.</p></c:if>
<c:forEach items="${requestScope.PromotionsWrapper.value}" var="r">
  <p><a href="${PageHelper.generatePromotionDetailsRef(r.promotionalProductKey.promotionType)}">${r.promotionDescription}</a>
  ${r.promotionStart} to ${r.promotionEnd} (<a href="${PageHelper.generatePromotionExcelDetailsRef(r.promotionalProductKey.promotionType)}">.xls</a>)</p>
</c:forEach>
<p><a href="${Actions.bonusesDetails}">Bonuses</a> | <a href="${Actions.qdaDetails}">Quantity discounts</a> |
  <a href="${Actions.parcelBuyList}">Parcel buys</a><c:if test="${customer.businessId == 'HOP'}"> |
  <a href="${Actions.tpProductsDetails}">Trade point products</a> | <a href="${Actions.tpPointDetails}">Your trade points</a></c:if></p>
<p>Deals: <a href="${Actions.webOnlyDeal}">web only</a> | <a href="${Actions.newLinesDeal}">new lines</a> |
  <a href="${Actions.webExpoDeal}">web expo</a> | <a href="${Actions.endRunDeal}">end of run</a> |
  <a href="${Actions.clearanceLineDeal}">clearance</a> | <a href="${Actions.closeToDateDeal}">close to date</a> |
  <a href="${Actions.vintageMedalWinnerDeal}">medal winners</a> | <a href="${Actions.distributionDeal}">distribution</a> |
  <a href="${Actions.taWebOnlyDeal}">TA web only</a></p>
<h3>Promotion specials</h3>
<c:set var="adPage" value="${Actions.promotionsList}"/>
<%@ include file="/main/ad_deals.jspf" %>
</body></html>
