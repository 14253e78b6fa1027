<%@ include file="/common/top.jspf" %>
<c:set var="profile" value="${sessionScope.CustomerProfileWrapper.value}"/>
<h2>Your profile</h2>
<h3>Contact details</h3>
<form action="${Actions.updateContactDetails}" method="post">
  E-mail <input name="Email" value="${fn:escapeXml(profile.email)}"/> Fax <input name="Fax" value="${fn:escapeXml(profile.fax)}"/>
  <c:if test="${customer.stateId != '9'}">Accounts e-mail <input name="EmailAR" value="${fn:escapeXml(profile.emailAR)}"/></c:if>
  <input type="submit" value="Save"/>
</form>
<p><a href="${ctx}/main/profile_update.jsp">E-mail and fax only</a> | <a href="${ctx}/main/emailar_update.jsp">Accounts e-mail only</a></p>
<h3>Change password</h3>
<form action="${Actions.changePassword}" method="post">
  Current <input type="password" name="Password"/> New <input type="password" name="NewPassword"/>
  Confirm <input type="password" name="ConfirmedPassword"/> <input type="submit" value="Change"/>
</form>
<h3>Invoice files</h3>
<form action="${Actions.sendMailPreference}" method="post">
  <label><input type="checkbox" name="InvoiceFileZipFlag" value="true" ${customer.invoiceFileZipFlag.value ? 'checked' : ''}/> send my invoice files zipped</label>
  <input type="submit" value="Save"/>
</form>
</body></html>
