<%-- The index page of this site: the shared login and contact page; the site context gives its name and logo. --%>
<jsp:include page="/main/index.jsp"/>
