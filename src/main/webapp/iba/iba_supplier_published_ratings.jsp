<%@ include file="/common/top.jspf" %>
<c:set var="spot" value="${true}"/><c:set var="self" value="${Actions.ibaSupplierPublishedRatings}"/>
<c:set var="excel" value="${Actions.generateIBARatingsExcel}"/>
<%@ include file="published_ratings.jspf" %>
</body></html>
