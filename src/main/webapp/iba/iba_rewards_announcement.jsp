<%@ include file="/common/top.jspf" %>
<h2>Rewards programme</h2>
<p>The rewards programme pays member stores for ranging and promoting the products of its suppliers. Every quarter
  each supplier rates your stores: the litres or sales of its focus categories, a focus rating and, while a category
  is in the spotlight, a spotlight rating. Once the quarter's ratings are published you can agree to them or dispute
  them until the quarter's dispute date.</p>
<p><a href="${Actions.ibaRewards}">Your stores and their ratings</a></p>
</body></html>
