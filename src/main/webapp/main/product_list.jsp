<%@ include file="/common/top.jspf" %>
<h2>Product list</h2>
<p>Every product you can order<c:forEach items="${sessionScope.CustomerItemTypes.value}" var="t" varStatus="s">${s.first ? ': ' : ', '}${t.itemTypeDescription}</c:forEach>,
with pack sizes, minimum orders<alm:price> and prices</alm:price>, as a PDF document.</p>
<form action="${Actions.exportProductsAsPdf}" method="post">
  <input type="hidden" name="Token" value="<%= System.currentTimeMillis() %>"/> <input type="submit" value="Download the product list"/>
</form>
</body></html>
