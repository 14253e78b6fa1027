<%@ include file="/common/top.jspf" %>
<p>A new temporary password has been mailed to the rep ${param.SupplierRepId}.
  <a href="${ctx}/turnin/HeadOffice/alm_tio_admin_homepage.jsp">Log in</a></p>
</body></html>
