<%@ include file="/common/top.jspf" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<h2>Host files</h2>
<c:set var="queue" value="${requestScope.HostFileQueueWrapper.value}"/>
<c:if test="${not empty param.HostFileQueueName}"><p>No file starting with "${fn:escapeXml(param.HostFileStatePrefix)}" to download.</p></c:if>
<h3>Queued</h3>
<c:forEach items="${queue.hostFileMap}" var="e">${e.key} (queued <fmt:formatDate value="${e.value}" pattern="yyyy-MM-dd HH:mm"/>)<br/></c:forEach>
<h3>Sent</h3>
<c:forEach items="${queue.sentHostFileMap}" var="e">${e.key} (sent <fmt:formatDate value="${e.value}" pattern="yyyy-MM-dd HH:mm"/>)<br/></c:forEach>
<form action="${Actions.hostFileDownload}" method="post">
  File names starting with <input name="HostFileStatePrefix" value="${customer.stateId.shortName}"/>
  <button name="HostFileQueueName" value="next">Download the next file</button>
  <button name="HostFileQueueName" value="last">Download the last file again</button>
</form>
<p><a href="${Actions.hostFileDownload}">Refresh</a> | <a href="${Actions.invoiceList}">Invoices</a></p>
</body></html>
