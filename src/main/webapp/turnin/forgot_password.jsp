<%@ include file="/common/top.jspf" %>
<h2>Forgotten rep password</h2>
<form action="${Actions.forgotPassword}" method="post">
  State <select name="StateId"><c:forEach items="${statesNz}" var="s"><option value="${s[0]}">${s[1]}</option></c:forEach></select>
  Rep id <input name="SupplierRepId"/> <input type="submit" value="Send a new password"/>
</form>
</body></html>
