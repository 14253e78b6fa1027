package com.quaronor.alm.util.ui;

/** Builds the HTML attributes used to display tooltips.
 */
public class ToolTipHelper{

    /**
     * Static helpers only; not instantiable.
     */
    private ToolTipHelper(){
    }

    /** Creates a complete tooltip.       
     *
     *@param caption the css class of the tooltip, e.g. deliver_time; "tip" is used if null
	   *@param content the text to appear in the tooltip
 	   *@return the full tooltip
     */
    public static String generateToolTip(String caption, String content){
			return generateMouseOver(caption, content, false);
    }
	
  	/** Creates a complete tooltip.       
  	 *
  	 *@param caption the css class of the tooltip, e.g. deliver_time; "tip" is used if null
     *@param lines the lines to appear in the tooltip
 	   *@return the full tooltip
     */
    public static String generateToolTip(String caption, String[] lines){
		    return generateMouseOver(caption, formatLines(lines), false);
    }     
		
    /** Creates a complete tooltip.       
	   * 
     *@param caption the css class of the tooltip, e.g. deliver_time; "tip" is used if null
	   *@param content the text to appear in the tooltip
     *@param additionalContent text appended after a line break
 	   *@return the full tooltip
     */
    public static String generateToolTip(String caption, String content, String additionalContent){
        return generateMouseOver(caption, content, additionalContent, false);
    }    

    /** Creates a complete tooltip.       
	   * 
     *@param caption the css class of the tooltip, e.g. deliver_time; "tip" is used if null
	   *@param content the text to appear in the tooltip
     *@param imageOnly if only an image is to be used, then a separate attribute is used to hold the text
 	   *@return the full tooltip
     */
    public static String generateToolTip(String caption, String content, boolean imageOnly){
			return generateMouseOver(caption, content,imageOnly);
    }
	
  	/** Creates a complete tooltip.       
	   *
     *@param caption the css class of the tooltip, e.g. deliver_time; "tip" is used if null
     *@param lines the lines to appear in the tooltip
     *@param imageOnly if only an image is to be used, then a separate attribute is used to hold the text
 	   *@return the full tooltip
     */
    public static String generateToolTip(String caption, String[] lines, boolean imageOnly){
		    return generateMouseOver(caption, formatLines(lines), imageOnly);
    }    

    /** Creates a complete tooltip.       
   	 *
     *@param caption the css class of the tooltip, e.g. deliver_time; "tip" is used if null
	   *@param content the text to appear in the tooltip
     *@param additionalContent text appended after a line break
     *@param imageOnly if only an image is to be used, then a separate attribute is used to hold the text
 	   *@return the full tooltip
     */
    public static String generateToolTip(String caption, String content, String additionalContent, boolean imageOnly){
			return generateMouseOver(caption, content, additionalContent,imageOnly);
    }	
	
    /**
     * Creates the tooltip attributes to embed within a container:
     * title="text" (or alttip="text" for images) class="caption"
     * class = used by the css for the tooltip presentation, "tip" if no caption is given.
     */
    private static String generateMouseOver(String caption, String content, boolean imageOnly)
    {
			// Content and caption are appended without escaping, so a double quote inside them
			// ends the attribute early.
			StringBuffer result = new StringBuffer();      
			// For images the text goes in alttip instead of title, so the browser's own title
			// tooltip does not show.
			if (!imageOnly)
			{
				result.append(" title=\"").append(content).append("\"");
				// A null caption falls back to the "tip" CSS class.
				if (caption != null)
				{
					result.append(" class=\"").append(caption).append("\"");
				}
				else
				{
					result.append(" class=\"").append("tip").append("\"");
				}
			}
			else
			{
				result.append(" alttip=\"").append(content).append("\"");
				if (caption != null)
				{
					result.append(" class=\"").append(caption).append("\"");
				}
				else
				{
					result.append(" class=\"").append("tip").append("\"");
				}
			}
			return result.toString();
    }

    /**
     * Creates the tooltip attributes to embed within a container, with the
     * additional content on a new line:
     * title="text" (or alttip="text" for images) class="caption"
     * class = used by the css for the tooltip presentation, "tip" if no caption is given.
     */
    private static String generateMouseOver(String caption, String content, String additionalContent, boolean imageOnly){
        StringBuffer result = new StringBuffer();
        
        if (!imageOnly)
        {
            // A null additionalContent is appended as the text "null" after the line break.
            result.append(" title=\"").append(content).append("<br />").append(additionalContent).append("\"");
            if (caption != null)
            {
                result.append(" class=\"").append(caption).append("\"");
            }
            else
            {
                result.append(" class=\"").append("tip").append("\"");
            }
        }
        else
        {
            result.append(" alttip=\"").append(content).append("<br />").append(additionalContent).append("\"");
            if (caption != null)
            {
                result.append(" class=\"").append(caption).append("\"");
            }
            else
            {
                result.append(" class=\"").append("tip").append("\"");
            }
        }
        return result.toString();        
	}
  
  /** 
   * Takes an array of strings and separates them out with line breaks.
   * For multiple line tooltips
   */
    public static String formatLines(String[] lines){
		    StringBuffer result = new StringBuffer();
		
        // A null or empty array gives an empty string; a single line gets no break. For example
        // {"a","b"} gives "a<br />b".
        if ((lines != null) && (lines.length > 0)){
            result.append(lines[0]);
            for (int i = 1; i < lines.length; i++){
                result.append("<br />").append(lines[i]);//append with html line breaks IF there are multiple lines
		        }		  
        }
        return result.toString();
    }

	/**
	 * Null fields are left out, but the break before store location or suburb is still added when
	 * earlier fields are null, so the result can start with "<br />".
	 */
	public static String formatLines(String customerNumber, String storeLocation, String suburb){

	    StringBuffer result = new StringBuffer();

	    if(null != customerNumber)
	        result.append("CUSTOMER NUMBER : " + customerNumber);
		
		if(null != storeLocation){
			result.append("<br />");
			result.append("STORE LOCATION : " + storeLocation);
		}
	    
		if(null != suburb){
			result.append("<br />");
			result.append("SUBURB : " + suburb);
	    }
	    return result.toString();

	} 
}
