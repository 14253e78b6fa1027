/*
 * Computes one page of a list of dataSize items in the constructor: rows per page, number of
 * pages, the current page and inclusive start and end indexes. The getters only read these values.
 */
package com.quaronor.alm.util.ui;

import com.quaronor.alm.mvc.FieldMaps;
import com.quaronor.core.mvc.ui.HttpAdapter;

import javax.servlet.http.HttpServletRequest;

public class PagingHelper
{
	/**
	 * The mobile flag or a request value replaces it.
	 */
	private int pageRows = ALMUIConstants.DEFAULT_PAGING_ROWS;
	private int pageNumber = 1;
	private int numberOfPages = 1;

	private int startIndex = 0;
	private int endIndex = -1;

	private int dataSize = 0;

	public PagingHelper( HttpServletRequest request, int dataSize )
	{
		this( request, dataSize, false );
	}

	public PagingHelper( HttpServletRequest request, int dataSize, boolean mobileFlag )
	{
		if (mobileFlag) {
			pageRows = ALMUIConstants.MOBILE_DEFAULT_PAGING_ROWS;
		}

		this.dataSize = dataSize;

		// work out the relevant page number RELATIVE TO ALL DATA in immutable displayer
		Integer pageRws = (Integer)HttpAdapter.getAttributeValue( request, FieldMaps.pageRows );
		// A pageRows request attribute overrides both the default and the mobile row count.
		if( pageRws != null )
			pageRows = pageRws.intValue();

		// With no data, pageNumber and numberOfPages stay 1, and start 0 with end -1 makes a loop
		// from start to end run zero times.
		if( dataSize != 0 )
		{
			// For example, 250 items at 100 rows gives ceil(2.5) = 3 pages.
			if( dataSize > pageRows )
				numberOfPages = (int)Math.ceil( (double)dataSize / (double)pageRows );
	
			Integer pageNo = (Integer)HttpAdapter.getAttributeValue( request, FieldMaps.pageNumber );
			if( pageNo != null )
				pageNumber = Math.min( numberOfPages, pageNo.intValue() );

			startIndex = ( pageNumber - 1 ) * pageRows;
			// The end index is inclusive. On page 3 of 250 items at 100 rows, start is 200 and end
			// is min(250, 300) - 1 = 249.
			endIndex = Math.min( dataSize, startIndex + pageRows ) - 1;
		}
	}

	public int getNumberOfPages()
	{
		return numberOfPages;
	}

	public int getPageNumber()
	{
		return pageNumber;
	}

	public int getPageRows()
	{
		return pageRows;
	}

	public boolean canPagePrevious()
	{
		return pageNumber > 1;
	}

	public boolean canPageNext()
	{
		return pageNumber < numberOfPages;
	}

	public int getEndIndex()
	{
		return endIndex;
	}

	public int getStartIndex()
	{
		return startIndex;
	}

	public int getDataSize()
	{
		return dataSize;
	}
}
