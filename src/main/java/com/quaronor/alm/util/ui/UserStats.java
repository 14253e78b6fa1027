package com.quaronor.alm.util.ui;

import java.util.Date;

/**
 * Activity record of a single customer, ordered by last access time.
 */
public class UserStats
    implements Comparable
{
    // customer id
    public String customer;
    // last time user was active
    public Date lastAccessed = new Date ();
    // user's current basket count
    public int currentBasketCount = 0;
    
    public UserStats ()
    {
    }
	
	public UserStats (String customer, int currentBasketCount)
	{
		this.customer = customer;
		// Records creation time as the first access.
		this.lastAccessed = new Date();
		this.currentBasketCount = currentBasketCount;
	}
    
    /**
     * Orders by lastAccessed only; the cast throws ClassCastException for a non-UserStats
     * argument.
     */
    public int compareTo(Object obj) {                                            
        UserStats newObj = (UserStats) obj;
        return ((lastAccessed).compareTo(newObj.lastAccessed));
    }
    
    public String toString ()
    {
        return lastAccessed + "\t" + customer + "\t" + currentBasketCount;
    }
}
