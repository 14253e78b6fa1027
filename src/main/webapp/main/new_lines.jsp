<%@ include file="/common/top.jspf" %>
<h2>New lines</h2>
<c:set var="adPage" value="${Actions.newLinesDeal}"/>
<%@ include file="/main/ad_deals.jspf" %>
<p><a href="${Actions.promotionsList}">All promotions and deals</a></p>
</body></html>
