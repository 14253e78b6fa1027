/*
 * Builds a supplier sales and stock report as an .xls workbook and sends it as a download in the
 * HTTP response. perform first checks that the logged-in rep is a head-office rep who may view
 * stock on hand. It then resolves the supplier and any child suppliers, loads the per-product
 * stock map and the sales rows, and hands them to TemplateExport. TemplateExport gathers the
 * non-null rows, the file and sheet names and the header details. exportTemplate lays out a title
 * block, a heading row and one row per product, working out stock in cartons and weeks of cover,
 * and writes the workbook straight to the response.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.BranchIdsWrapper;
import com.quaronor.alm.mvc.uifields.DisplaySoh;
import com.quaronor.alm.mvc.uifields.ProductSohWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierLo40Wrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.BranchId;
import com.quaronor.model.field.DataLoadTimeStamp;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.ProductSohViewWrapper;
import com.quaronor.model.segment.db.ProductSoh;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierLo40;
import com.quaronor.util.system.Log;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class GenerateLo40Excel extends HttpActionBase
{
	/**
	 * Branch passed to the sales-row query; its value is read with no null check, so it must be
	 * bound.
	 */
	public BranchId branchId;
	/**
	 * pillarId and stateId, when left unset, default to the values in the selected supplier's key
	 * inside perform.
	 */
	public PillarId pillarId;
	public StateId stateId;
	public SupplierLo40Wrapper supplierLo40Wrapper;
	public BranchIdsWrapper branchIdsWrapper;
	public ProductSohWrapper productSohWrapper;
	/**
	 * Shown as the SOH extract date in the header block; the cell is left blank when this is null.
	 */
	public DataLoadTimeStamp stocktimeStamp;
	public SupplierWrapper supplier;
	/**
	 * fileName and sheetName are overwritten by TemplateExport before export, so any bound value
	 * is replaced.
	 */
	public String fileName;
	public String sheetName;
	/**
	 * Passed to response.setBufferSize before the workbook is written.
	 */
	public static final int MINIMUM_BUFFER_SIZE = 4072;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
	public DisplaySoh displaySoh;

	@Override
	public ActionTarget perform() throws MetException {
		
		try
		{
			//security check
	        SupplierRepService supplierRepService = new SupplierRepService();
	        // Both checks must pass: failing either one raises MvcSecurityException before any
	        // data is loaded.
	        boolean isHOSupplierRep =supplierRepService.isHOSupplierRep(this.suppRepLoggedInWrapper);
	        boolean displaySohFlag = supplierRepService.displaySoh(this.displaySoh);
	        if((!isHOSupplierRep) || (!displaySohFlag)){
	     		throw new MvcSecurityException("Unauthorized access");
	    	}				
					
			// From here on the supplier key is read without a check, so a supplier must be bound
			// for the report to be built.
			Supplier supplierObj = null;
			if (this.supplier != null)
				supplierObj = (Supplier)this.supplier.getValue();

			SupplierRepProductService service = new SupplierRepProductService();
			ArrayList<SupplierLo40> suppLo40; 
			
			if(this.pillarId == null && supplierObj != null)
				this.pillarId = supplierObj.getSupplierKey().pillarId;
			
			if(this.stateId == null && supplierObj != null)
				this.stateId = supplierObj.getSupplierKey().stateId;
			
			ProductSohViewWrapper productViewSohWrapper = null;
			
			SupplierService supplierService = new SupplierService();
			// A null result means the supplier has no children and is queried by its own id;
			// otherwise the whole child id list is used for both stock and sales queries.
			List supplierChildIds = supplierService.findChildSupplierIds(supplierObj.getSupplierKey().pillarId, supplierObj.getSupplierKey().stateId, supplierObj.getSupplierKey().supplierId);
			suppLo40 = null; 
			
			if(supplierChildIds == null)
			{
				productViewSohWrapper = service.findAllProductStock(supplierObj.getSupplierKey().pillarId.internalValue(), supplierObj.getSupplierKey().stateId.internalValue(), supplierObj.getSupplierKey().supplierId.internalValue());
				// The stock query always uses the supplier's key, while the sales query uses the
				// pillar and state fields, which may come from the request.
				suppLo40 = service.findSupplierLo40List(this.pillarId.internalValue(), this.stateId.internalValue(), supplierObj.getSupplierKey().supplierId.internalValue(), this.branchId.internalValue());
			}
			else
			{
				productViewSohWrapper = service.findAllProductStock(supplierObj.getSupplierKey().pillarId.internalValue(), supplierObj.getSupplierKey().stateId.internalValue(), supplierChildIds);
				suppLo40 = service.findSupplierLo40List(this.pillarId.internalValue(), this.stateId.internalValue(), supplierChildIds, this.branchId.internalValue());
			}
			// Maps a product id to an inner map of branch id to ProductSoh; exportTemplate looks
			// up stock for each row this way.
			HashMap productSoh = productViewSohWrapper.getProductSohViewMap();
			this.productSohWrapper= new ProductSohWrapper(productSoh);
			ArrayList<BranchId> branchIds = service.findBranchIds(supplierObj.getSupplierKey().pillarId.internalValue(), supplierObj.getSupplierKey().stateId.internalValue());
			this.branchIdsWrapper = new BranchIdsWrapper(branchIds);
			
			// The workbook is written to the response inside this call, which is why perform
			// returns null rather than an action target.
			TemplateExport(suppLo40, supplierObj, productSoh);
		}
		 catch (MvcSecurityException e) 
		{
        	// Security failures are rethrown as their own type so they are not turned into the
        	// generic stock-lookup MetException below; any other failure, including the
        	// RuntimeException from the export methods, is wrapped there.
        	throw new MvcSecurityException (e);
      	}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new MetException("Failed to locate Stock for Products!", e);
		}
		return null;
	}
	public void TemplateExport(ArrayList suppLo40,Supplier suppObj, HashMap productSoh)
	{
		try{
			SupplierLo40 item=null ;
			List <SupplierLo40> data = new ArrayList<SupplierLo40>();
			List headings = new ArrayList();
			List <SupplierLo40> headings2 = new ArrayList<SupplierLo40>();
			// For supplier id "ABC" the download is named "ExcelABC.xls" and the sheet "ABC".
			String filenm = "Excel" +suppObj.getSupplierKey().supplierId.internalValue()+".xls";
			this.fileName=filenm;
			String sheet = suppObj.getSupplierKey().supplierId.internalValue();
			this.sheetName=sheet;
			String branchName = null;
			DataLoadTimeStamp salesExtractDate = null; 
			DataLoadTimeStamp sohExtractDate = null;
			// With a null or empty list, headings and data stay empty, so only the title and
			// supplier block are written, with a blank branch and blank dates.
			if(suppLo40 !=null && suppLo40.size() > 0 )
			{	
				headings.add("Code");
				headings.add("Description");	
				headings.add("Pack Qty");
				headings.add("Week 3");
				headings.add("Week 2");
				headings.add("Week 1");
				headings.add("Week TD");
				headings.add("WKS");
				headings.add("SOH");
				headings.add("SOO");
				headings.add("Supplier Id");
				
				for (int dataIndex=0; dataIndex<suppLo40.size();dataIndex++)
				{
					item = (SupplierLo40) suppLo40.get(dataIndex);
					if(item!=null)
						data.add(item);
					
					// Each pass overwrites branchName and the sales date, so the header shows the
					// values of the last row in the list.
					branchName = item.branchName.internalValue();
					salesExtractDate = item.extractDate;
					sohExtractDate = this.stocktimeStamp; 
				}
					
			}
			
          		this.exportTemplate(this.fileName, this.sheetName, headings, data, productSoh,branchName,salesExtractDate,sohExtractDate,suppObj);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
			
	}

	@SuppressWarnings("unchecked")
	public void exportTemplate(String fileName, String sheetName,List headings,List data, HashMap productSoh,String branchName, DataLoadTimeStamp salesExtractDate, DataLoadTimeStamp sohExtractDate, Supplier suppObj){
		try{
			NumberFormat nf = NumberFormat.getNumberInstance();
	        nf.setMaximumFractionDigits(2);
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet(sheetName);
			//create header font
			HSSFFont font1=wb.createFont();
			font1.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			HSSFCellStyle style1=wb.createCellStyle();
			font1.setFontHeightInPoints((short)12);
			font1.setFontName("Arial");
			style1.setFont(font1);
			style1.setWrapText(false);
			
			// Sheet layout: row 0 holds the title in column 2; rows 1 to 3 hold label/value pairs
			// in columns 0/2 and 6/8; row 4 is blank; row 5 holds the headings; data starts at row
			// 6.
			HSSFRow head = sheet.createRow((short)0);
			HSSFCell titlecell=head.createCell((short)2);
			titlecell.setCellValue("Supplier Sales and Stock Report");
			
			
			
			HSSFRow supplierRow= sheet.createRow((short)1);
			HSSFCell supNamLabel=supplierRow.createCell((short)0);
			supNamLabel.setCellValue("SupplierName :");
			
			
			HSSFCell supNamVal=supplierRow.createCell((short)2);
			supNamVal.setCellValue(String.valueOf(suppObj.supplierName.toString()));
			
			HSSFCell supIdLabel=supplierRow.createCell((short)6);
			supIdLabel.setCellValue("SupplierId :");
			
			HSSFCell supIdVal=supplierRow.createCell((short)8);
			supIdVal.setCellValue(String.valueOf(suppObj.getSupplierKey().supplierId.toString()));
			
			
			HSSFRow supStateinfo = sheet.createRow((short)2);
			HSSFCell stateLabel=supStateinfo.createCell((short)0);
			stateLabel.setCellValue("State :");
			
			HSSFCell stateVal=supStateinfo.createCell((short)2);
			stateVal.setCellValue(String.valueOf(suppObj.getSupplierKey().stateId.getShortName()));
			
			HSSFCell brLabel=supStateinfo.createCell((short)6);
			brLabel.setCellValue("Branch :");
			
			HSSFCell brval=supStateinfo.createCell((short)8);
			brval.setCellValue(branchName);
			
			HSSFRow salesDateNode = sheet.createRow((short)3);
			HSSFCell salesInLabel=salesDateNode.createCell((short)0);
			salesInLabel.setCellValue("Sales Extract Date :");
			
			HSSFCell salesDataval=salesDateNode.createCell((short)2);
			// The sales timestamp's text is parsed with the Date(String) constructor and shown in
			// Date.toString form, while the SOH date uses the timestamp's own getAsText.
			salesDataval.setCellValue(salesExtractDate == null ? "" : new Date(salesExtractDate.toString()).toString());
			
			HSSFCell sohDate=salesDateNode.createCell((short)6);
			sohDate.setCellValue("SOH Extract Date :");
			
			HSSFCell sohDataVal=salesDateNode.createCell((short)8);
			sohDataVal.setCellValue(sohExtractDate == null ? "" : sohExtractDate.getAsText());
			
			 // The title gets bold 12-point Arial; style2 below is bold Arial at the default size
			 // and is used only for the header labels.
			 titlecell.setCellStyle(style1);
			
			HSSFFont font=wb.createFont();
			font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			HSSFCellStyle style2=wb.createCellStyle();
			font.setFontName("Arial");
			style2.setFont(font);
			style2.setWrapText(false);
			
			
			supNamLabel.setCellStyle(style2);
			supIdLabel.setCellStyle(style2);
			stateLabel.setCellStyle(style2);
			brLabel.setCellStyle(style2);
			salesInLabel.setCellStyle(style2);
			sohDate.setCellStyle(style2);
			
			HSSFRow r = sheet.createRow((short) 5);
			// create the headers
			for (int i = 0; i < headings.size(); i++)
			{
				
				// Each heading cell gets a newly created bold 12-point Arial font and style.
				HSSFFont font3=wb.createFont();
				font3.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
				HSSFCellStyle style=wb.createCellStyle();
				
				font3.setFontHeightInPoints((short)12);
				font3.setFontName("Arial");
				style.setFont(font3);
				style.setWrapText(false);
				HSSFCell c = r.createCell((short) i);
				c.setCellValue(String.valueOf(headings.get(i)));
				
				
				// Format the value!
				c.setCellStyle(style);
				
				

			}
			
		  String CarUnits = null;   
		  int Cartons = 0;	
		  for (int m=0; m< data.size(); m++){
			    r = sheet.createRow((short) (m+6));
			  	//for cells
			    SupplierLo40 prod =(SupplierLo40) data.get(m);
				HashMap child1 = new HashMap();
	        	// Copying into a fresh map means a product with no stock entry yields an empty
	        	// map, so the branch lookup returns null and the row shows "N/A" instead of
	        	// failing.
	        	if(productSoh.get(prod.getSupplierLo40Key().productId)!=null)
	        		child1.putAll((HashMap) productSoh.get(prod.getSupplierLo40Key().productId));
	        	ProductSoh vProductSoh1 = (ProductSoh) child1.get(prod.getSupplierLo40Key().branchId);
	        	if(vProductSoh1!=null){
	        		int packQty = 0;
	        		int stock = 0;
	        		packQty = vProductSoh1.packQty.internalValue();
        			stock = vProductSoh1.stockOnHand.internalValue();
	        		// Worked example: stock 25 and pack 12 give Cartons 2 and Units 1, shown as
	        		// "2.1"; with pack 0, Cartons is the raw stock 25 and the text is "25.0".
	        		if(packQty >0)
	        			Cartons = stock / packQty ;
	        		else
	        			Cartons = stock;
	        		
	        		int Units = packQty > 0 ? stock -( Cartons * packQty ) : 0;
	        		CarUnits = Cartons +"."+ Units;
	        		
	        	}
	        	else
	        	{
	        		CarUnits = "N/A";
	        		// Resetting Cartons matters because it is declared outside the loop; without
	        		// the reset, a row with no stock would reuse the previous row's cartons in the
	        		// weeks calculation.
	        		Cartons = 0;
	        	}
	        	  String wks= null;
	        	    double week3 = 0;
	        	    double week2 = 0;
	        	    double week1 = 0;
	        	    
	        	    if(prod!=null)
	        	    {
	        	    	// Blank or missing week values count as 0 in the average, though the week
	        	    	// cells further down show "N/A" for them.
	        	    	if(prod.week3 != null && !prod.week3.internalValue().equals(""))
	        	    		week3 = Double.parseDouble(prod.week3.internalValue());
	        	    	if(prod.week2 != null && !prod.week2.internalValue().equals(""))
	        	    		week2 = Double.parseDouble(prod.week2.internalValue());
	        	    	if(prod.week1 != null && !prod.week1.internalValue().equals(""))
	        	    		week1 = Double.parseDouble(prod.week1.internalValue());
	        	    }
	        	    
	        	    double avg =((week3+week2+week1)/3);
	        	    java.text.NumberFormat nfp = java.text.NumberFormat.getInstance();
	        	    // Flooring the average at 1 prevents division by zero; with no sales, weeks of
	        	    // cover equals the carton count.
	        	    if(avg<1)
	        	    	avg = 1;
	        	    
	        	    // Example: weeks 3, 6 and 9 average 6, so 2 cartons give 0.333, formatted to
	        	    // one decimal as "0.3".
	        	    double Wks = Cartons/avg;
	        	    
	        	    // Above 9.9 the value is rounded up instead, so 12.4 gives "13.0" through
	        	    // Math.ceil, and that string is parsed back to 13 below.
	        	    if(Wks>9.9){
	        	      nfp.setMinimumFractionDigits(0);
	        	      nfp.setMaximumFractionDigits(0);
	        	      wks = String.valueOf(java.lang.Math.ceil(Wks));
	        	    }else{
	        	      nfp.setMinimumFractionDigits(1);
	        	      nfp.setMaximumFractionDigits(1);
	        	      wks = nfp.format(Wks);
	        	    }
			  
			    // l is the running column index; every branch below creates exactly one cell, so
			    // the 11 data cells line up with the 11 headings.
			    int l=0;

			    String desc =prod.prodDesc.toString();
			    HSSFCell cell = r.createCell((short) l++);
			    cell.setCellValue(prod.getSupplierLo40Key().productId.internalValue());
			    
			    HSSFCell cell1 = r.createCell((short) l++);
			    cell1.setCellValue(desc);
			    if(prod.pactQty !=null)
			    {
			    	 cell = r.createCell((short) l++);
			         // Pack Qty, the week columns and SOO are written as numbers when present and
			         // as the text "N/A" otherwise.
			         cell.setCellValue(Double.parseDouble(prod.pactQty.toString()));
			    }
			    else
			    {
			    	cell = r.createCell((short) l++);
			        cell.setCellValue("N/A");
			    }
			    if(prod.week3 !=null && !prod.week3.internalValue().equals("") )
			    {
			    	cell = r.createCell((short) l++);
			        cell.setCellValue(Double.parseDouble(prod.week3.internalValue()));
			    }
			    else
			    {
			    	cell = r.createCell((short) l++);
			        cell.setCellValue("N/A");
			    }
			    
			    if(prod.week2 !=null && !prod.week2.internalValue().equals(""))
			    {
			    	 cell = r.createCell((short) l++);
			         cell.setCellValue(Double.parseDouble(prod.week2.internalValue()));
			    }
			    else
			    {
			    	cell = r.createCell((short) l++);
			        cell.setCellValue("N/A");
			    }
			    
			    if(prod.week1 !=null && !prod.week1.internalValue().equals("") )
			    {
			    	 cell = r.createCell((short) l++);
			         cell.setCellValue(Double.parseDouble(prod.week1.internalValue()));
			    }
			    else
			    {
			    	cell = r.createCell((short) l++);
			        cell.setCellValue("N/A");
			    }
			    
			    if(prod.weektd !=null && !prod.weektd.internalValue().equals(""))
			    {
			    	 cell = r.createCell((short) l++);
			         cell.setCellValue(Double.parseDouble(prod.weektd.internalValue()));
			    }
			    else
			    {
			    	cell = r.createCell((short) l++);
			        cell.setCellValue("N/A");
			    }
			    
			    cell = r.createCell((short) l++);
		        cell.setCellValue(Double.parseDouble(wks));
			    
			    cell = r.createCell((short) l++);
			    // The SOH column holds the cartons.units text built above, or "N/A" when no stock
			    // record was found for this branch.
			    cell.setCellValue(CarUnits);
			    if(prod.oosCases !=null && !prod.oosCases.internalValue().equals(""))
			    {
			    	cell = r.createCell((short) l++);
			        cell.setCellValue(Double.parseDouble(prod.oosCases.internalValue()));
			    }
			    else
			    {
			    	cell = r.createCell((short) l++);
			        cell.setCellValue("N/A");
			    }
			    
			    cell = r.createCell((short) l++);
			    cell.setCellValue(prod.getSupplierLo40Key().supplierId.internalValue());
			    
		  }

		  // Headers and buffer size are set before anything is written to the output stream, as
		  // the servlet API requires for setBufferSize.
		  response.setContentType("application/xls");
          response.addHeader( "Content-Disposition", "attachment; filename=" + fileName );
          response.setBufferSize( MINIMUM_BUFFER_SIZE );
          wb.write(response.getOutputStream());
          
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Log.error(this, "ExcelHelper unable to create excel template.");
			throw new RuntimeException("ExcelHelper unable to create excel template.", e);
		}
			
		
		
	}
	/**
	 * Returns false, so the rep and display checks at the start of perform are the only guard this
	 * class applies itself.
	 */
	@Override
	public boolean requiresAuthentication() {
		return false;
	}
}
