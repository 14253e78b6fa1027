<%@ include file="/iba/report2web_invoice.jsp" %>
