package com.quaronor.alm.util.ui;

import com.quaronor.core.mvc.FieldBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActionHelper
{
	/**
	 * Determines which ROWS of the passed array have been flagged as <code>true</code> and 
	 * returns a list for their RELATIVE (non-descending or descending) indexes.
	 * 
	 * @param items the items in the table
	 * @param descending whether or not to return the indexes in descending order
	 * 
	 * @return the relative indexes of selected items or an empty list if none selected
	 */
	public static List determineSelectedIndexes(FieldBase.BooleanProperty[] items, boolean descending) 
	{
		// A null array and a selection with no ticked rows both return a new empty list.
		if( items != null )
		{
			List selectedIndexes = new ArrayList();
			// The index counts only unselected rows. A selected row gets the number of unselected
			// rows before it minus one, so rows [true,false,true] give [-1,0].
			int currentIndex = -1;
			for(int j = 0; j < items.length; j++) 
			{
				FieldBase.BooleanProperty item = items[j];
				if(item.internalValue()) 
				{
					selectedIndexes.add(new Integer(currentIndex));
				} 
				else 
				{
					currentIndex++;
				}
			}
	
			if(!selectedIndexes.isEmpty()) 
			{
				if(descending) 
				{
					// Descending order lets callers remove rows from the end first, so earlier
					// indexes are not shifted.
					Collections.reverse(selectedIndexes);
				}
				return selectedIndexes;
			}			
		}
		return new ArrayList( 0 );
	}
}
