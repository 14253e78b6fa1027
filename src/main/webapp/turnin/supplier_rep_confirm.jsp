<%@ include file="/common/top.jspf" %>
<p>The rep ${fn:escapeXml(param.Name)} was added; the login details were mailed to ${fn:escapeXml(param.Email)}.
  <a href="${Actions.supplierRepList}">All reps</a></p>
</body></html>
