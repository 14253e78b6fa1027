<%@ include file="/common/top.jspf" %>
<h2>Supplier rep login</h2>
<form action="${Actions.supplierRepLogin}" method="post">
  State <select name="StateId"><c:forEach items="${statesNz}" var="s"><option value="${s[0]}">${s[1]}</option></c:forEach></select>
  Rep id <input name="SupplierRepId"/> Password <input type="password" name="Password"/>
  <input type="submit" value="Log in"/>
</form>
<form action="${Actions.mobileSupplierRepLogin}" method="post">
  <input type="hidden" name="MobileFlag" value="true"/>
  Mobile: state <select name="StateId"><c:forEach items="${statesNz}" var="s"><option value="${s[0]}">${s[1]}</option></c:forEach></select>
  Rep id <input name="SupplierRepId"/> Password <input type="password" name="Password"/>
  <input type="submit" value="Log in (mobile)"/>
</form>
<h2>Forgotten password</h2>
<form action="${Actions.forgotPassword}" method="post">
  State <select name="StateId"><c:forEach items="${statesNz}" var="s"><option value="${s[0]}">${s[1]}</option></c:forEach></select>
  Rep id <input name="SupplierRepId"/> <input type="submit" value="Send a new password"/>
</form>
</body></html>
