<%@ include file="/common/top.jspf" %>
<h2>TA web only deals</h2>
<c:set var="adPage" value="${Actions.taWebOnlyDeal}"/>
<%@ include file="/main/ad_deals.jspf" %>
<p><a href="${Actions.promotionsList}">All promotions and deals</a></p>
</body></html>
