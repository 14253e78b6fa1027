<%@ include file="/common/top.jspf" %>
<h2>Clearance lines</h2>
<c:set var="adPage" value="${Actions.clearanceLineDeal}"/>
<%@ include file="/main/ad_deals.jspf" %>
<p><a href="${Actions.promotionsList}">All promotions and deals</a></p>
</body></html>
