package com.quaronor.alm.util.ui;

import com.quaronor.model.segment.db.Customer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * Caches the activity stats of customers, keyed by customer id.
 */
public class UserStatsCache
{
	/**
	 * Keyed by customer id string; a plain HashMap guarded by the class lock, with no size limit.
	 */
	private static HashMap userStats = new HashMap();
	
	/**
	 * Adds a customer to the user stats map if there is no entry for the customer.
	 * Updates the customer lastAccessed and current basket count if there is an entry in the map for the customer.
	 *
	 * @param customer
	 * @param basketCount : number of items customer has in their basket
	 */
 	public static synchronized void updateUserStats(Customer customer, int basketCount)
	{
        try
        {
            // Null customers are ignored and recorded nothing.
            if (customer == null) return;
    		
    		// Removed and put back under stats.customer, which holds the same id, so the entry
    		// stays keyed the same.
    		UserStats stats = (UserStats) userStats.remove(customer.getCustomerKey().customerId.internalValue());
    			
    		if (stats != null)
    		{
    			stats.lastAccessed = new Date();
    			stats.currentBasketCount = basketCount;
    			userStats.put(stats.customer, stats);
    		}
    		else
    		{
    			UserStats newUserStats = new UserStats(customer.getCustomerKey().customerId.internalValue(),basketCount);
    			userStats.put(newUserStats.customer, newUserStats);
    		}
        }
        catch (Exception e)
        {
            // Not going to break the app if something goes wrong with
            // these stats.
        }
	}
	
	/**
	 * getter to return an ArrayList of UserStats objects, most recently accessed first
	 *
	 * @return ArrayList of UserStats objects
	 */
	public static synchronized ArrayList getUserStats()
	{
		// Copies the values so sorting does not touch the map.
		ArrayList stats = new ArrayList (userStats.values());
		Collections.sort(stats);
		// Ascending sort then reverse gives most recent access first.
		Collections.reverse (stats);
		
		return stats;
	}
}
