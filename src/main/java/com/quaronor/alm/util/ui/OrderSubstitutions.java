package com.quaronor.alm.util.ui;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.data.DataObject;
import com.quaronor.model.field.OrderLineNumber;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.BasketLine;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Everytime we display an order, substitutions could have been made on the previous
 * order display page. If this is true, we need to display a substituted line instead
 * of the order lines.
 * 
 * This class manages the state of those substitutions so that when we display a
 * sub-system, we can easily tell if there is a substitute for one of the order
 * lines on the current order.
 */
public class OrderSubstitutions implements DataObject
{
	/**
	 * The current context is set by setSubstitutionContext, and addSubstituteLine uses it to
	 * decide which order line is being replaced. With no context set, nothing is stored.
	 */
	private WebOrderId currentWebOrderId = null;
	private OrderLineNumber currentLineNumber = null;
	/**
	 * Maps order id string to an inner map of line number string to BasketLine.
	 */
	private HashMap substitutionMap = new HashMap();
	
	public void addSubstituteLine( BasketLine basketLine )
	{
		if( currentWebOrderId == null || currentLineNumber == null )
			return;
 
		// Creates the inner map the first time an order gets a substitute.
		Map map = getSubstitutionMapFor( getKey( currentWebOrderId ), true );
		map.put( getKey( currentLineNumber ), basketLine );	
	}
	
	public void setSubstitutionContext( WebOrderId webOrderId, OrderLineNumber lineNumber )
	{
		currentWebOrderId = webOrderId;
		currentLineNumber = lineNumber;
	}
	
	/**
	 * Looks up the order given by the webOrderId argument. Returns null when either argument
	 * is null.
	 */
	public BasketLine getSubstituteLine( WebOrderId webOrderId, OrderLineNumber lineNumber )
	{
		if( webOrderId == null || lineNumber == null )
			return null;
		
		Map map = getSubstitutionMapFor( getKey( webOrderId ), false );
		if( map != null )
		{
			return (BasketLine) map.get( getKey( lineNumber ) );
		}
		
		return null;
	}
	
	/**
	 * Keys are compared by their String.valueOf text, so two fields that print the same share a
	 * key; a null field gives "null".
	 */
	private Object getKey( FieldBase keyField )
	{
		return String.valueOf( keyField );
	}
	
	public Collection getBasketLines( WebOrderId webOrderId, boolean flush )
	{
		Object key = getKey( webOrderId );
		HashMap map = getSubstitutionMapFor( key, false );
		if( map == null || map.isEmpty() )
			return null;
		
		// With flush, the order's substitutions are dropped, but the values collection returned is
		// still backed by the detached inner map.
		if( flush )
			substitutionMap.remove( key );
		
		return map.values();
	}
	
	public boolean hasSubstituteLine( WebOrderId webOrderId, OrderLineNumber lineNumber )
	{
		Object key = getKey( webOrderId );
		HashMap map = getSubstitutionMapFor( key, false );
		if( map == null || map.isEmpty() )
			return false;
		
		return( map.get( getKey( lineNumber ) ) != null );
	}

	private HashMap getSubstitutionMapFor( Object key, boolean createIfAbsent )
	{
		HashMap map = (HashMap) substitutionMap.get( key );
		if( map == null && createIfAbsent )
		{
			map = new HashMap();
			substitutionMap.put( key, map );
		}
		return map;
	}

	public WebOrderId getCurrentWebOrderId()
	{
		return currentWebOrderId;
	}
}
