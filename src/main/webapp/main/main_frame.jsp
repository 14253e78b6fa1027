<%@ include file="/common/top.jspf" %>
<h2>Welcome, ${customer.name}</h2>
<c:if test="${not sessionScope.SurveyFlag.value}"><p>Please answer our short survey about your point-of-sale system on your home page.</p></c:if>
<p><a href="${Actions.customerHome}?Source=home">Your home page</a> |
<a href="${Actions.navigationContext}?NavigationContext=OrderProducts">Order products</a> |
<a href="${Actions.productHome}">Products</a></p>
</body></html>
