<%@ include file="/common/top.jspf" %>
<c:set var="r" value="${requestScope}"/>
<h2>Calculator for product ${param.ProductId}</h2>
<p>Pack of ${param.PackQty}, wine tax ${param.WetRate}%, carton price ex GST after your deals $ ${r.BaseCostPriceExGST}.<br/>
Your fees: delivery $ ${customer.deliveryFeePerCarton} a carton, admin ${customer.adminFeeType == '%' ? '' : '$ '}${customer.adminFeePerCarton}${customer.adminFeeType == '%' ? '%' : ' a carton'},
finance ${customer.financeFeePercentage}%.</p>
<c:set var="hidden"><input type="hidden" name="ProductId" value="${param.ProductId}"/><input type="hidden" name="PackQty" value="${param.PackQty}"/>
  <input type="hidden" name="WetRate" value="${param.WetRate}"/><input type="hidden" name="BaseCostPriceExGST" value="${r.BaseCostPriceExGST}"/></c:set>
<form action="${Actions.innerCalculator}" method="post">${hidden}
  <label><input type="checkbox" name="IsFreightPerCartonFlag" value="true"/> with delivery</label>
  <label><input type="checkbox" name="IsFinanceFeeFlag" value="true"/> with finance fee</label>
  <input type="submit" value="Landed unit cost"/>
</form>
<c:if test="${not empty r.LucExGst.value}"><p>Landed unit cost ex GST: $ ${r.LucExGst}</p></c:if>
<form action="${Actions.innerCalculatorLuc}" method="post">${hidden}
  Landed unit cost ex GST <input name="LucUnitPriceExGST" value="${r.LucUnitPriceExGST}"/>
  <label><input type="checkbox" name="IsFreightPerCartonFlag1" value="true"/> with delivery</label>
  <label><input type="checkbox" name="IsFinanceFeeFlag1" value="true"/> with finance fee</label>
  <input type="submit" value="Carton price"/>
</form>
<c:if test="${not empty r.LucLucExGst.value}"><p>Carton price ex GST before wine tax and fees: $ ${r.LucLucExGst}</p></c:if>
</body></html>
