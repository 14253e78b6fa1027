<%@ include file="/common/top.jspf" %>
<h2>Choose your password</h2>
<p>${sessionScope.SupplierRepWrapper.value.supplierRepName}, please replace your temporary password.</p>
<form action="${Actions.updatePassword}" method="post">
  Current password <input type="password" name="Password"/><br/>
  New password <input type="password" name="NewPassword"/>
  Again <input type="password" name="ConfirmedPassword"/>
  <input type="submit" value="Change"/>
</form>
</body></html>
