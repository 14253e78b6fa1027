/*
 * Reads an uploaded spreadsheet of product codes with carton and unit quantities, adds the ordered
 * rows to the customer's basket, and turns that basket into one or more orders. perform runs
 * processFile first, which fills the parallel arrays productIds, orderCtnQtys and orderUnitQtys
 * from the first sheet. perform then builds basket requests from those arrays, gets the basket
 * held in basketWrapper through getBasket, and passes it to splitBaskets. splitBaskets groups the
 * booked lines into bonus, price override and turn-in baskets, creates an order for each non-empty
 * one, then creates an order for the remaining retail lines; the fields trnParentId and
 * currentOrder carry the parent id from one creation to the next. validate checks the uploaded
 * file name, and if processFile reports messages, perform returns to the upload target with them.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.OrderBasketWrapper;
import com.quaronor.alm.mvc.uifields.OrderWrapper;
import com.quaronor.alm.mvc.uifields.RefreshBasket;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.BasketService;
import com.quaronor.common.services.OrderService;
import com.quaronor.common.services.ProductService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.core.mvc.ui.MultipartRequest;
import com.quaronor.eai.util.ProductHelper;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.FileErrorAutoFilter;
import com.quaronor.model.field.FileErrorCorrupt;
import com.quaronor.model.field.FileErrorNotFound;
import com.quaronor.model.field.InvalidFormat;
import com.quaronor.model.field.MandatoryField;
import com.quaronor.model.field.MandatoryFields;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderLineStatus;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.SupplierRefCode;
import com.quaronor.model.field.TurnInParentId;
import com.quaronor.model.field.UploadFile;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.BasketProductViewCache;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.record.RecordFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Action that reads an uploaded order spreadsheet, adds its lines to the basket and creates the orders.
 *
 */
public class ExternalOrderConfirm extends HttpActionBase {
	
	//input
	public OrderBasketWrapper 	basketWrapper;
	/**
	 * Its value is cast to Customer in perform and getBasket and supplies the customer for product
	 * lookups, basket ownership checks and the request attributes.
	 */
	public CustomerWrapper		customerWrapper;
	/**
	 * Set to true only after a successful add, so the basket display refreshes when the page
	 * reloads.
	 */
	public RefreshBasket 		refreshBasket = new RefreshBasket();
	/**
	 * When set, getBasket copies the product views for the uploaded productIds from this catalog
	 * into the basket's product view cache.
	 */
	public Catalog              catalog;
	// output
	public OrderWrapper		order;

	/**
	 * Holds a MultipartRequest.File; validate checks its name and processFile reads its input
	 * stream.
	 */
	public UploadFile uploadedFile;
	
	/**
	 * Only header cells in columns 0 to 9 are searched, so a header placed in column 10 or later
	 * is not found.
	 */
	private static final int MAXIMUM_COL = 10;
	/**
	 * Any of the three names selects a column, compared case-insensitively, so "product" and
	 * "PRODUCT" both match; if two header cells match the same column kind, the later column wins
	 * because the scan overwrites the column number.
	 */
	private static final String PRODUCT_COLUMN_NAME_1 = "ALM Product Code";
	private static final String PRODUCT_COLUMN_NAME_2 = "Product";
	private static final String PRODUCT_COLUMN_NAME_3 = "Code";
	private static final String CTNS_COLUMN_NAME_1 = "Prod QTY Ctns";
	private static final String CTNS_COLUMN_NAME_2 = "Ctns";
	private static final String CTNS_COLUMN_NAME_3 = "Qty Ctns";
	private static final String UNITS_COLUMN_NAME_1 = "Prod QTY Units";
	private static final String UNITS_COLUMN_NAME_2 = "Units";
	private static final String UNITS_COLUMN_NAME_3 = "Qty Units";
	
	/** The productId */
	public ProductId[]           productIds;
	/** The ordered cartons quantities */
	public OrderCtnQty[]		 orderCtnQtys;
	/** The ordered units quantities */
	public OrderUnitQty[]		 orderUnitQtys;
	/** Web order id of the bonus order */
	public WebOrderId webOrderId;
	
	/**
	 * Returns EXTERNAL_ORDER_RESPONSE after adding to the basket and creating orders when
	 * processFile succeeds, otherwise ORDER_UPLOAD with processFile's messages.
	 */
	public ActionTarget perform() throws MetException
	{
		Log.debug(this, "*********** ExternalOrderConfirm.perform() start *************");
		// This must come first: processFile fills productIds, orderCtnQtys and orderUnitQtys with
		// one entry per accepted row, so index i below refers to the same spreadsheet row in all
		// three arrays.
		ServiceResult processResult = processFile();
		
		if(processResult.isOk()){
			List basketRequests = new ArrayList();
			OrderCtnQty orderCtnQty = null;
			OrderUnitQty orderUnitQty = null;
			
			HttpSession session = request.getSession();
			// The attribute is read and its internalValue used straight away, so this path expects
			// IsRetailSession to be present in the session; the value is passed on to addToBasket.
			IsRetailSession isRetailSession = (IsRetailSession) session.getAttribute("IsRetailSession");
			Log.debug(this, "******* ExternalOrderConfirm.perform() isRetailSession ="+isRetailSession.internalValue()+"******");
			// Collects the ids of rows with a quantity above zero, each followed by a comma, so
			// two such rows give "A,B," with a trailing comma.
			StringBuffer prodIds = new StringBuffer("");
			
			Customer customer = (Customer) customerWrapper.getValue();
			if (productIds != null)
			{
				for (int i = 0; i < productIds.length; i++)
				{
					orderCtnQty = orderCtnQtys[i];
					orderUnitQty = orderUnitQtys[i];
					// A row is sent to the basket when either quantity is a positive integer, so 0
					// cartons with 6 units qualifies.
					if (FieldUtility.isPositiveInteger(orderCtnQty) || FieldUtility.isPositiveInteger(orderUnitQty))
					{
						try
						{
							// Each qualifying row does its own product lookup for the customer;
							// only the first product view returned is used, to get the deal price
							// for the request.
							ProductService service = new ProductService();
							ProductViewWrapper productViewWrapper = service.findProduct(customer, productIds[i]);
							ProductView product = productViewWrapper.getProduct(0);

							// The row index i goes into the request so it stays tied to its
							// position in the uploaded arrays.
							basketRequests.add( new BasketRequest( productIds[i], orderCtnQty, orderUnitQty, ProductHelper.getUniversalDealIncGSTForProduct(product), i ) );
						}
						catch(Exception e)
						{
							// A failed lookup only leaves this row out of the basket requests; the
							// row can still be appended to prodIds below.
							Log.error(this, "Error while adding items to basket");
						}
						if(orderCtnQty.internalValue() > 0 || orderUnitQty.internalValue() > 0){
							prodIds.append(productIds[i].internalValue()+",");
						}
					}
				}
			}
			
			// With no qualifying rows the basket is left alone, but order creation further down
			// still runs on whatever basket basketWrapper holds.
			if ( !basketRequests.isEmpty() )
			{
				// Reuses the wrapped basket when it belongs to this customer, otherwise replaces
				// it with a new one.
				Basket basket = getBasket();
	
				BasketService service = new BasketService();

				// add the basket requests to the basket
				ServiceResult result = service.addToBasket(basket, basketRequests, isRetailSession.internalValue());

				// Refresh UserStats cache. Ensures stats right-hand column is updated with latest values
				UserStatsCache.updateUserStats(basket.getCustomer(), basket.getItemCount());

				// Error messages are copied for display, but perform still goes on to create
				// orders from the basket.
				if ( result.isInError() )
				{
					messages = result.getMessagesAsArray();
				}
				else {
					
					// force basket display to refresh when page refreshes
					refreshBasket.internalValue(true);
					// reset order quantities
					for ( int i=0;i < orderCtnQtys.length; i++){
						// After a successful add every quantity is replaced by a blank field, so
						// the arrays no longer hold the uploaded amounts.
						orderCtnQtys[i] = new OrderCtnQty();
						orderCtnQtys[i].setValue("");
						orderUnitQtys[i] = new OrderUnitQty();
						orderUnitQtys[i].setValue("");
					}
				}
			}
			// These attributes give the response page the customer id, state short name, session
			// id and the collected product ids.
			request.setAttribute("ADD_BASKET_CUSTOMER_ID", customer.customerId.internalValue());
			request.setAttribute("ADD_BASKET_STATE_ID", customer.stateId.getShortName());
			request.setAttribute("ADD_BASKET_SESSION_ID", request.getSession().getId());
			request.setAttribute("ADD_BASKET_PRODUCT_IDS", prodIds.toString());


		// If the service constructor throws, the error is logged and service stays null when it is
		// handed to splitBaskets.
		OrderService service = null;
		try {
			service = new OrderService();		
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.error(this, "ExternalOrderConfirm Error during processing order file upload");
		}
			
		// basketWrapper is still empty when no basket requests were made, and getBasket fills it
		// so the cast below gets a basket.
		if (basketWrapper == null || basketWrapper.getValue() == null) {
			getBasket();
		}
		Basket orderBasket = (Basket)basketWrapper.getValue();
		
		// splitBaskets returns the last order it created, which is then exposed through the order
		// output field.
		order = new OrderWrapper(splitBaskets(orderBasket,service));
		
		return Targets.EXTERNAL_ORDER_RESPONSE;
	}else{
		messages = processResult.getMessagesAsArray();
		return Targets.ORDER_UPLOAD;
	}
}

	/**
	 * Returns the basket held in basketWrapper when its customer id equals the current customer's;
	 * otherwise it builds a new basket for the current customer and stores it in a fresh wrapper.
	 * In each branch, when catalog is set and productIds is non-empty, the catalog's product views
	 * for those ids are added to the basket's cache.
	 */
	private Basket getBasket()
	{
		Basket basket = null;

		Customer customer = (Customer) customerWrapper.getValue();

		if ( basketWrapper != null && basketWrapper.getValue() != null )
		{
			// Basket may exist for customer - check CustomerID
			basket = (Basket) basketWrapper.getValue();

			// Ownership is decided by comparing the customerId values of the session customer and
			// the basket's customer key.
			if ( customer.getCustomerKey().customerId.internalValue().equals( ((Customer.CustomerPK) basket.getCustomer().getKey()).customerId.internalValue() ) )
			{
				if ( this.catalog != null && productIds != null && productIds.length > 0 )
				{
					BasketProductViewCache cachedProductViews = basket.getBasketProductViewCache();
					cachedProductViews.addProductViewSubsetToCache( (ProductViewWrapper) this.catalog.getValue(), productIds );
					basket.setBasketProductViewCache( cachedProductViews );
				}
			}
			else
			{
				// Different Customer.
				// Reset the basket wrapper
				basketWrapper = new OrderBasketWrapper();
				// Now create a basket, just like below
				basket = new Basket( (Customer) customerWrapper.getValue() );

				if ( this.catalog != null && productIds != null && productIds.length > 0 )
				{
					// Add a subset of cached productviews to basket
					BasketProductViewCache cachedProductViews = basket.getBasketProductViewCache();
					cachedProductViews.addProductViewSubsetToCache( (ProductViewWrapper) this.catalog.getValue(), productIds );
					basket.setBasketProductViewCache( cachedProductViews );
				}
				// Storing the new basket makes the wrapper current for the order creation that
				// perform runs next.
				basketWrapper.setValue( basket );
			}
		}
		else
		{
			// Basket hasn't been created yet. Initialise.
			basketWrapper = new OrderBasketWrapper();
			// Creation path used when no basket has been wrapped yet.
			basket = new Basket( (Customer) customerWrapper.getValue() );
			if ( this.catalog != null && productIds != null && productIds.length > 0 )
			{
				// Add a subset of cached productviews to basket
				BasketProductViewCache cachedProductViews = basket.getBasketProductViewCache();
				cachedProductViews.addProductViewSubsetToCache( (ProductViewWrapper) this.catalog.getValue(), productIds );
				basket.setBasketProductViewCache( cachedProductViews );
			}
			basketWrapper.setValue( basket );
		}

		return basket;
	}
        /**
         * Starts unset; each order creation in splitBaskets passes it as the parent and then takes
         * the new order's trnParentId, so orders created later in the same call share that parent
         * id.
         */
        private int trnParentId = OrderHeader.TRN_UNSET_PARENT_ID;
        /**
         * Last order created by splitBaskets; whether it is null decides how the retail order's
         * parent id is set, and it is the value returned.
         */
        private OrderHeader currentOrder;
	/**
	 * Splits the basket into turn-in groups and a retail basket, then creates orders in a fixed
	 * sequence: bonus, price override, turn-in, then retail. The sequence matters because each
	 * creation feeds trnParentId to the next.
	 */
	private OrderHeader splitBaskets(Basket orderBasket,OrderService orderService){

		// Available and unavailable lines are walked separately so each keeps its kind when moved
		// into a new basket.
		List availableLines = orderBasket.getLinesAvailable();
		List unavailableLines = orderBasket.getLinesUnavailable();


		// Maps a grouping key to a basket holding the booked lines for that key.
		HashMap supplierRepIdsAndRefIds = new HashMap();
		List suppRepIdsAndRefIds = new ArrayList();
		BasketLine basLine;
		 Basket retailBasket = new Basket(orderBasket.getCustomer());

		if(availableLines != null && availableLines.size() != 0 ){
			for(int j = 0 ; j < availableLines.size() ;j++ ){
				basLine = (BasketLine)availableLines.get(j);
				// lines with a booking are turn in lines, grouped by supplier rep and ref id
				if(basLine.bookingId.internalValue() > 0){
					// The key is the rep id and ref id joined as text, so rep "R1" with ref "7"
					// gives "R17".
					String keyStr = basLine.supplierRepId.internalValue()+basLine.supplierRefId.internalValue();
					if(supplierRepIdsAndRefIds.containsKey(keyStr)){
						Basket oldBas = (Basket)supplierRepIdsAndRefIds.get(keyStr);
						oldBas.addAvailableLine(basLine);
				}
				else{
						Basket newBas = new Basket(orderBasket.getCustomer());
						newBas.addAvailableLine(basLine);
						supplierRepIdsAndRefIds.put(keyStr, newBas);
					}
				}else{
					// For retail lines, need to zero any 'not broken pack' quantities
					if ( basLine != null && basLine.getProductDetail() != null && !basLine.getProductDetail().brokenPackFlag.internalValue() ){
						basLine.unitQty.internalValue(0);
					}
					retailBasket.addAvailableLine(basLine);
				}	
			}
		}
		if(unavailableLines != null && unavailableLines.size() != 0 ){
			for(int j = 0 ; j < unavailableLines.size() ; j++){
				basLine = (BasketLine)unavailableLines.get(j);
				// Booked unavailable lines are grouped under the line's supplierRepId field.
				if(basLine.bookingId.internalValue() > 0) {
					if(supplierRepIdsAndRefIds.containsKey(basLine.supplierRepId)){
						Basket oldBas = (Basket)supplierRepIdsAndRefIds.get(basLine.supplierRepId);
						oldBas.addUnavailableLine(basLine);
						supplierRepIdsAndRefIds.put(basLine.supplierRepId, oldBas);					
					}else{
						Basket newBas = new Basket(orderBasket.getCustomer());
						newBas.addUnavailableLine(basLine);
						supplierRepIdsAndRefIds.put(basLine.supplierRepId, newBas);
					}
				}else{
					// For retail lines, need to zero any 'not broken pack' quantities
					if ( basLine != null && basLine.getProductDetail() != null && !basLine.getProductDetail().brokenPackFlag.internalValue() ){
						basLine.unitQty.internalValue(0);
					}
					retailBasket.addUnavailableLine(basLine);
				
				}
			}
		}

		// Copying the keys fixes one pass over the groups; every group's lines end up merged into
		// the same three baskets whatever the order.
		suppRepIdsAndRefIds = new ArrayList(supplierRepIdsAndRefIds.keySet());
		Basket priceOverrideBasket = new Basket(orderBasket.getCustomer());
		Basket bonusBasket = new Basket(orderBasket.getCustomer());
		Basket trnOrdersBasket = new Basket(orderBasket.getCustomer());
		
		// Available lines are sorted in priority order: bonus first, then price override above
		// zero with the advertised price best, and everything else goes to the turn-in basket.
		for(int i = 0 ; i < suppRepIdsAndRefIds.size(); i++){
			 Basket suppBasket = (Basket)supplierRepIdsAndRefIds.get(suppRepIdsAndRefIds.get(i));
			 List availLines = suppBasket.getLinesAvailable();
			 List unavailLines = suppBasket.getLinesUnavailable();
			 if(availLines != null && availLines.size() != 0 ){
				 for(int k = 0 ; k < availLines.size() ; k++){
					 BasketLine line = (BasketLine)availLines.get(k);
					 if(line.isBonus.internalValue()){
						 bonusBasket.addAvailableLine(line);						
					 } 
					 else if(line.priceOverride.internalValue() > 0 && line.isAdvertisedPriceBest()){
						 priceOverrideBasket.addAvailableLine(line);		 
					 }else{
						 trnOrdersBasket.addAvailableLine(line);		
					 }
				 }
			 }
			 if(unavailLines != null && unavailLines.size() != 0 ){
				 for(int k = 0 ; k < unavailLines.size() ; k++){
					 BasketLine line = (BasketLine)unavailLines.get(k);
					 // Unavailable lines are kept only with status out of stock, not available or
					 // partial quantity, and use the same bonus, then price override, then turn-in
					 // priority.
					 if(line.isBonus.internalValue() && (line.status.internalValue().equals(OrderLineStatus.OUT_OF_STOCK.internalValue()) || line.status.internalValue().equals(OrderLineStatus.NOT_AVAILABLE.internalValue()) || line.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue()))){
						 bonusBasket.addUnavailableLine(line);						
					 }else if(line.priceOverride.internalValue() > 0 && (line.status.internalValue().equals(OrderLineStatus.OUT_OF_STOCK.internalValue()) || line.status.internalValue().equals(OrderLineStatus.NOT_AVAILABLE.internalValue()) || line.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue()))){
						 priceOverrideBasket.addUnavailableLine(line);	
					 }else if(line.status.internalValue().equals(OrderLineStatus.OUT_OF_STOCK.internalValue()) || line.status.internalValue().equals(OrderLineStatus.NOT_AVAILABLE.internalValue()) || line.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue())){
						 trnOrdersBasket.addUnavailableLine(line);	
					 }
				 }
			 }
		}	

		try{
			// An order is created only when the basket has items or unavailable lines; the type
			// codes passed are "B" for bonus, "O" for price override and "T" for turn-in.
			if(bonusBasket.getItemCount() > 0 || bonusBasket.getLinesUnavailable().size() > 0){
				// The supplier rep and ref are taken from the first available line, or from the
				// first unavailable line when the basket has no available lines.
				BasketLine line1 = bonusBasket.getFirstLine();
				String supplierRepId = line1.supplierRepId.internalValue();
				bonusBasket.supRefCode=new SupplierRefCode(line1.supplierRefId.internalValue());
                                // The first creation in a call receives the unset parent id; each
                                // later one receives the id returned by the one before.
                                currentOrder = orderService.createOrderWithAdHistory(bonusBasket,"B",trnParentId,supplierRepId);
                                trnParentId = currentOrder.trnParentId.internalValue();
				// webOrderId is set only from the bonus order.
				webOrderId = currentOrder.getOrderKey().webOrderId;
			}
			
			if(priceOverrideBasket.getItemCount() > 0 || priceOverrideBasket.getLinesUnavailable().size() > 0){
				BasketLine line1 = priceOverrideBasket.getFirstLine();
				String supplierRepId = line1.supplierRepId.internalValue();
				priceOverrideBasket.supRefCode=new SupplierRefCode(line1.supplierRefId.internalValue());
                                currentOrder = orderService.createOrderWithAdHistory(priceOverrideBasket,"O",trnParentId,supplierRepId);
                                trnParentId = currentOrder.trnParentId.internalValue();
			}
			
			if(trnOrdersBasket.getItemCount() > 0 || trnOrdersBasket.getLinesUnavailable().size() > 0){
				BasketLine line1 = trnOrdersBasket.getFirstLine();
				String supplierRepId = line1.supplierRepId.internalValue();
				trnOrdersBasket.supRefCode=new SupplierRefCode(line1.supplierRefId.internalValue());
                                currentOrder = orderService.createOrderWithAdHistory(trnOrdersBasket,"T",trnParentId,supplierRepId);
                                trnParentId = currentOrder.trnParentId.internalValue();
			}
		}
		catch(MetException e){
			e.printStackTrace();
			// A failure stops the remaining order creations and reaches the caller as an unchecked
			// exception.
			throw new RuntimeException(e);
		}
		
		// Never changed here, so the retail order is always created with false for this flag.
		boolean turnInOrderApproved = false;
		
		try
		{ 
			// When no turn-in order was created, the retail order becomes its own parent: its
			// trnParentId is set to its own web order id.
			if ( null == currentOrder)
			{
				//there are no turn in orders 
				if( retailBasket.getItemCount() > 0 || retailBasket.getLinesAvailable().size() > 0 )
				{
                                        currentOrder = orderService.createOrderExternal(retailBasket,trnParentId,turnInOrderApproved);
                                        currentOrder.trnParentId = new TurnInParentId(currentOrder.getOrderKey().webOrderId.internalValue());
				}
			}
			else
			{
				if( retailBasket.getItemCount() > 0 || retailBasket.getLinesAvailable().size() > 0 )
				{
					//need to set the parent id
                                        currentOrder = orderService.createOrderExternal(retailBasket,trnParentId,turnInOrderApproved);
                                        // With a turn-in order present, the retail order takes the
                                        // parent id left by the last turn-in creation.
                                        currentOrder.trnParentId = new TurnInParentId(trnParentId);
				}				
			}
		} 
		catch(MetException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		// Returns the retail order if one was made, else the last turn-in order, else whatever
		// currentOrder held before.
		return currentOrder;
		
	}

    /**
     * Reads a text quantity, cut to a whole number. Blank or non-numeric text counts as 0.
     */
    private int parseQty(String text) {
        try {
            // Trimming and the double parse allow " 3.9 " to become 3; "-2" gives -2, and a value
            // above the int range is clamped to Integer.MAX_VALUE by the cast.
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * An ok result means the three arrays were filled from the sheet; otherwise the result carries
     * the messages for the upload page.
     */
    private ServiceResult processFile() throws MetException {
        
        ServiceResult result = new ServiceResult();
        MultipartRequest.File file;
        Sheet sheet;
        InputStream myxls = null;
        
        try {

            int productColNo = -1;
            int ctnsColNo = -1;
            int unitsColNo = -1;

            // validate has already checked that a file with a spreadsheet name was uploaded.
            file = (MultipartRequest.File) this.uploadedFile.getValue();
            try {
                myxls = file.getInputStream();
            } catch (IOException e) {
                // The error is only logged; myxls stays null and workbook creation below runs with
                // it.
                Log.error(this, "ExternalOrderConfirm: Error during getting stream");
            }
            Workbook wb = null;
            try {
                // Each POI failure is turned into a user message. Any other exception is
                // reported as a corrupt file.
                wb = WorkbookFactory.create(myxls);

            } catch (RecordFormatException e) {
                result.addMessage(MessageCodes.FILE_ERROR_AUTO_FILTER, null, FileErrorAutoFilter.class);
            } catch (IOException e) {
                result.addMessage(MessageCodes.FILE_ERROR_NOT_FOUND, null, FileErrorNotFound.class);
            } catch (Exception e) {
                result.addMessage(MessageCodes.FILE_ERROR_CORRUPT, null, FileErrorCorrupt.class);
            }

            // wb was assigned only when no message was added above, so this check guards its use.
            if (result.isOk()) {
                // Only the first sheet is read; any other sheets are ignored.
                sheet = wb.getSheetAt(0);//from first sheet
                Row row = null;
                Cell cell = null;
                Cell productCell = null;
                Cell ctnsCell = null;
                Cell unitsCell = null;

                // the first row holds the column headers
                Iterator iterator = sheet.rowIterator();
                // A sheet with no rows leaves all three column numbers at -1, which gives the
                // all-columns message below.
                if (iterator.hasNext()) {
                    row = (Row) iterator.next();
                    for (int colNo = 0; colNo < MAXIMUM_COL; colNo++){
                        cell = row.getCell((short)colNo);
                        if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING) {
                            String cellValue = cell.getStringCellValue();
                            if (cellValue.equalsIgnoreCase(PRODUCT_COLUMN_NAME_1) ||
                                cellValue.equalsIgnoreCase(PRODUCT_COLUMN_NAME_2) ||
                                cellValue.equalsIgnoreCase(PRODUCT_COLUMN_NAME_3) ){
                                productColNo = colNo;
                            } else if (cellValue.equalsIgnoreCase(CTNS_COLUMN_NAME_1) ||
                                    cellValue.equalsIgnoreCase(CTNS_COLUMN_NAME_2) ||
                                    cellValue.equalsIgnoreCase(CTNS_COLUMN_NAME_3)){
                                ctnsColNo = colNo;
                            } else if (cellValue.equalsIgnoreCase(UNITS_COLUMN_NAME_1) ||
                                    cellValue.equalsIgnoreCase(UNITS_COLUMN_NAME_2) ||
                                    cellValue.equalsIgnoreCase(UNITS_COLUMN_NAME_3)){
                                unitsColNo = colNo;
                            }
                        }
                    }
                }
                // Only one message is reported: all nine names when no column is found, otherwise
                // only the first missing column among product, cartons and units, so a sheet
                // lacking product and units reports product only.
                if (productColNo == -1 && ctnsColNo == -1 && unitsColNo == -1) {
                    result.addMessage(MessageCodes.MANDATORY_FIELDS, new Object[]{PRODUCT_COLUMN_NAME_1,
                                    PRODUCT_COLUMN_NAME_2,
                                    PRODUCT_COLUMN_NAME_3,
                                    CTNS_COLUMN_NAME_1,
                                    CTNS_COLUMN_NAME_2,
                                    CTNS_COLUMN_NAME_3,
                                    UNITS_COLUMN_NAME_1,
                                    UNITS_COLUMN_NAME_2,
                                    UNITS_COLUMN_NAME_3}, MandatoryFields.class);
                } else if (productColNo == -1) {
                    result.addMessage(MessageCodes.MANDATORY_FIELD_ORDER_UPLOAD, new Object[]{PRODUCT_COLUMN_NAME_1 + " or " +
                                PRODUCT_COLUMN_NAME_2 + " or " +
                                PRODUCT_COLUMN_NAME_3}, MandatoryField.class);
                } else if (ctnsColNo == -1) {
                    result.addMessage(MessageCodes.MANDATORY_FIELD_ORDER_UPLOAD, new Object[]{CTNS_COLUMN_NAME_1 + " or " +
                                CTNS_COLUMN_NAME_2 + " or " +
                                CTNS_COLUMN_NAME_3}, MandatoryField.class);
                } else if (unitsColNo == -1) {
                    result.addMessage(MessageCodes.MANDATORY_FIELD_ORDER_UPLOAD, new Object[]{UNITS_COLUMN_NAME_1 + " or " +
                                UNITS_COLUMN_NAME_2 + " or " +
                                UNITS_COLUMN_NAME_3}, MandatoryField.class);
                }

                if (result.isOk()) {
                    List<ProductId> productIdList = new ArrayList<ProductId>();
                    List<OrderCtnQty> orderCtnQtyList = new ArrayList<OrderCtnQty>();
                    List<OrderUnitQty> orderUnitQtyList = new ArrayList<OrderUnitQty>();

                    // Every row after the header row is treated as a data row.
                    while (iterator.hasNext()) {

                        if (result.isInError()) {
                            result = new ServiceResult();
                        }

                        row = (Row) iterator.next();
                        // Cells missing from a row come back null, and the check below skips such
                        // rows.
                        productCell = (productColNo == -1) ? null : row.getCell((short)productColNo);
                        ctnsCell = (ctnsColNo == -1) ? null : row.getCell((short)ctnsColNo);
                        unitsCell = (unitsColNo == -1) ? null : row.getCell((short)unitsColNo);

                        // we need both the product and at least one of quantity.
                        if (productCell == null ||
                            (ctnsCell == null && unitsCell == null)){
                            continue;
                        }
                        //Set the product id's.
                        String productId = null;
                        // Product codes are read as text or as whole numbers, so a numeric 123.0
                        // becomes "123"; any other cell type leaves productId null and the row is
                        // skipped.
                        if (productCell.getCellType() == Cell.CELL_TYPE_STRING) {
                            productId = productCell.getStringCellValue();
                        } else if (productCell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                            productId = String.valueOf((int)productCell.getNumericCellValue());
                        }

                        // keep the product and quantity lists aligned
                        if (productId == null) {
                            continue;
                        }
                        // The id is left-padded with zeros to Config.PRODUCT_ID_LENGTH, so with a
                        // length of 6 "123" becomes "000123".
                        productIdList.add(
                            new ProductId(StringUtils.leftPad(productId, Integer.parseInt(Config.PRODUCT_ID_LENGTH), "0")));
                        //Set the cartons quantities
                        int ctns = 0;
                        if (ctnsCell != null) {
                            if (ctnsCell.getCellType() == Cell.CELL_TYPE_STRING) {
                                // Text quantities are trimmed and cut to a whole number, so "2.5"
                                // becomes 2. A numeric cell holding 2.7 is cut to 2. A blank or
                                // non-numeric quantity cell counts as 0.
                                ctns = parseQty(ctnsCell.getStringCellValue());
                            } else if (ctnsCell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                                // The cast cuts toward zero, so -1.5 becomes -1.
                                ctns = (int)ctnsCell.getNumericCellValue();
                            }
                        }
                        // A quantity is added for every accepted row, even when it is 0, so the
                        // three lists stay the same length.
                        orderCtnQtyList.add(new OrderCtnQty(ctns));

                        //Set the units quantities.
                        int units = 0;
                        if (unitsCell != null) {
                            if (unitsCell.getCellType() == Cell.CELL_TYPE_STRING) {
                                units = parseQty(unitsCell.getStringCellValue());
                            } else if (unitsCell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                                units = (int)unitsCell.getNumericCellValue();
                            }
                        }
                        orderUnitQtyList.add(new OrderUnitQty(units));
                    }
                    // The arrays are sized from the lists and then filled by toArray.
                    this.productIds = new ProductId[productIdList.size()];
                    this.orderCtnQtys = new OrderCtnQty[orderCtnQtyList.size()];
                    this.orderUnitQtys = new OrderUnitQty[orderUnitQtyList.size()];
                    this.productIds = productIdList.toArray(productIds);
                    this.orderCtnQtys = orderCtnQtyList.toArray(orderCtnQtys);
                    this.orderUnitQtys = orderUnitQtyList.toArray(orderUnitQtys);
                }
            }
        } finally {
            // The stream is closed whether parsing succeeded or not; a failure to close is only
            // logged.
            try {
                if (myxls != null) {
                    myxls.close();
                }
            } catch (IOException e) {
                Log.error(this, "ExternalOrderConfirm: Error during closing stream");
            }
        }
        return result;
    }

    /**
     * Returns null when a file with an xls or xlsx name was uploaded, otherwise a single message
     * that stops the action.
     */
    public Message[] validate() {
        MultipartRequest.File file = (MultipartRequest.File) this.uploadedFile.getValue();

        if (file == null || file.getName().equals("")) {

            return new Message[]{ new MessageBase(MessageCodes.FILE_NOT_UPLOADED, null, UploadFile.class)};
        }

        // endsWith is case-sensitive, so a name such as "ORDER.XLS" is rejected with the invalid
        // format message.
        if (!(file.getName().endsWith("xls") || file.getName().endsWith("xlsx"))){
            return new Message[]{ new MessageBase(MessageCodes.INVALID_FORMAT, null, InvalidFormat.class)};
        }
        return null;
    }    
}
