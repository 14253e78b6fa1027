/*
 * Builds HTML fragments for the overlib tooltip script. One method returns the page include, which
 * is the hidden overDiv plus the script tag. The other methods return onmouseover/onmouseout
 * attribute text that calls overlib(...) and nd(). The String[] overloads join lines with
 * formatLines and then delegate to the string forms.
 */
package com.quaronor.alm.util.ui;

/**
 * This class automates the inclusion of overlib JS
 */
public class OverlibHelper
{
	private OverlibHelper()
	{
	}

	/**
	 * Builds the overlib page include, loading the script from media/js/
	 * @return the HTML for the overlib div and script include
	 */
	public static String generateOverlibPageInclude()
	{
		// The script is loaded from the relative path media/js/overlib.js.
		return "<div id=\"overDiv\" style=\"position:absolute; visibility:hidden; z-index:1000;\"></div>" +
			"<script language=\"JavaScript\" src=\"media/js/overlib.js\"></script>" ;
	}
	
	public static String generateMouseOver( String caption, String[] lines )
	{
		return generateMouseOver( caption, formatLines( lines ) ); 
	}
	
	public static String generateMouseOver( String[] lines )
	{
		return generateMouseOver( null, formatLines( lines ) ); 
	}

	public static String generateMouseOver( String html )
	{
		return generateMouseOver( null, html );
	}

	/**
	 * With caption "Info" and content "Hi", this gives onmouseover="return overlib('Hi', CAPTION,
	 * 'Info');" onmouseout="return nd();". A null caption leaves out the CAPTION part.
	 */
	public static String generateMouseOver( String caption, String content )
	{
		StringBuffer result = new StringBuffer();
		result.append( "onmouseover=\"return overlib('" ).append( content ).append( "'" );
		if( caption != null )
			result.append( ", CAPTION, '" ).append( caption ).append( "'" );
		result.append( ");\" onmouseout=\"return nd();\"" );
		return result.toString();
	}
	
	public static String generateStickyMouseOver( String caption, String[] lines )
	{
		return generateStickyMouseOver( caption, formatLines( lines ) ); 
	}

	/**
	 * STICKY is added only together with a caption, so with a null caption the output is the same
	 * as the non-sticky form.
	 */
	public static String generateStickyMouseOver( String caption, String content )
	{
		StringBuffer result = new StringBuffer();
		result.append( "onmouseover=\"return overlib('" ).append( content ).append( "'" );
		if( caption != null )
			result.append( ",STICKY, CAPTION, '" ).append( caption ).append( "'" );
		result.append( ");\" onmouseout=\"return nd();\"" );
		return result.toString();
	}
	
	/**
	 * The two contents are joined with a "<br>" inside a single overlib string.
	 */
	public static String generateMouseOver( String caption, String content, String content1 )
	{
		StringBuffer result = new StringBuffer();
		result.append( "onmouseover=\"return overlib('" ).append( content ).append("<br>").append( content1 ).append( "'" );
		if( caption != null )
			result.append( ", CAPTION, '" ).append( caption ).append( "'" );
		result.append( ");\" onmouseout=\"return nd();\"" );
		return result.toString();
	}
	
    /**
     * Returns "" for null or empty input. ["a","b","c"] becomes "a<br>b<br>c".
     */
    private static String formatLines( String[] lines )
    {
        StringBuffer result = new StringBuffer();
        if( lines != null && lines.length > 0 )
        {
            result.append( lines[0] );
            for( int i = 1 ; i < lines.length ; i++ )
                result.append( "<br>" ).append( lines[i] );
        }
        
        return result.toString();
    }
}
