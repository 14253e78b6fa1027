/*
 * Builds an .xls workbook of per-store customer ratings for one supplier and streams it as a file
 * download through the action's response. perform lets in only head-office supplier reps of IBA
 * suppliers. It resolves the supplier, quarter, ratings map and eligible categories, then hands
 * them to exportTemplate, which does all the writing. exportTemplate widens the columns, has
 * configureSupplierInfo fill rows 0 to 3 and configureHeadings fill rows 4 and 5, then writes one
 * data row per map entry from row 6, or a message when there is no data. The width loop, the
 * heading list and the data rows each walk the same category list with the same flags, so each
 * category adds one cell per subcategory (or one audit cell) plus at most one literage or sales
 * cell; changing one walk alone misaligns the sheet.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.IsSearch;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.dao.dto.VIBASupplierRating;
import com.quaronor.model.field.IBASearch;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.Litres;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.Sales;
import com.quaronor.model.field.SelectedQuarterId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.StateIdIBA;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VIBACategories;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * perform reads its inputs from the public fields and writes the response itself, returning no
 * target.
 */
public class GenerateIBARatingsExcelNoSpot extends HttpActionBase
{  
    // ================================================================================ 
    // Members
    // ================================================================================ 
    
	public StateId				         stateId;
    public SelectedQuarterId 			 selectedQuarterId;
    public SupplierWrapper               supplier;
    public StateIdIBA					stateIdIBA;
    /**
     * Store ids copied into the search criteria only when isSearch is true.
     */
    public StoreId[]		    		storeId ;
    public IsSearch						isSearch;
    
    /**
     * Title text placed in row 0, column 2.
     */
    private static final String IBA_REWARDS_RATINGS 			= "IBA Rewards Ratings";
    
    private static final String SUPPLIER_NAME = "SupplierName :";
    private static final String STATE = "State :";
    
    private static final String COLUMN_HEADER_CUSTOMER 			= "CUSTOMER";
    private static final String COLUMN_HEADER_CUSTOMER_NUMBER 	= "CUSTOMER NUMBER";
    private static final String COLUMN_HEADER_BRAND 			= "BRAND";
    private static final String COLUMN_HEADER_STORE_LOCATION 	= "STORE LOCATION";
    
    private static final String COLUMN_HEADER_SUBURB 			= "SUBURB"; 
    private static final String COLUMN_HEADER_FOCUS_AUDIT 		= "KEY RETAIL AUDIT %";
    private static final String COLUMN_HEADER_FOCUS_LITERAGE 		= "KEY RETAIL LITERAGE";
    private static final String COLUMN_HEADER_FOCUS_SALES 		= "KEY RETAIL SALES";
   
    private static final String COLUMN_HEADER_RATED 			= "RATED";
    
    /**
     * Only the starting capacity of the column-heading list; the list grows past it when
     * categories add columns.
     */
    private static final int NO_OF_COLUMNS = 8;
    
    private static final String RATINGS_NOT_AVAILABLE			= "No customer ratings information found";
    /**
     * Passed to setBufferSize before the workbook is written.
     */
    private static final int MINIMUM_BUFFER_SIZE 				= 4072;
    
    /**
     * A non-empty value that differs from the wrapped supplier's id makes perform report on the
     * child supplier found for it.
     */
    public SupplierId					supplierId;
	public SuppRepLoggedInWrapper 		suppRepLoggedInWrapper;
	public IBASupplier					ibaSupplier;  // IBA Supplier or Not
    
    @SuppressWarnings("unchecked")
	public ActionTarget perform()throws MetException
    {
		// check if user logged in is a head office supplier rep and an IBA supplier
    	try {
			SupplierRepService supplierRepService = new SupplierRepService();
			// Both checks run before any data access; failing either ends in MvcSecurityException.
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
    		IBASupplierService ibaSupplierService = new IBASupplierService();
			boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
			if (isHOSupplierRep && isIBASupplierFlag) {
			
	        	// get supplier from the wrapper
	        	Supplier supplierObj = null;
	        	if (supplier != null)
	        		supplierObj = (Supplier) supplier.getValue();

	        	// if view of another supplier is requested
	        	if (supplierId != null && !supplierId.internalValue().equals("") && !supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue()))
	        	{
	        		SupplierService suppService = new SupplierService();
	        		supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
	        	}
	        	
        		// Selected / current Quarter information
	        	IBAQuarterConf ibaQuarterConf = null;
	        	// An explicit quarter is looked up by its id; with none, the no-argument lookup is
	        	// used.
	        	if (selectedQuarterId != null)
	        	{
		        	QuarterId quarterId = new QuarterId (selectedQuarterId.internalValue());
		        	ibaQuarterConf = ibaSupplierService.findQuarterInfo(quarterId);
	        	}
	        	else 
        		{
		        	ibaQuarterConf = ibaSupplierService.findQuarterInfo();
        		}

	        	// Map containing customers and their ratings
	        	Map ibaSupplierRatingMap = null;	
	        	// Run searching only if isSearch value is true
	        	if(isSearch != null && isSearch.internalValue()){
        			// Searching replaces the stateId field with the IBA state value, so the
        			// ratings query, the category lookup and the file name all use that state.
        			stateId = new StateId (stateIdIBA.internalValue());
        			IBASearch ibaSearch = new IBASearch();
        			
        			ibaSearch.setStoreId(storeId );
        			ibaSupplierRatingMap = ibaSupplierService.supplierRatings(stateId, supplierObj, ibaQuarterConf, ibaSearch);
	        	} else {
	        		// Without a search, the stateId field is used as supplied and no search
	        		// criteria are passed.
	        		ibaSupplierRatingMap = ibaSupplierService.supplierRatings(stateId, supplierObj, ibaQuarterConf, null);
	        	}	
	        	
	        	// Eligible categories, looked up only when there are ratings
	        	List ibaRewardsCatSegmentList = null;
	        	// An empty or null map leaves the list null. exportTemplate then writes the
	        	// no-data message instead of rows, so its row loop never walks a list skipped
	        	// here.
	        	if (ibaSupplierRatingMap != null && ibaSupplierRatingMap.size() > 0)
	        	{
	        		ibaRewardsCatSegmentList = ibaSupplierService.getEligibleCategories(supplierObj, stateId, ibaQuarterConf);
	        	}

	        	/**
	        	 * Call the method to export the template
	        	 */
	        	exportTemplate(ibaRewardsCatSegmentList, ibaSupplierRatingMap, stateId, supplierObj);
	        	
	        	// Return null, as outputstream has already been written to
	        	return null;
			}else {
				 throw new MvcSecurityException("Unauthorized access");
			}
    	}catch (MvcSecurityException e) {
			// Caught before the generic handler and rethrown as the same type, so a security
			// failure is not reported as MetException.
			throw new MvcSecurityException(e);
        } catch (Exception e) {
        	// Any other failure, including the RuntimeException from exportTemplate, is wrapped as
        	// MetException.
        	throw new MetException("Failed to generate IBA customers ratings excel!", e);
        }
    	
    }

    // ================================================================================ 
    /**
     * Generate the customer ratings excel and write it to the response
     * 
     */
    // ================================================================================ 
    private void exportTemplate(List ibaRewardsCatSegmentList, Map data, StateId stateId, Supplier supplier)
    {
    	try
    	{
    		// construct excel filename
    		String fileName = "Excel_" + supplier.getSupplierKey().supplierId.internalValue() + "_" + stateId.getShortName() + "_" + "Ratings" + ".xls";
    		
    		// excel spreadsheet name
    		String sheetName = supplier.getSupplierKey().supplierId.internalValue();
 
    		// Create a new Workbook
    		HSSFWorkbook wb = new HSSFWorkbook();
    		// Create a new sheet
    		HSSFSheet sheet = wb.createSheet(sheetName);
    		// Set initial page columns width 
    		sheet.setColumnWidth((short) 0, (short) 9000);
    		// Widths are in POI units of 1/256 of a character; columns 0 to 4 hold customer,
    		// number, brand, location and suburb.
    		sheet.setColumnWidth((short) 1, (short) 3000);
    		sheet.setColumnWidth((short) 2, (short) 4000);
    		sheet.setColumnWidth((short) 3, (short) 6000);
    		sheet.setColumnWidth((short) 4, (short) 6000);
    		
    		// columnCount is advanced before each width is set, so the first width set by the loop
    		// is for column 6.
    		short columnCount = 5;
    		if (ibaRewardsCatSegmentList != null){

    			// Iterates through the IBARewardsCatSegment list to size the category columns
	    		Iterator categoryHeadingIter = ibaRewardsCatSegmentList.iterator();
	    		while (categoryHeadingIter.hasNext())
	    		{
	    			VIBACategories categoryRatingSeg = (VIBACategories) categoryHeadingIter.next();
	    			// A category with subcategories gets one column per subcategory; without them
	    			// it gets a single audit column.
	    			if(categoryRatingSeg.getSubCategory() != null) {
	    				
			    		Iterator subCategoryFocusIter = categoryRatingSeg.getSubCategory().iterator();
			    		while (subCategoryFocusIter.hasNext()) {
			    			VIBACategories subCategoryRatingSeg = (VIBACategories) subCategoryFocusIter.next();
			    			columnCount++; 
			    			sheet.setColumnWidth(columnCount, (short) 3000);
			    		}
	    			} else {
	    				columnCount++; 
	    				sheet.setColumnWidth(columnCount, (short) 3000);    		
		    		}
	    				
	    			// Literage categories add a column only when category sales is off; other
	    			// categories add one only when supplier sales is on.
	    			if(categoryRatingSeg.getIrcLiterage().internalValue()){
	    				if(categoryRatingSeg.getIrsCategorySales().internalValue()){
	    					
	    					
	    				} else {
	    					columnCount++; 
	    					sheet.setColumnWidth(columnCount, (short) 3000);
	    				}
	    			} else {
	    				if(categoryRatingSeg.getIrsSupplierSales().internalValue()){
	    					columnCount++; 
	    					sheet.setColumnWidth(columnCount, (short) 3000);
	    				}
	    			}
	    		}
    		}

    		// With K category columns the loop leaves columnCount at 5+K. That is the index of the
    		// RATED cell in the data rows, so this sizes that column, or column 5 when there are
    		// no categories.
    		sheet.setColumnWidth(columnCount, (short) 3000);
    		
    		// Headers are written after the widths and before the data rows, which start at row 6
    		// just below the column headings.
    		configureSupplierInfo(stateId, supplier, wb, sheet);
     		configureHeadings(wb, sheet, ibaRewardsCatSegmentList);

    		HSSFRow row = null;
    		if (data!=null && data.size()>0)
    		{
    			// multiple rows
	    		// get all entries in list and populate formatted excel sheet with customer ratings
	    		Set keySet = data.keySet();
	    		Iterator iterator = keySet.iterator();
	    		int rowCount = 0;
	    		while ( iterator.hasNext() ) {
	                String storeId = (String) iterator.next();
		    		// The map key is the store id. Entries land on row 6 plus their position in
		    		// the map's iteration order.
		    		VIBASupplierRating supplierRatingDto = (VIBASupplierRating) data.get(storeId);
	
		    		// Create a new row
		    		row = sheet.createRow((short) (rowCount+6));
		    		
		    		rowCount++;
		    		
		    		// reset column count
		    		int columnIndex = 0;
		    		
		    		// customer
		    		row.createCell((short) columnIndex++).setCellValue(supplierRatingDto.getIbsStoreName());
	
		    		// customer number
		    		row.createCell((short) columnIndex++).setCellValue(supplierRatingDto.getIbsAlmCustomerId());
		    		
		    		// brand
		    		row.createCell((short) columnIndex++).setCellValue(supplierRatingDto.getBrandName());
		    		
		    		// store location
		    		row.createCell((short) columnIndex++).setCellValue(supplierRatingDto.getIbsStreet());

		    		// suburb
		    		row.createCell((short) columnIndex++).setCellValue(supplierRatingDto.getIbsSuburb());
		    		
		    		// This store's ratings are keyed by category id text; the category list, not
		    		// this map, fixes the column order.
		    		Map mainCategoryRatingMap = supplierRatingDto.getCategoryRatingMap();
		    		
		    		// focus category column values
	        		Iterator categoryRatingIter = ibaRewardsCatSegmentList.iterator();
	        		while (categoryRatingIter.hasNext())
	            	{
	        			VIBACategories categoryRatingSeg = (VIBACategories) categoryRatingIter.next();
	
	        			// A category with no rating for this store still gets blank cells below,
	        			// keeping later columns under their headings.
	        			if (mainCategoryRatingMap.containsKey(categoryRatingSeg.getIrcCatId().getAsText()))
	    	    		{
	    	    			VIBASupplierRating mainCategoryRating = (VIBASupplierRating)mainCategoryRatingMap.get(categoryRatingSeg.getIrcCatId().getAsText());
		     				Map subCategoryRatingMap = mainCategoryRating.getSubCategoryRatingMap();
	    		     		// Subcategory ratings are written one cell each, in this map's
	    		     		// iteration order. Without them, a single focus cell holds the main
	    		     		// rating.
	    		     		if (subCategoryRatingMap != null && subCategoryRatingMap.size() > 0) {
	    		     			
		    		     		Set subCategoryKeySet = subCategoryRatingMap.keySet();
		    		     		Iterator subCategoryIterator = subCategoryKeySet.iterator();
		    		     		while (subCategoryIterator.hasNext()) {
		    		     			
		    		     			String subCatId = (String) subCategoryIterator.next();
		    		     			VIBASupplierRating subCatsupplierRatingDto = (VIBASupplierRating) subCategoryRatingMap.get(subCatId);
		    		     			// Create cell
		    		     			row.createCell((short) columnIndex++).setCellValue(subCatsupplierRatingDto.getIraFocusRat());
		    		     		}
	    		     		} else {
			     				// Create cell
			     				row.createCell((short) columnIndex++).setCellValue(mainCategoryRating.getIraFocusRat());
	    		     		}	
	       				
		    	     		// The literage choice here comes from the store's rating equalling Y,
		    	     		// while the category-sales and supplier-sales flags come from the
		    	     		// category list.
		    	     		if(mainCategoryRating.getIrcLiterage().equals("Y")){
		    	     			if(categoryRatingSeg.getIrsCategorySales().internalValue() == false){
		    	     				// Raw litres and sales values are wrapped in Litres or Sales
		    	     				// and their internal value is written.
		    	     				row.createCell((short) columnIndex++).setCellValue((new Litres(mainCategoryRating.getIraLitres()).internalValue()));
		    	     			} 
		    	     		} else {
		    	     			if(categoryRatingSeg.getIrsSupplierSales().internalValue()){
		    	     				row.createCell((short) columnIndex++).setCellValue((new Sales(mainCategoryRating.getIraSales())).internalValue());
		    	     			} 
		    	     		}
		    	     		
	        			} else {
	        				// Empty focus cell
		 					if (categoryRatingSeg.getSubCategory() != null) {
		 						for (VIBACategories subCategoryRatingSeg : categoryRatingSeg.getSubCategory()) {
		 							row.createCell((short) columnIndex++).setCellValue("");
		 						}
		 					} else {
		 						row.createCell((short) columnIndex++).setCellValue("");
		 					}
		 					// The blank branch repeats the literage and sales rules of the filled
		 					// branch, so both emit the same number of cells.
		 					if(categoryRatingSeg.getIrcLiterage().internalValue()){
		    	     			if(categoryRatingSeg.getIrsCategorySales().internalValue() == false){
		    	     				row.createCell((short) columnIndex++).setCellValue("");
		    	     			} 
		    	     		} else {
		    	     			if(categoryRatingSeg.getIrsSupplierSales().internalValue()){
		    	     				row.createCell((short) columnIndex++).setCellValue("");
		    	     			} 
		    	     		} 			        				
	        			}
	            	}
	        		
		    		// rated column values
		    		row.createCell((short) columnIndex++).setCellValue( ((supplierRatingDto.getIraRated()==null)?"N":supplierRatingDto.getIraRated()));
	    		}
    		}
    		else
    		{
    			// no data message row
	 			HSSFRow noDataRow = sheet.createRow((short) 5);
		    			
	    		// Normal Font
	    		HSSFFont noDataFont = wb.createFont();
	    		HSSFCellStyle noDataStyle = wb.createCellStyle();
	    		noDataFont.setColor((short)10); // set font color to red 
	    		noDataStyle.setFont(noDataFont);
	    		// Create a cell and put value in it.
	    		HSSFCell noDataCell = noDataRow.createCell((short) 0); 
	    		// With no ratings, a single message cell in column 0 of row 5 takes the place of
	    		// the data rows.
	    		noDataCell.setCellValue(RATINGS_NOT_AVAILABLE);
	    		// Set style to the cell
	    		noDataCell.setCellStyle(noDataStyle);
    		}
    		 		
    		// The content type and attachment disposition go out before the body, so the browser
    		// saves the download under fileName.
    		response.setContentType("application/xls");
    		response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
    		// The servlet API requires the buffer size to be set before any body content is
    		// written, so this must stay ahead of wb.write.
    		response.setBufferSize(MINIMUM_BUFFER_SIZE);
    		wb.write(response.getOutputStream());
    		
    	}
    	catch (Exception e)
    	{
    		// Any failure is logged and rethrown unchecked; perform wraps it as MetException.
    		Log.error(this, "ExcelHelper unable to create excel template.");
    		throw new RuntimeException("ExcelHelper unable to create excel template.", e);
    	}
    	
    }

    // ================================================================================ 
    /**
     * 
     * @param wb
     * @param sheet
     */
    // ================================================================================ 
    private final void configureHeadings(HSSFWorkbook wb, HSSFSheet sheet, List ibaRewardsCatSegmentList)
    {
    	// Category heading row
    	HSSFRow categoryHeadingRow = sheet.createRow((short) 4);

 		// Bold
 		HSSFFont font = wb.createFont();
 		// This bold, centred, wrapped style is shared by the category headings in row 4 and every
 		// column heading in row 5.
 		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
 		HSSFCellStyle style = wb.createCellStyle();
 		font.setFontHeightInPoints((short) 10);
 		font.setFontName("Arial");
 		style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
 		style.setFont(font);
 		style.setWrapText(true);
 			
 		// Column 4 of row 4 gets an empty styled cell; category headings start at column 5.
 		HSSFCell emptyCell = categoryHeadingRow.createCell((short) 4); // column with no text
 		emptyCell.setCellValue("");
 		emptyCell.setCellStyle(style);
 		
 		// i holds the column of the last category heading. Zero means none yet, so the first
 		// heading jumps to 5 and later ones advance from there.
 		short i = 0;
 		if (ibaRewardsCatSegmentList != null){
 			Iterator categoryHeadingIter = ibaRewardsCatSegmentList.iterator();
 			while (categoryHeadingIter.hasNext())
 			{
 				VIBACategories categoryRatingSeg = (VIBACategories) categoryHeadingIter.next();
 				if(categoryRatingSeg.getIrcLiterage().internalValue()){
	 				if(categoryRatingSeg.getIrsCategorySales().internalValue()){
	 					// Literage with category sales: one heading column and no extra step.
	 					if(i == 0  ){
	 						i+=5;
	 					} else {
	 						i++;
	 					}
	    				 
	    				HSSFCell cell = categoryHeadingRow.createCell((short) i);
	    		 		cell.setCellValue(categoryRatingSeg.getIrcCategoryName().internalValue());
	    		 		cell.setCellStyle(style);
	 				} else {
	 					if(i == 0  ){
	 						i+=5;
	 					} else {
	 						i++;
	 					}
	    				 
	    				// Literage without category sales: heading at i, then one extra step, so
	    				// the next heading skips a column; a first such category puts its heading
	    				// at 5 and the next at 7.
	    				HSSFCell cell = categoryHeadingRow.createCell((short) i);
	    				// An empty cell is also created two columns to the right of this heading.
	    				categoryHeadingRow.createCell((short) (i+2));
	    				i++;
	    		 		cell.setCellValue(categoryRatingSeg.getIrcCategoryName().internalValue());
	    		 		cell.setCellStyle(style);
	 				}
	 			} else {
	 				if(categoryRatingSeg.getIrsSupplierSales().internalValue()){
	 					if(i == 0  ){
	 						i+=5;
	 					} else {
	 						i++;
	 					}
	 					
	 					// Supplier-sales category: the extra increment leaves one column free
	 					// before the next heading.
	 					HSSFCell cell = categoryHeadingRow.createCell((short) i);
	 					i++;
	    		 		cell.setCellValue(categoryRatingSeg.getIrcCategoryName().internalValue());
	    		 		cell.setCellStyle(style);
	 				} else {
	 					if(i == 0  ){
	 						i+=5;
	 					} else {
	 						i++;
	 					}

				 		// Any other category takes one column, so the next heading goes to i+1.
				 		HSSFCell cell = categoryHeadingRow.createCell((short) i);
			 			cell.setCellValue(categoryRatingSeg.getIrcCategoryName().internalValue());
			 			cell.setCellStyle(style);
	 				}
	 			}
 				
 			}
 		}
 		
 		
    	// Row 5 holds one heading per data column, collected in a list in the same order the data
    	// cells are written.
    	HSSFRow subCategoryHeadingRow = sheet.createRow((short) 5);

    	List categorySubHeadingIter = new ArrayList(NO_OF_COLUMNS);
    	categorySubHeadingIter.add(COLUMN_HEADER_CUSTOMER);
    	categorySubHeadingIter.add(COLUMN_HEADER_CUSTOMER_NUMBER);
    	categorySubHeadingIter.add(COLUMN_HEADER_BRAND);
    	categorySubHeadingIter.add(COLUMN_HEADER_STORE_LOCATION);
     	categorySubHeadingIter.add(COLUMN_HEADER_SUBURB);
     	
    	if (ibaRewardsCatSegmentList != null){	
	    	Iterator categoryHeadingIter = ibaRewardsCatSegmentList.iterator();
	    	while (categoryHeadingIter.hasNext())
	    	{
	    		VIBACategories categoryRatingSeg = (VIBACategories) categoryHeadingIter.next();
	    		if(categoryRatingSeg.getSubCategory() != null) {
	    			
				    Iterator subCategoryFocusIter = categoryRatingSeg.getSubCategory().iterator();
				    while (subCategoryFocusIter.hasNext()) {
				    	VIBACategories subCategoryRatingSeg = (VIBACategories) subCategoryFocusIter.next();
				    	categorySubHeadingIter.add(subCategoryRatingSeg.getIrcCategoryName().internalValue());
				    }
	    		} else {
	    			// Categories without subcategories get a single audit-percentage heading.
	    			categorySubHeadingIter.add(COLUMN_HEADER_FOCUS_AUDIT);
	    		}
	    		if(categoryRatingSeg.getIrcLiterage().internalValue()){
	 				if(categoryRatingSeg.getIrsCategorySales().internalValue()){
		    				
	 				} else {
	 					categorySubHeadingIter.add(COLUMN_HEADER_FOCUS_LITERAGE);
	 				}
	    			
	 			} else {
	 				if(categoryRatingSeg.getIrsSupplierSales().internalValue()){
	 					categorySubHeadingIter.add(COLUMN_HEADER_FOCUS_SALES);
	 				} 
	 			}
	    	}
    	}
    	
    	// RATED is always the last heading, matching the last cell of each data row.
    	categorySubHeadingIter.add(COLUMN_HEADER_RATED);
    
    	// Heading j goes to column j, so positions depend only on list order.
    	for (int j=0; j < categorySubHeadingIter.size(); j++)
    	{
     		// Bold
     		HSSFFont subCategoryFont = wb.createFont();
     		subCategoryFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
     		HSSFCellStyle subCategoryStyle = wb.createCellStyle();
     		subCategoryFont.setFontHeightInPoints((short) 10);
     		subCategoryFont.setFontName("Arial");
     		subCategoryStyle.setFont(subCategoryFont);
     		subCategoryStyle.setWrapText(true);
    		
     		// col header
     		HSSFCell cell = subCategoryHeadingRow.createCell((short) j);
     		cell.setCellValue(String.valueOf(categorySubHeadingIter.get(j)));
     		// Each heading cell takes the bold, centred, wrapped style built for row 4.
     		cell.setCellStyle(style);
     		
    	}
     		
    }
    
    // ================================================================================ 
    /**
     * 
     * @param wb
     * @param sheet
     */
    // ================================================================================ 
    private final void configureSupplierInfo(StateId stateId, Supplier supplier, HSSFWorkbook wb, HSSFSheet sheet)
    {
    	// Supplier details heading/title row 1
 		// Bold
 		HSSFFont font = wb.createFont();
 		// Bold 12-point Arial, used for the title cell.
 		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
 		HSSFCellStyle style = wb.createCellStyle();
 		font.setFontHeightInPoints((short) 12);
 		font.setFontName("Arial");
 		style.setFont(font);
 		style.setWrapText(false);
 			
 		HSSFRow titleRow = sheet.createRow((short) 0);
 		HSSFCell cell = titleRow.createCell((short) 2);
 		cell.setCellValue(IBA_REWARDS_RATINGS);
 		cell.setCellStyle(style);

        
    	// Supplier details heading/title row 2
 		HSSFRow supplierRow = sheet.createRow((short) 1);
 		HSSFCell cellSupplier = supplierRow.createCell((short) 0);
 		cellSupplier.setCellValue(SUPPLIER_NAME);

 		HSSFCell cellSupplierName = supplierRow.createCell((short) 1);
 		// Row 1 puts its label in column 0 and the supplier name in column 1; row 2 follows the
 		// same layout with the state's long name.
 		cellSupplierName.setCellValue(supplier.supplierName.toString());
 	 
 		// Supplier details heading/title row 3
 		HSSFRow stateRow = sheet.createRow((short) 2);
 		HSSFCell cellState = stateRow.createCell((short) 0);
 		cellState.setCellValue(STATE);

 		HSSFCell cellStateName = stateRow.createCell((short) 1);
 		cellStateName.setCellValue(stateId.getLongName());

 		// Supplier details heading/title row 4 (spacer)
 		HSSFRow spacerRow = sheet.createRow((short) 3);
 		// Row 3 stays empty as a spacer between the supplier details and the headings.
 		spacerRow.createCell((short) 0); // column with no text
  		
 		// Bold label font
 		HSSFFont smallfont = wb.createFont();
 		smallfont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
 		HSSFCellStyle smallStyle = wb.createCellStyle();
 		smallfont.setFontName("Arial");
 		smallStyle.setFont(smallfont);
 		smallStyle.setWrapText(false);
 		
 		// Only the two labels get this bold Arial style; the values in column 1 keep the default
 		// style.
 		cellSupplier.setCellStyle(smallStyle);
 		cellState.setCellStyle(smallStyle);
    }
    
    // ================================================================================ 
    // Abstract/Overriden Methods
    // ================================================================================ 
    
    public boolean requiresAuthentication()
    {
        // No authentication is requested at this level; perform itself rejects callers who are not
        // head-office reps of an IBA supplier.
        return false;
    }
}
