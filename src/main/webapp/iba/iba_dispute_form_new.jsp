<%@ include file="/common/top.jspf" %>
<form action="${Actions.sendMailIBADisputeFormNew}" method="post">
<%@ include file="dispute_head.jspf" %>
<table border="1">
  <tr><th>Category</th><th>Supplier</th><th>Rated by</th><th>Litres</th><th>Sales $</th><th>Focus %</th></tr>
  <c:forEach items="${w.VIBARewRating}" var="g">
    <c:forEach items="${g.value}" var="r">
      <%-- the second and later sub-categories of a category share the first one's litres and sales --%>
      <c:set var="own" value="${r.subCatCount.value > 0 or r.categoryName == g.key}"/>
      <tr><td>${r.categoryName}<input type="hidden" name="CategoryName" value="${fn:escapeXml(g.key)}"/>
        <input type="hidden" name="Literage" value="${r.literage}"/><input type="hidden" name="CategorySales" value="${r.categorySales}"/>
        <input type="hidden" name="SubCatCount" value="${r.subCatCount}"/></td>
        <td>${r.name}<input type="hidden" name="Name" value="${fn:escapeXml(r.name)}"/></td>
        <td>${r.ratedBy}<input type="hidden" name="RatedBy" value="${r.ratedBy}"/></td>
        <td><input type="hidden" name="OrigLitres" value="${r.litres}"/><input ${own ? '' : 'type="hidden"'} name="Litres" value="${r.litres}" size="6" required/></td>
        <td><input type="hidden" name="OrigSales" value="${r.sales}"/><input ${own ? '' : 'type="hidden"'} name="Sales" value="${r.sales}" size="8" required/></td>
        <td>${r.focusRating}<input type="hidden" name="OrigFocusRating" value="${r.focusRating}"/>
          <input type="hidden" name="FocusRating" value="${r.focusRating}"/></td></tr>
    </c:forEach>
  </c:forEach>
</table>
<input type="submit" value="Send the dispute form"/>
</form>
</body></html>
