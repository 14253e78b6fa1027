<%@ include file="/common/top.jspf" %>
<c:if test="${empty requestScope.messages}">
  <h2>Your dispute form was sent</h2>
  <p>The rewards administrator will look into it; a copy was sent to your e-mail address.</p>
</c:if>
<p><a href="${Actions.ibaRewards}">Back to your rewards stores</a></p>
</body></html>
