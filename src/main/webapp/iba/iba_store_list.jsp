<%@ include file="/common/top.jspf" %>
<h2>Your rewards stores</h2>
<c:if test="${not empty param.QuarterId}"><p>Thank you: your agreement to the ratings was recorded.</p></c:if>
<c:if test="${empty requestScope.IBAStoreWrapper.storeList}"><p>You have no store in the rewards programme.</p></c:if>
<ul>
  <c:forEach items="${requestScope.IBAStoreWrapper.storeList}" var="s">
    <li><a href="${PageHelper.generateIBAStoreRef(s.IBAStoresKey.ibsStoreId)}">${s.ibsStoreName}</a> |
      <a href="${PageHelper.generateIBAStoreSuppliersRef(s.IBAStoresKey.ibsStoreId)}">its suppliers</a></li>
  </c:forEach>
</ul>
<p><a href="${Actions.ibaRewardsAnnouncement}">About the rewards programme</a></p>
</body></html>
