<%-- The stand-in enterprise portal's landing page (stubs/com/quaronor/eai/portal/EnterprisePortal) --%>
<%@ include file="/common/top.jspf" %>
<% String account = com.quaronor.eai.portal.EnterprisePortal.redeem(request.getParameter("token")); %>
<h2>Enterprise portal</h2>
<p><%= account == null ? "Sign-on failed: the token is unknown or used." : "Signed on as " + org.apache.commons.lang.StringEscapeUtils.escapeHtml(account) + "." %></p>
</body></html>
