<%-- Held in a hidden frame of every signed-in page: refreshes itself to keep the session alive and ends
     it after the keep-alive limit; 408 once the user is no longer signed in. --%>
<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="alm" uri="/WEB-INF/alm.tld" %>
<alm:checkSession/>
<html><head><alm:keepPageAlive/></head><body></body></html>
