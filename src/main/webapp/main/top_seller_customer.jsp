<%@ include file="/common/top.jspf" %>
<h2>Top sellers</h2>
<p>The best-selling lines of ${customer.stateId.longName}, chosen with our suppliers, are marked in the
  <a href="${Actions.productTypeList}">product pages</a>.</p>
</body></html>
