<%@ include file="/common/top.jspf" %>
<c:set var="r" value="${requestScope}"/>
<h2>Landed unit cost</h2>
<p>From a carton price to the cost of one unit. Amounts in dollars, percentages as 12.50; give the admin fee per carton or as a percentage.</p>
<form action="${Actions.outerCalculator}" method="post">
  Carton price ex GST <input name="UnitPriceExGST" value="${r.UnitPriceExGST}"/>
  Units per carton <input name="UnitsPerCarton" value="${r.UnitsPerCarton}"/>
  <label><input type="checkbox" name="IsWetrate" value="true" ${r.IsWetrate.value ? 'checked' : ''}/> wine tax (29%)</label><br/>
  Freight per carton <input name="FreightPerCarton" value="${r.FreightPerCarton}"/>
  Admin fee per carton <input name="AdminFeePerCarton" value="${r.AdminFeePerCarton}"/>
  or % <input name="AdminFeePercentage" value="${r.AdminFeePercentage}"/>
  Finance fee % <input name="FinanceFeePercentage" value="${r.FinanceFeePercentage}"/>
  <input type="submit" value="Work out"/>
</form>
<c:if test="${not empty r.LucExGst.value}"><p>Landed unit cost ex GST: $ ${r.LucExGst}</p></c:if>
<h2>Unit price from a landed unit cost</h2>
<form action="${Actions.outerCalculatorLuc}" method="post">
  Landed unit cost ex GST <input name="LucUnitPriceExGST" value="${r.LucUnitPriceExGST}"/>
  Units per carton <input name="LucUnitsPerCarton" value="${r.LucUnitsPerCarton}"/>
  <label><input type="checkbox" name="IsLucWetrate" value="true" ${r.IsLucWetrate.value ? 'checked' : ''}/> wine tax (29%)</label><br/>
  Freight per carton <input name="LucFreightPerCarton" value="${r.LucFreightPerCarton}"/>
  Admin fee per carton <input name="LucAdminFeePerCarton" value="${r.LucAdminFeePerCarton}"/>
  or % <input name="LucAdminFeePercentage" value="${r.LucAdminFeePercentage}"/>
  Finance fee % <input name="LucFinanceFeePercentage" value="${r.LucFinanceFeePercentage}"/>
  <input type="submit" value="Work back"/>
</form>
<c:if test="${not empty r.LucLucExGst.value}"><p>Carton price ex GST: $ ${r.LucLucExGst}</p></c:if>
</body></html>
