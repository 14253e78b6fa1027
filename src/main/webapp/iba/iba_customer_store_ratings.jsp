<%@ include file="/common/top.jspf" %>
<c:set var="spot" value="${true}"/>
<%@ include file="store_ratings.jspf" %>
</body></html>
