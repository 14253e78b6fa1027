package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsAddProduct;
import com.quaronor.alm.mvc.uifields.ShoppingListWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingTemplateCatalog;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.ShoppingItemNumber;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;

import java.util.List;

/**
 * Deletes the selected items from a shopping list and reloads the list and its products for the
 * detail page. Afterwards ctnQtys and unitQtys hold only the rows that were not selected.
 */
public class DeleteShoppingItemsFromTemplate extends ActionBase {
    public ShoppingListId shoppingListId;
    public CustomerWrapper customerObject;
    /**
     * List of product ids
     */
    public ProductId[] productIds;
    /**
     * List of carton quantities (to add)
     */
    public OrderCtnQty[] ctnQtys;
    /**
     * List of units quantities (to add)
     */
    public OrderUnitQty[] unitQtys;
    /**
     * List of shopping item ids for products that are quick added from shopping list page.
     */
    public ShoppingItemNumber[] shoppingItemId;

    public IsAddProduct[] isAddProduct;
    public ShoppingTemplateCatalog shoppingTemplateCatalog;
    public ShoppingListWrapper shoppingList;

    public ActionTarget perform() throws MetException {
        Customer customer = (Customer) customerObject.getValue();
                
        ShoppingListService service = new ShoppingListService();
        
        // Indexes of the rows whose isAddProduct flag is set. In this action they mark the rows to
        // delete.
        List addItems = ActionHelper.determineSelectedIndexes(isAddProduct, false);
        ServiceResult serviceResult = new ServiceResult();

        // The fill arrays are as long as productIds, and i and j advance together, so unselected
        // positions stay null. Example: with 4 rows and rows 1 and 3 selected, fillProducts is
        // [null, p1, null, p3].
        ProductId[] fillProducts = new ProductId[productIds == null ? 0 : productIds.length];
        OrderCtnQty[] fillCtnQtys = new OrderCtnQty[productIds == null ? 0 : productIds.length];
        OrderUnitQty[] fillUnitQtys = new OrderUnitQty[productIds == null ? 0 : productIds.length];
        ShoppingItemNumber[] fillShoppingItemId = new ShoppingItemNumber[productIds == null ? 0 : productIds.length];
        //Only deleting items, not updating quantities of all items
        if (productIds != null) {
            //Only the selected items are copied to the fill arrays, at their original
            //positions; the shopping item ids passed identify the items being deleted.
            for (int i =0, j = 0; i < productIds.length; ++i, ++j) {
                //If the item is being deleted
                if(addItems.contains(new Integer(i))) {
                    // Non-positive quantities are reset to 0 in the request arrays themselves
                    // before copying. ctnQtys, unitQtys and shoppingItemId must be at least as
                    // long as productIds.
                    if(ctnQtys[i].internalValue() <= 0)
                        ctnQtys[i] = new OrderCtnQty(0);
                    if(unitQtys[i].internalValue() <= 0) 
                        unitQtys[i] = new OrderUnitQty(0);
                    
                    fillProducts[j] = new ProductId(productIds[i].internalValue());
                    fillCtnQtys[j] = new OrderCtnQty(ctnQtys[i].internalValue());
                    fillUnitQtys[j] = new OrderUnitQty(unitQtys[i].internalValue());
                    fillShoppingItemId[j] = new ShoppingItemNumber(shoppingItemId[i].internalValue());
                }
            }            
        }

        // PERFORM: delete selected shopping list items                
        shoppingListId = new ShoppingListId(service.deleteShoppingItemsFromShoppingList(shoppingListId, customer, fillProducts, fillCtnQtys, fillUnitQtys, fillShoppingItemId));
        // PERFORM: retrieve details of shopping list to repopulate the UI with updated values
        ShoppingListService shoppingListService = new ShoppingListService();
        // The reload uses the id returned by the delete call, which has just replaced
        // shoppingListId.
        this.shoppingList = new ShoppingListWrapper(shoppingListService.findShoppingList(customer, shoppingListId));

        shoppingTemplateCatalog = new ShoppingTemplateCatalog(shoppingListService.findProductsByShoppingList(customer, shoppingListId, false, false));
        //Keep only the quantities of the items that were not deleted
        if(productIds != null) {
            int addItemsSize = 0;
            if(addItems != null && addItems.size() > 0)
                addItemsSize = addItems.size();

            // The kept arrays are productIds.length minus the number of selected rows. Example: 5
            // rows with 2 selected leave 3 entries, in their original order.
            OrderCtnQty[] tempCtnQtys = new OrderCtnQty[productIds.length - addItemsSize];
            OrderUnitQty[] tempUnitQtys = new OrderUnitQty[productIds.length - addItemsSize];
            int j = 0;

            for(int i =0; i < productIds.length; i++) {
                if(!addItems.contains(new Integer(i))) {
                        tempCtnQtys[j] = new OrderCtnQty(ctnQtys[i].internalValue());
                        // Carton quantities are rebuilt as new objects, while unit quantities keep
                        // the same objects.
                        tempUnitQtys[j] = unitQtys[i];
                        j++;
                }
            }
            ctnQtys = tempCtnQtys;
            unitQtys = tempUnitQtys;
        }
        return Targets.SHOPPING_LIST_DETAIL;
    }

}
