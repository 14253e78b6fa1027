<%@ include file="/common/top.jspf" %>
<form action="${Actions.sendMailIBADisputeForm}" method="post">
<%@ include file="dispute_head.jspf" %>
<table border="1">
  <tr><th>Category</th><th>Supplier</th><th>Rated by</th><th>Litres</th><th>Sales $</th><th>Focus %</th>
    <th>Spotlight litres</th><th>Spotlight sales $</th><th>Spotlight %</th></tr>
  <c:forEach items="${w.VIBARewRating}" var="g">
    <c:forEach items="${g.value}" var="r">
      <tr><td>${g.key}<input type="hidden" name="CategoryName" value="${fn:escapeXml(g.key)}"/>
        <input type="hidden" name="Literage" value="${r.literage}"/><input type="hidden" name="CategorySales" value="${r.categorySales}"/></td>
        <td>${r.name}<input type="hidden" name="Name" value="${fn:escapeXml(r.name)}"/></td>
        <td>${r.ratedBy}<input type="hidden" name="RatedBy" value="${r.ratedBy}"/></td>
        <td><input type="hidden" name="OrigLitres" value="${r.litres}"/><input name="Litres" value="${r.litres}" size="6" required/></td>
        <td><input name="Sales" value="${r.sales}" size="8" required/></td>
        <td><input type="hidden" name="OrigFocusRating" value="${r.focusRating}"/><input name="FocusRating" value="${r.focusRating}" size="3" required/></td>
        <td><input type="hidden" name="OrigSpotLightLitres" value="${r.spotLightLitres}"/><input name="SpotLightLitres" value="${r.spotLightLitres}" size="6" required/></td>
        <td><input name="SpotLightSales" value="${r.spotLightSales}" size="8" required/></td>
        <td><input type="hidden" name="OrigSpotRating" value="${r.spotRating}"/><input name="SpotRating" value="${r.spotRating}" size="3" required/></td></tr>
    </c:forEach>
  </c:forEach>
</table>
<input type="submit" value="Send the dispute form"/>
</form>
</body></html>
