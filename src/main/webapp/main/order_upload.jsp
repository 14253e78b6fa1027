<%@ include file="/common/top.jspf" %>
<h2>Order from a file</h2>
<p>Upload an Excel file (.xls or .xlsx). The first row of its first sheet names the columns: the product code
  ("ALM Product Code", "Product" or "Code"), the cartons ("Prod QTY Ctns", "Ctns" or "Qty Ctns") and the units
  ("Prod QTY Units", "Units" or "Qty Units"); each row below is a line of the order, which is placed at once.</p>
<form action="${Actions.externalConfirmOrder}" method="post" enctype="multipart/form-data">
  <input type="file" name="UploadFile"/> <input type="submit" value="Upload and order"/>
</form>
<p><a href="${Actions.backtoBasket}">Back to the basket</a></p>
</body></html>
