package com.quaronor.alm.mvc;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * 
 * Checks if the http request uri doesn't match with any given
 * exclude patterns and sets the http response cache-control header
 * to private
 *
 */
public class HttpCacheFilter implements Filter {
	public static final String EXCLUDE_PATTERNS = "excludePatterns";
	
	/**
	 * Patterns required to be excluded for setting cache-control
	 * which is taken from the filter init parameter. Each pattern should be separated
	 * with a |/pipe
	 */	
	private String excludePatterns;
	
	Logger logger = Logger.getRootLogger();

	/**
	 * Nothing to release.
	 */
	public void destroy() {
	}

	/**
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest,
	 *      javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		String path = httpRequest.getRequestURI();
		// Compiled on every request from the init parameter. Pipes act as regex alternatives, for
		// example "\.css|\.js".
		Pattern pattern = Pattern.compile(this.excludePatterns);
		Matcher matcher = pattern.matcher(path);		
		// find() matches anywhere in the URI, which includes the context path but not the query
		// string.
		if (!matcher.find()) {
			HttpServletResponse httpResponse = (HttpServletResponse) response;			
				// Set before the chain runs so the header is in place before downstream code
				// commits the response.
				httpResponse.setHeader(
						"Cache-Control", 
						"private, no-store");
		}		
		chain.doFilter(request, response);
	}

	/**
	 * Sets the exclude patterns parameter from the filter configuration
	 * 
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	public void init(FilterConfig fConfig) throws ServletException {
		// Read once at start-up. Changes need a filter restart.
		excludePatterns = fConfig.getInitParameter(EXCLUDE_PATTERNS);
	}
}
