<jsp:forward page="/main/bonus_qda_results.jsp"/>
