<%@ include file="/common/top.jspf" %>
<h2>A temporary password was sent</h2>
<p>Log in with it; you will then choose a new password.</p>
<p><a href="${ctx}/survey/ibasurveylogin_fail.jsp">Log in</a></p>
</body></html>
