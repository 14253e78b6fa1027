package com.quaronor.alm.util;

import com.quaronor.util.system.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
*	This wrapper regex class provides a single entrypoint interface
*	to filter out suspicious XSS attack vectors.
*	processInput() is the only public method.
**/
public final class XSSRegexHarness
{
	
	/**
	 * Any single one of these punctuation characters rejects the whole input.
	 */
	private final String REGEX = "[!&;$%'\"'(),<>+|]";
	/**
	 * Catches script-like tokens such as "document.", "window.", "alert(" and ".js", with optional
	 * whitespace before the dot or parenthesis.
	 */
	private final String WORDREGEX = "(document(\\s*)[.]|window(\\s*)[.]|alert(\\s*)[(]|(\\s*)[.]js)";
	
	private String processRemoveBlanks(String s)
	{	
		s = regexReplace("(\\s)", "", s);
		return s;
	}
	
	
	
	private String regexReplace(String regex_pattern, String replacement, String s) 
	{
    	/* regex replace based on regex replacement parameters */
    	Pattern p = Pattern.compile(regex_pattern);
    	Matcher m = p.matcher(s);
    	return m.replaceAll(replacement);
	}

	/**
	 * Returns an empty string if the pattern occurs anywhere in s, otherwise s unchanged. The loop
	 * stops after the first match.
	 */
	private String getMatchString(String regex_pattern, String s)
	{
		boolean matchFound = false;
		String retString = s;
		Pattern p2 = Pattern.compile(regex_pattern);
		Matcher m2 = p2.matcher(s);
	   	while(m2.find() && !matchFound)
		{
	   		matchFound = true;
	   	}
	   	if(matchFound)
	   	{
		 	retString = "";
	   	}
	   	
	   	return retString;
	}
	
	
	


	
	/**
	 * Returns the input unchanged when it is clean and an empty string when either pattern
	 * matches. After a rejection by the first pattern the second check runs on "", which cannot
	 * match.
	 */
	public synchronized String processInput (String input)
	{
		
		Log.info( XSSRegexHarness.class, "Input string value =" + input);
		
		
		String returnedStr;
		

		returnedStr = input;
	  	
	  	returnedStr = getMatchString(REGEX, returnedStr);
	  	
	  	returnedStr = getMatchString(WORDREGEX, returnedStr);
	  	
		
		
		
   		return returnedStr;
	}
	
	
}
