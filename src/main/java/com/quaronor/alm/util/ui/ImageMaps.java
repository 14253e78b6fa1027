package com.quaronor.alm.util.ui;

import com.quaronor.model.field.OrderLineStatus;

/**
 * This interface maps image paths for icons and order line statuses
 */
public interface ImageMaps
{
	/**
	 * Paths are relative to the page, so they only resolve from pages served at the application
	 * root.
	 */
	public final static String ICON_BONUS 				= "media/images/icons/bonus.gif";
	public final static String ICON_PROMOTION 			= "media/images/icons/promotion.gif";
	public final static String ICON_QDA  				= "media/images/icons/qda.gif";
	public final static String ICON_PARCEL_DEAL 		= "media/images/icons/parcel_deal.gif";
	public final static String ICON_LINE_CALCULATOR 	= "media/images/icons/inner_calculator.gif";
	public final static String ICON_ADVERT_DEAL			= "media/images/icons/ADV.gif";

	/**
	 * The following are abstract interfaces between the ORDER line status database field
	 * data used to identify the line status, the image used from the alpha-images and
	 * the alt-text used with the status image.
	 */
	public static final String[][] orderLineStatus = new String[][] {
		{ OrderLineStatus.OUT_OF_STOCK.toString(), "media/images/statusicons/st_oos.gif", OrderLineStatus.OUT_OF_STOCK.getLongName() },
		{ OrderLineStatus.PARTIAL_QTY.toString(), "media/images/statusicons/st_qa.gif", OrderLineStatus.PARTIAL_QTY.getLongName() },
		{ OrderLineStatus.NOT_IN_RANGE.toString(), "media/images/statusicons/st_nir.gif", OrderLineStatus.NOT_IN_RANGE.getLongName() },
		{ OrderLineStatus.NOT_AVAILABLE.toString(), "media/images/statusicons/st_tna.gif", OrderLineStatus.NOT_AVAILABLE.getLongName() },
		{ OrderLineStatus.CROSS_DOCKED.toString(), "media/images/statusicons/st_xdoc.gif", OrderLineStatus.CROSS_DOCKED.getLongName() },
		{ OrderLineStatus.XDOCKED_QA.toString(), "media/images/statusicons/st_xdoc_qa.gif", OrderLineStatus.XDOCKED_QA.getLongName() },
		{ OrderLineStatus.CANCELLED.toString(), "media/images/statusicons/st_can.gif", OrderLineStatus.CANCELLED.getLongName() },
		{ "?", "media/images/statusicons/st_mrnm.gif", "Minimum requrement not met"}
	};
}
