<%@ include file="/common/top.jspf" %>
<h2>Advertised product ${requestScope.AdProductId}</h2>
<p>${fn:escapeXml(requestScope.AdProductLongDescription)}</p>
<p>Booking ${requestScope.BookingId}, line ${requestScope.AdLineNumber}. <a href="${Actions.promotionsList}">Promotions and deals</a></p>
</body></html>
