/*
 * Holds fixed lookup tables for UI selectors as constants of an interface, so every field is
 * implicitly public, static and final. Each table is an array of two-element rows, with the value
 * first and its display label second.
 */
package com.quaronor.alm.util.ui;

import com.quaronor.model.field.StateId;

import java.util.Calendar;

public interface ReferenceData
{
    // Valid territories
    static final String[][] TERRITORIES = new String[][]
    {   
        {StateId.NSW.internalValue(), StateId.NSW.getLongName()},
        {StateId.VIC.internalValue(), StateId.VIC.getLongName()},
        {StateId.QLD.internalValue(), StateId.QLD.getLongName()},
        {StateId.SA.internalValue(), StateId.SA.getLongName()},
        {StateId.NT.internalValue(), StateId.NT.getLongName()},
        {StateId.WA.internalValue(), StateId.WA.getLongName()},
        {StateId.TAS.internalValue(), StateId.TAS.getLongName()},
        {StateId.ACT.internalValue(), StateId.ACT.getLongName()}
    };

	/**
	 * Values are line counts as strings, listed from 200 down to 20.
	 */
	static final String[][] PAGING_LINES = new String[][] {{"200","200 Lines"},{"100","100 Lines"},{"80","80 Lines"},{"60","60 Lines"},{"40","40 Lines"},{"20","20 Lines"}};
	
	/**
	 * Keys are Calendar month constants, which are zero-based, so the row keyed "0" is "Jan" and
	 * the row keyed "11" is "Dec".
	 */
	static final String[][] INDEX_TO_SHORT_MONTHS = new String[][] {{Integer.toString(Calendar.JANUARY),"Jan"},{Integer.toString(Calendar.FEBRUARY),"Feb"},{Integer.toString(Calendar.MARCH),"Mar"},
																	{Integer.toString(Calendar.APRIL),"Apr"},{Integer.toString(Calendar.MAY),"May"},{Integer.toString(Calendar.JUNE),"Jun"},
																	{Integer.toString(Calendar.JULY),"Jul"},{Integer.toString(Calendar.AUGUST),"Aug"},{Integer.toString(Calendar.SEPTEMBER),"Sep"},
																	{Integer.toString(Calendar.OCTOBER),"Oct"},{Integer.toString(Calendar.NOVEMBER),"Nov"},{Integer.toString(Calendar.DECEMBER),"Dec"}};
																	
	// Territories + NZ option
	static final String[][] TERRITORIESNZ = new String[][]
	{   
		{StateId.NSW.internalValue(), StateId.NSW.getLongName()},
		{StateId.VIC.internalValue(), StateId.VIC.getLongName()},
		{StateId.QLD.internalValue(), StateId.QLD.getLongName()},
		{StateId.SA.internalValue(), StateId.SA.getLongName()},
		{StateId.NT.internalValue(), StateId.NT.getLongName()},
		{StateId.WA.internalValue(), StateId.WA.getLongName()},
		{StateId.TAS.internalValue(), StateId.TAS.getLongName()},
		{StateId.ACT.internalValue(), StateId.ACT.getLongName()},
		{StateId.NZ.internalValue(), StateId.NZ.getLongName()}
	};

    /**
     * Each row holds a field name followed by its label.
     */
    static final String[][] IBA_SEARCH = new String[][]
    {
        {"customerID","Customer ID"},
        {"storeName","Store Name"}
    };	
    
    /**
     * File extensions without the dot, each paired with the label shown for that Excel format.
     */
    static final String[][] FILE_TYPES = new String[][]
    {
        {"xls","Excel 97-2003 Workbook (*.xls)"},
        {"xlsx","Excel 2007-2013 Workbook (*.xlsx)"}
    };	    
}
