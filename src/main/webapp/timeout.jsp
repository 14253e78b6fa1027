<%@ include file="/common/top.jspf" %>
<p>Your session has ended. Please <a href="${ctx}/main/index.jsp">log in again</a>.</p>
</body></html>
