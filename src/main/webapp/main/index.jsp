<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.alm.util.ui.SiteContextManager" %>
<jsp:include page="<%= SiteContextManager.getSmallLogoPageTarget(request).toString() %>"/>
<c:choose>
<c:when test="${param.con == 'register'}">
  <h2>Register for web access</h2>
  <form action="${Actions.register}" method="post">
    Customer id <input name="CustomerId"/> State <select name="StateId"><c:forEach items="${statesNz}" var="s"><option value="${s[0]}">${s[1]}</option></c:forEach></select><br/>
    Contact <input name="ContactPerson"/> E-mail <input name="Email"/> Accounts e-mail <input name="EmailAR"/><br/>
    Phone <input name="Phone"/> Fax <input name="Fax"/> <input type="submit" value="Register"/>
  </form>
</c:when>
<c:when test="${param.con == 'registerConfirm'}"><p>Thank you: your password has been sent to your e-mail address.</p></c:when>
<c:when test="${param.con == 'forgottenPassword'}">
  <h2>Forgotten password</h2>
  <form action="${Actions.forgottenPassword}" method="post">
    Customer id <input name="CustomerId"/> State <select name="StateId"><c:forEach items="${statesNz}" var="s"><option value="${s[0]}">${s[1]}</option></c:forEach></select>
    E-mail <input name="Email"/> <input type="submit" value="Send a new password"/>
  </form>
</c:when>
<c:when test="${param.con == 'forgottenPasswordConfirm'}"><p>A new password has been sent to your e-mail address.</p></c:when>
<c:when test="${param.con == 'contact'}">
  <h2>Contact us</h2>
  <form action="${Actions.sendMailContactUs}" method="post">
    Name <input name="Name"/> Company <input name="Company"/> E-mail <input name="Email"/> Phone <input name="Phone"/><br/>
    Customer id (if you have one) <input name="CustomerId"/> State <select name="StateId"><option value=""></option><c:forEach items="${statesNz}" var="s"><option value="${s[0]}">${s[1]}</option></c:forEach></select>
    <input type="checkbox" name="EnableInvoices" value="true"/> Send me my invoices by e-mail<br/>
    Comments <textarea name="Comments"></textarea><br/>
    <img src="${ctx}/captcha.png" alt="captcha"/> Type the letters <input name="Answer"/>
    <input type="submit" value="Send"/>
  </form>
</c:when>
<c:when test="${param.con == 'benefits'}">
  <h2>More information</h2>
  <c:if test="${param.sub == 'confirmation'}"><p>Thank you: we will be in touch.</p></c:if>
  <form action="${Actions.sendMailMoreInfo}" method="post">
    Name <input name="Name"/> Company <input name="Company"/> E-mail <input name="Email"/> Phone <input name="Phone"/><br/>
    Comments <textarea name="Comments"></textarea> <input type="submit" value="Send"/>
  </form>
</c:when>
<c:when test="${param.con == 'confirmation'}"><p>Thank you: your message has been sent.</p></c:when>
<c:otherwise>
  <h2>Customer login</h2>
  <form action="${Actions.login}" method="post">
    Customer id <input name="CustomerId"/>
    State <select name="StateId"><c:forEach items="${statesNz}" var="s"><option value="${s[0]}">${s[1]}</option></c:forEach></select>
    Password <input type="password" name="Password"/>
    <input type="submit" value="Log in"/>
  </form>
  <form action="${Actions.mobileLogin}" method="post">
    <input type="hidden" name="MobileFlag" value="true"/>
    Mobile: customer id <input name="CustomerId"/>
    State <select name="StateId"><c:forEach items="${statesNz}" var="s"><option value="${s[0]}">${s[1]}</option></c:forEach></select>
    Password <input type="password" name="Password"/>
    <input type="submit" value="Log in (mobile)"/>
  </form>
  <p><a href="?con=register">Register</a> | <a href="?con=forgottenPassword">Forgotten password</a> |
  <a href="?con=benefits">More information</a> |
  <a href="<%= request.getContextPath() + SiteContextManager.getApplicationFormTarget(request) %>">Application form</a></p>
</c:otherwise>
</c:choose>
<p>Customer service: <%= SiteContextManager.getCustomerServicePhoneNumber(request) %>, <%= SiteContextManager.getCustomerServiceEmailAddress(request) %></p>
</body></html>
