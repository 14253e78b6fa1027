<%@ include file="/common/top.jspf" %>
<c:set var="spot" value="${false}"/>
<%@ include file="store_ratings.jspf" %>
</body></html>
