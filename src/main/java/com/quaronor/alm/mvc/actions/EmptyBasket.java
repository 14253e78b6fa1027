/*
 * Clears the basket held in the wrapper, drops its persistence helper and stored template when one
 * is attached, and refreshes the user's cached stats.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.eai.util.BasketPersistenceManager;
import com.quaronor.eai.util.PersistentBasketHelper;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.Basket;

public class EmptyBasket extends ActionBase {
    public BasketWrapper basketWrapper;
    
    public ActionTarget perform() throws MetException {
        if(basketWrapper != null) {
            Basket basket = (Basket) basketWrapper.getValue();
	        if(basket != null) {
		        // Emptied first so that the item count passed to the stats cache below reflects
		        // the cleared basket.
		        basket.empty();
                
				if(basket.getIBasketPersister() != null) {
                	// The persister is cast to PersistentBasketHelper, and the helper's customer,
                	// not the basket's, keys the template deletion.
                	PersistentBasketHelper persistenceHelper = (PersistentBasketHelper)basket.getIBasketPersister();
                	persistenceHelper.removePersistentBasketHelper();
                    
                    //Empty the template basket from database
                    BasketPersistenceManager.deletePersistedTemplate(persistenceHelper.getCustomer());
                }
                
                UserStatsCache.updateUserStats(basket.getCustomer(), basket.getItemCount());
	        }
		}
		// Returns null in every case, including when the wrapper or basket is missing.
		return null;
    }
}
