<%@ include file="/common/top.jspf" %>
<h2>Loyalty programme</h2>
<c:if test="${sessionScope.CustomerProfileWrapper.value.agree.value}"><p>You are registered for the programme.</p></c:if>
<c:if test="${not sessionScope.CustomerProfileWrapper.value.agree.value}">
  <p>Members earn rewards on their purchases. Terms: rewards are credited each quarter and cannot be exchanged for cash.</p>
  <form action="${Actions.updatePPPRegistrationFlag}" method="post">
    <label><input type="checkbox" name="Agree" value="true"/> I agree to the terms</label> <input type="submit" value="Register"/>
  </form>
</c:if>
</body></html>
