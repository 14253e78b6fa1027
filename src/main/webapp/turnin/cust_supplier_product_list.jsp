<%@ include file="ret_rep_login.jsp" %>
