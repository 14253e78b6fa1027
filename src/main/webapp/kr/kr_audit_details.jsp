<%@ include file="/common/top.jspf" %>
<c:set var="w" value="${requestScope.KRAuditDetailsWrapper}"/><c:set var="edit" value="${true}"/>
<c:set var="cid" value="${empty w ? fn:escapeXml(param.CustomerId) : '7' += w.keyRetailStore.stateId += w.keyRetailStore.customerId}"/>
<c:if test="${not empty w}">
  <p>Answer each check (NA: it does not apply) and save; the scores are worked out when you save. A complete audit can
    no longer be changed; the categories whose result the store disputes are then mailed to the Key Retail administrator.</p>
  <form action="${Actions.krSaveAudit}" method="post">
    <input type="hidden" name="KRAuditId" value="${w.keyRetailAudit.krAuditId}"/><input type="hidden" name="CustomerId" value="${cid}"/>
    <%@ include file="audit.jspf" %>
    <p><input type="checkbox" name="KRFlagAuditComplete" value="true"/> The audit is complete <input type="submit" value="Save the audit"/></p>
  </form>
</c:if>
<p><c:if test="${empty w}"><a href="${Actions.krAuditDetails}?CustomerId=${cid}">Back to the audit</a> | </c:if>
  <a href="${Actions.krGenerateAuditExcel}?CustomerId=${cid}">Blank audit sheet</a> | <a href="${Actions.krStoreList}">Stores to audit</a></p>
</body></html>
