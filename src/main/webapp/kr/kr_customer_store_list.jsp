<%@ include file="/common/top.jspf" %>
<h2>Your Key Retail stores</h2>
<c:if test="${empty requestScope.KRStoreWrapper.storeList}"><p>You have no store in Key Retail.</p></c:if>
<ul>
  <c:forEach items="${requestScope.KRStoreWrapper.storeList}" var="s">
    <li><a href="${Actions.krStoreProfile}?StoreId=${s.IBAStoresKey.ibsStoreId}">${s.ibsStoreName}</a></li>
  </c:forEach>
</ul>
</body></html>
