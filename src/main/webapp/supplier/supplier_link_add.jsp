<%@ include file="/common/top.jspf" %>
<h2>Link a child supplier to its parent</h2>
<form action="${Actions.supplierLinkAdd}" method="post">
  <input type="hidden" name="PillarId" value="ALM"/>
  State <select name="StateId"><c:forEach items="${statesNz}" var="s"><option value="${s[0]}" ${s[0] == param.StateId ? 'selected' : ''}>${s[1]}</option></c:forEach></select>
  Parent supplier id <input name="SupplierId" value="${fn:escapeXml(param.SupplierId)}"/>
  Child supplier id <input name="SupplierChildId" value="${fn:escapeXml(param.SupplierChildId)}"/>
  <input type="submit" value="Link"/>
</form>
<p><a href="${Actions.supplierLinking}">All links</a></p>
</body></html>
