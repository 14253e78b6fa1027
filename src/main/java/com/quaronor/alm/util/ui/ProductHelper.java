/*
 * Renders one product at a time as HTML fragments for order and product pages: prices, allowances,
 * net wholesale, calculator and history popups, and icons or text for promotions, parcel deals,
 * QDAs, bonuses and adverts. A caller fixes the highlight switches in the constructor, optionally
 * sets the mobile flag, then calls setProduct before asking for each product's fragments.
 * setProduct decides which offer categories to highlight and records which were seen on any
 * product so far. Most generators bold output while any per-product flag is set, and icon methods
 * can clear the QDA and bonus flags, so call order changes later output.
 */
package com.quaronor.alm.util.ui;

import com.quaronor.common.services.SupplierService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.model.field.AllowanceType;
import com.quaronor.model.field.Price;
import com.quaronor.model.field.PriceOverride;
import com.quaronor.model.field.ProductDescription;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.PurchasePrice;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.TurnInOrderType;
import com.quaronor.model.field.UniversalDealExGST;
import com.quaronor.model.field.UniversalDealIncGST;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.db.Allowance;
import com.quaronor.model.segment.db.CustomerUniversalDeal;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.model.segment.db.Qda;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.UniversalDeal;
import com.quaronor.model.segment.db.advertising.AdProduct;
import com.quaronor.util.system.Log;

import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

public class ProductHelper {
    /**
     * The product every generator reads. setProduct must be called before any instance method that
     * touches it, or a NullPointerException follows. Several methods cast it to BasketLine, so
     * those need a basket line to have been set.
     */
    private ProductView product;
    @SuppressWarnings("unused")
    private PriceOverride priceOverride;

    /**
     * Per-instance switches fixed at construction. When a switch is off, setProduct never touches
     * the matching per-product flag, so that flag stays false for every product and that offer is
     * never bolded or given an icon.
     */
    private boolean highlightPromotion = true;
    private boolean highlightQDA = true;
    private boolean highlightBonus = true;
    private boolean highlightParcelDeal = true;

    /**
     * Per-product results that setProduct recomputes for enabled categories. The QDA and bonus
     * flags can later be cleared by the icon and history methods when an allowance or promotion
     * disallows them. That cleared value then governs boldIfRequired until the next setProduct.
     */
    private boolean highlightPromotionForProduct;
    private boolean highlightQDAForProduct;
    private boolean highlightBonusForProduct;
    private boolean highlightParcelDealForProduct;

    // track whether a promotion, qda, bonus and/or parcel deal has been
    // encountered on any of the products set on this helper so far
    private boolean foundPromotion = false;
    private boolean foundQDA = false;
    private boolean foundBonus = false;
    private boolean foundParcelDeal = false;
    private boolean crossesThreshhold = false;

    // NO_STOCK flag
    private boolean noStockFlag = false;
    /**
     * Chooses the markup style: true yields click-triggered popover spans, and false yields images
     * with tooltip attributes or mouse-over anchors. It does not depend on the product and
     * persists across setProduct calls.
     */
    private boolean mobileFlag = false;

    /**
     * One formatter is shared by all instances. SimpleDateFormat keeps mutable state while
     * formatting, which is why formatDate synchronizes on it.
     */
    private final static DateFormat dateFormat = new SimpleDateFormat(FieldBase.DateProperty.VIEW_DATE_FORMAT);

    /**
     * Leaves all four highlight switches at their default of true.
     */
    public ProductHelper() {

    }

    /**
     * Lets a page turn off highlighting for chosen offer categories. A false switch also stops
     * setProduct from recording that category in the found flags.
     */
    public ProductHelper(boolean highlightPromotion, boolean highlightQDA, boolean highlightBonus,
                         boolean highlightParcelDeal) {
        this.highlightPromotion = highlightPromotion;
        this.highlightQDA = highlightQDA;
        this.highlightBonus = highlightBonus;
        this.highlightParcelDeal = highlightParcelDeal;
    }

    /**
     * Stores the product and recomputes the per-product highlight flag for each enabled category.
     * The found flags are only set here and are never reset, so after a run of calls they tell
     * whether any product set so far had that offer.
     */
    public void setProduct(ProductView product) {
        this.product = product;
        // Each enabled category follows the same pattern. The per-product flag is set from the
        // product, and the found flag is set only on a hit, so it never goes back to false.
        if (highlightBonus) {
            if (product.hasBonuses()) {
                highlightBonusForProduct = true;
                foundBonus = true;
            } else {

                highlightBonusForProduct = false;
            }
        }
        if (highlightParcelDeal) {
            if (product.isInParcelDeal()) {
                highlightParcelDealForProduct = true;
                foundParcelDeal = true;
            } else {
                highlightParcelDealForProduct = false;
            }
        }
        // A promotion is highlighted only when the promotion type's internal value ends with
        // neither of the two ProductView substrings. A product in such a promotion counts as not
        // highlighted and does not set foundPromotion.
        if (highlightPromotion) {
            if (product.isInPromotion()
                    && !product.getPromotionType().internalValue()
                    .endsWith(ProductView.PROMO_TYPE_GA_SUBSTRING)
                    && !product.getPromotionType().internalValue()
                    .endsWith(ProductView.PROMO_TYPE_UN_SUBSTRING)) {
                highlightPromotionForProduct = true;
                foundPromotion = true;
            } else {
                highlightPromotionForProduct = false;
            }
        }
        if (highlightQDA) {
            if (product.hasQDAs()) {
                highlightQDAForProduct = true;
                foundQDA = true;
            } else {
                highlightQDAForProduct = false;
            }
        }

        // Runs regardless of the switches. The no-stock flag is true only when the non-stock
        // field's internal value is exactly "F"; any other value, including a lower-case one,
        // clears it.
        if ((product.getNonStockFlag().internalValue()).equals("F")) {
            noStockFlag = true;
        } else {
            noStockFlag = false;
        }
    }

    /**
     * Set this before generating output. Mobile mode affects every method that offers both a
     * popover form and an image form.
     */
    public void setMobileFlag(boolean mobileFlag) {
        this.mobileFlag = mobileFlag;
    }

    /**
     * Utility method provided to generate all the HTML required to provide a
     * popup product history anchor for the current product
     *
     * @return PoupHTML String
     */
    public String generateProductIdProductHistoryHtml() {
        ProductId productId = product.getProductId();
        ProductDescription productDescription = product.getProductDescription();

        // Besides building the link, this clears the QDA highlight when an allowance disallows
        // QDAs or when a promotion does. Both checks apply here; the promotion check does not
        // depend on whether an allowance exists. The cleared flag stays in effect for every later
        // call on this product, so calling this first also suppresses the QDA icon and any bolding
        // due to QDAs.
        if (product.getAllowance() != null
                && !product.getAllowance().qdaFlag.internalValue()) {
            highlightQDAForProduct = false;
        }
        if (product.isInPromotion()
                && (!product.getPromotionalProduct().promotionQDAFlag
                .internalValue())) {
            highlightQDAForProduct = false;
        }
        // The description is passed through PageHelper.replace with a single quote and a space
        // before it goes into the tooltip. The anchor opens the history reference in an 800 by 600
        // popup. Its visible text is the product id, bolded according to the flags as they stand
        // after the checks above.
        String description = PageHelper.replace(
                productDescription.internalValue(), "'", " ");
        return generatePopupAnchor(PageHelper
                        .generateProductHistoryRef(productId),
                ToolTipHelper.generateToolTip("phtip", description),
                boldIfRequired(product.getProductId()), 800, 600);
    }

    /**
     * Utility method provided to generate all the HTML required to provide a
     * popup line calculator anchor for the current product
     *
     * @return PoupHTML String
     */
    public String generateLineCalculatorHtml() {
        String productId = product.getProductId().toString();
        float wetRate = 0;
        int packQty = product.getProductDetail().packQty.internalValue();

        // The wet rate is parsed from the field's text only when its internal value is positive.
        // Zero or negative rates are passed to the calculator as 0.
        if (product.getProductDetail().prWetRate.internalValue() > 0) {
            wetRate = Float.parseFloat(product.getProductDetail().prWetRate
                    .toString());
        } else {
            wetRate = 0;
        }

        // The calculator receives a net ex-GST cost in dollars. Every branch starts from the base
        // cost in cents and subtracts the universal deal when one exists; the branches differ only
        // in the further deduction. Example for the promotion branch: base 1000, deal 100 and
        // promotional allowance 150 give (1000 - 100 - 150) / 100 = 7.5.
        float basePrice = 0;
        float universalDealExGST = 0;
        Allowance allowance = product.getAllowance();
        // there are 3 scenarios that can occur
        // first one is where allowance is null and is not in promotion
        // in this scenario we get the base cost price less the universal deal
        // if a universal deal exists and divided by 100 to show the real
        // dollars and cents value
        if (allowance == null && !product.isInPromotion()) {
            // With no allowance and no promotion, only the deal is taken off. For example, base
            // 1000 and deal 100 give 9.0.
            basePrice = product.getBaseCostPriceExGST().internalValue();

            if (product.getUniversalDeal() != null) {
                universalDealExGST = product.getUniversalDeal()
                        .getUniversalDealExGST();
            }
            basePrice = (basePrice - universalDealExGST) / 100f;
        }
        // second scenario is where allowance is null and the product is in
        // promotion
        // in this scenario we get the base cost price less the universal deal
        // (if one exists) less the promtional allowance and divided by 100 to
        // show the
        // real dollars and cents value
        else if (allowance == null && product.isInPromotion()) {
            basePrice = product.getBaseCostPriceExGST().internalValue();

            if (product.getUniversalDeal() != null) {
                universalDealExGST = product.getUniversalDeal()
                        .getUniversalDealExGST();
            }
            basePrice = basePrice - universalDealExGST;

            float promoAllowance = product.getPromotionalProduct().allowanceExGST
                    .internalValue();

            float netWholesale = (basePrice - promoAllowance) / 100f;
            basePrice = netWholesale;
        }
        // third and last scenario one is where allowance exists (regardless if
        // product is in promotion)
        // in this scenario we get the base cost price less the universal deal
        // (if one exists) less the allowance and divided by 100 to show the
        // real
        // dollars and cents value
        else {
            // Reached whenever an allowance exists, even for a promoted product, so the account
            // allowance takes precedence over the promotional allowance.
            basePrice = product.getBaseCostPriceExGST().internalValue();

            if (product.getUniversalDeal() != null) {
                universalDealExGST = product.getUniversalDeal()
                        .getUniversalDealExGST();
            }
            basePrice = basePrice - universalDealExGST;

            float allowancePrice = allowance.alwAllowanceExGst
                    .internalValue();

            float result = (basePrice - allowancePrice) / 100f;
            basePrice = result;
        }

        // The calculator opens in a 600 by 400 popup. The calculator image has no link of its own,
        // because the popup anchor wraps it.
        return generatePopupAnchor(PageHelper
                        .generateCalculatorRef(productId, packQty, wetRate, basePrice),
                ToolTipHelper.generateToolTip(null, "View Line Calculator"),
                generateImage(null, "media/images/icons/inner_calculator.gif",
                        null), 600, 400);
    }

    /**
     * Retail variant of the line calculator. It starts from the purchase price rather than the
     * base cost and subtracts only the GST-inclusive universal deal, with no allowance or
     * promotion deduction. Example: purchase price 2500 and deal 200 give (2500 - 200) / 100 =
     * 23.0. The wet rate and the popup work as in generateLineCalculatorHtml.
     */
    public String generateRetailLineCalculatorHtml() {
        String productId = product.getProductId().toString();
        float wetRate = 0;
        int packQty = product.getProductDetail().packQty.internalValue();

        if (product.getProductDetail().prWetRate.internalValue() > 0) {
            wetRate = Float.parseFloat(product.getProductDetail().prWetRate
                    .toString());
        } else {
            wetRate = 0;
        }
        int universalDeal = 0;
        if (product.getUniversalDeal() != null) {
            universalDeal = product.getUniversalDeal().getUniversalDealIncGST();
        }
        float basePrice = product.getPurchasePrice().internalValue()
                - universalDeal;
        basePrice = basePrice / 100f;
        return generatePopupAnchor(PageHelper
                        .generateCalculatorRef(productId, packQty, wetRate, basePrice),
                ToolTipHelper.generateToolTip(null, "View Line Calculator"),
                generateImage(null, "media/images/icons/inner_calculator.gif",
                        null), 600, 400);
    }

    /**
     * Utility method provided to generate all the HTML required to provide
     * correct bolding and highlighting (if required) forthe current products
     * Product Id
     *
     * @return ProductIdHTML String
     */
    public String generateProductIdHtml() {
        // Clears the QDA highlight before bolding when an allowance disallows QDAs, so a QDA alone
        // then does not bold the id. The promotion's QDA flag is not checked here.
        if (product.getAllowance() != null
                && !product.getAllowance().qdaFlag.internalValue()) {
            highlightQDAForProduct = false;
        }
        return boldIfRequired(product.getProductId());
    }

    /**
     * Utility method provided to generate all the HTML required to provide
     * correct bolding and highlighting (if required) forthe current products
     * Product Description
     *
     * @return ProductDescriptionHTML String
     */
    public String generateProductDescriptionHtml() {

        return boldIfRequired(product.getProductDescription());
    }

    /**
     * Utility method provided to generate all the HTML required to provide
     * correct bolding and highlighting (if required) forthe current products
     * Purchase Price
     *
     * @return PurchasePriceHTML String
     */
    public String generatePurchasePriceHtml() {

        // Only a positive GST-inclusive deal changes the display; zero or a negative deal shows
        // the plain purchase price. Example: purchase price 1500 and deal 120 show 1380 as a
        // Price, with the deal amount given in the tooltip or popover.
        if (getUniversalDealIncGSTForProduct().internalValue() > 0) {

            StringBuffer sb = new StringBuffer();
            sb.append("Includes Universal Deal -");
            sb.append("<br>");
            sb.append(formatPrice(getUniversalDealIncGSTForProduct()));
            sb.append("<br>");


            // Mobile output is a popover labelled with the net price. Desktop output is an anchor
            // without an href whose tooltip holds the same deal text.
            if (mobileFlag) {
                return generateMobilePopover(
                        "View Universal Deal",
                        sb.toString(),
                        boldIfRequired(formatPrice(new Price(product
                                .getPurchasePrice().internalValue()
                                - getUniversalDealIncGSTForProduct()
                                .internalValue()))),
                        "purchase-price-popover popover-no-br", "");
            } else {
                return generateMouseOver(
                        ToolTipHelper.generateToolTip("udtip", sb.toString()),
                        boldIfRequired(formatPrice(new Price(product
                                .getPurchasePrice().internalValue()
                                - getUniversalDealIncGSTForProduct()
                                .internalValue()))));

            }
        } else {
            return boldIfRequired(formatPrice(product.getPurchasePrice()));

        }
    }

    /**
     * Shows the same net price as generatePurchasePriceHtml, but without the deal explanation.
     */
    public String generatePurchasePriceHtmlNoPopup() {

        if (getUniversalDealIncGSTForProduct().internalValue() > 0) {
            return boldIfRequired(formatPrice(new Price(product
                    .getPurchasePrice().internalValue()
                    - getUniversalDealIncGSTForProduct().internalValue())));

        } else {
            return boldIfRequired(formatPrice(product.getPurchasePrice()));
        }
    }

    /**
     * Plain-text form. It returns the net or plain purchase price through toString, with no price
     * markup and no bolding.
     */
    public String generatePurchasePrice() {

        if (getUniversalDealIncGSTForProduct().internalValue() > 0) {
             Price purchasePrice = new Price(product
                    .getPurchasePrice().internalValue()
                    - getUniversalDealIncGSTForProduct().internalValue());
            return purchasePrice.toString();

        } else {

            PurchasePrice purchasePrice = product.getPurchasePrice();
            return purchasePrice.toString();
        }
    }

    /**
     * Utility method provided to generate all the HTML required to provide
     * correct bolding and highlighting (if required) forthe current products
     * Purchase Price
     *
     * @return PurchasePriceHTML String
     */
    public String generatePurchasePriceHtml(BasketLine basketLine) {

        // The deal comes from the value stored on the basket line, but the purchase price comes
        // from the current product. The two only belong together when the product set on this
        // helper corresponds to this line.
        Price uniDeal = new Price(basketLine.universalDealIncGST
                .internalValue());

        // Bonus lines are free, so they show a zero Price whatever the deal or purchase price.
        if (!basketLine.isBonus.internalValue()) {
            if (uniDeal.internalValue() > 0) {

                StringBuffer sb = new StringBuffer();
                sb.append("Includes Universal Deal - ");
                sb.append("<br>");
                sb.append(formatPrice(uniDeal));
                sb.append("<br>");

                if (mobileFlag) {
                    return generateMobilePopover(
                            "View Universal Deal",
                            sb.toString(),
                            boldIfRequired(formatPrice(new Price(product
                                    .getPurchasePrice().internalValue()
                                    - uniDeal.internalValue()))),
                            "purchase-price-popover popover-no-br", "");
                } else {
                    return generateMouseOver(
                            ToolTipHelper.generateToolTip("udtip", sb.toString()),
                            boldIfRequired(formatPrice(new Price(product
                                    .getPurchasePrice().internalValue()
                                    - uniDeal.internalValue()))));

                }
            } else {
                return boldIfRequired(formatPrice(product.getPurchasePrice()));
            }
        } else {
            return boldIfRequired(formatPrice(new Price(0)));
        }
    }

    /**
     * Text form of the basket-line price using getAsText, with the same bonus and deal rules as
     * the HTML version.
     */
    public String generatePurchasePrice(BasketLine basketLine) {

        Price uniDeal = new Price(basketLine.universalDealIncGST
                .internalValue());

        if (!basketLine.isBonus.internalValue()) {
            if (uniDeal.internalValue() > 0) {
                 Price purchasePrice = new Price(product
                        .getPurchasePrice().internalValue()
                        - uniDeal.internalValue());
                return purchasePrice.getAsText();
            } else {
                PurchasePrice purchasePrice = product.getPurchasePrice();
                return purchasePrice.getAsText();
            }
        } else {
            return new Price(0).getAsText();
        }
    }

    /**
     * Utility method provided to generate all the HTML required to provide
     * correct bolding and highlighting (if required) forthe current products
     * Line Price
     *
     * @return LinePriceHTML String
     */
    public String generateLinePriceHtml() {

        // Requires the current product to be a BasketLine; any other ProductView makes the cast
        // throw ClassCastException. Bonus lines show a zero price instead of their line price.
        BasketLine bl = (BasketLine) product;
        if (!bl.isBonus.internalValue()) {
            return boldIfRequired(formatPrice(((BasketLine) product)
                    .getLinePrice()));
        } else {
            return boldIfRequired(formatPrice(new Price(0)));
        }
    }


    /**
     * Text form of the line price, with the same bonus rule and the same cast requirement.
     */
    public String generateLinePrice() {

        BasketLine bl = (BasketLine) product;
        if (!bl.isBonus.internalValue()) {
            return ((BasketLine) product).getLinePrice().getAsText();
        } else {
            return new Price(0).getAsText();
        }
    }

    /**
     * Also casts the product to BasketLine. The advertising price is bolded like any other field
     * and has no bonus check.
     */
    public String generateAdvertisngPriceHtml() {
        return boldIfRequired(formatPrice(((BasketLine) product)
                .getAdvertisingPrice()));
    }


    public String generateAdvertisngPrice() {
        return ((BasketLine) product).getAdvertisingPrice().getAsText();
    }

    /**
     * Utility method provided to generate all the HTML required to provide
     * correct bolding and highlighting (if required) forthe current products
     * Pack Quantity
     *
     * @return PackQuantityHTML String
     */
    public String generatePackQuantityHtml() {
        return boldIfRequired(product.getPackQty());
    }

    /**
     * Utility method provided to generate all the HTML required to provide
     * correct bolding and highlighting (if required) forthe current products
     * Minimum Quantity
     *
     * @return MinimumQuantityHTML String
     */
    public String generateMinimumOrderQuantityHtml() {
        return boldIfRequired(product.getMinOrdQty());
    }

    /**
     * Utility method to format prices consistently across all pages that use
     * this helper. Any Formatting of prices should be done in here.
     *
     * @param price - price to be formatted
     * @return String formatted price
     */
    public String formatPrice(Object price) {
        // Wraps the value's text in a nobr element with non-breaking spaces and a dollar sign, so
        // the amount never wraps across lines. The value is appended through its toString, so null
        // prints as the text null.
        return new StringBuffer("<nobr>&nbsp;$ ").append(price).append(
                "&nbsp;</nobr>").toString();
    }

    /**
     * Inverts the sign for display. When positive is true a minus is prefixed; when false, a
     * leading minus is stripped after trimming. Example: text "2.50" with true becomes "-2.50",
     * and "-0.30" with false becomes "0.30". When positive is false the value's trimmed text must
     * be non-empty, because charAt(0) would otherwise throw.
     */
    public String formatPriceSign(Object price, boolean positive) {
        String formattedPrice = null;
        if (positive) {
            formattedPrice = new String("-" + price.toString());
        } else {
            char firstChar = price.toString().trim().charAt(0);
            if (firstChar == '-') {
                formattedPrice = price.toString().trim().substring(1);
            } else {
                formattedPrice = price.toString();
            }
        }
        return new StringBuffer("<nobr>&nbsp;$ ").append(formattedPrice)
                .append("&nbsp;</nobr>").toString();
    }

    /**
     * Internal utility method to generate the bold tags in the event the
     * product has a Bonus, Parcel Deal, Promotion or QDA
     *
     * @param base - Any Object
     * @return String - If bold tags are required, the String is returned wrapped within
     * these tags else base Object is returned as a String
     * @see java.lang.Object#toString()
     */
    private String boldIfRequired(Object base) {
        // Any one of the four per-product flags is enough to bold. The flags reflect setProduct
        // plus any clearing done by earlier icon or history calls for the same product.
        if (highlightBonusForProduct || highlightParcelDealForProduct
                || highlightPromotionForProduct || highlightQDAForProduct) {
            return new StringBuffer("<b>").append(base).append("</b>")
                    .toString();
        } else {
            return String.valueOf(base);
        }
    }

    /**
     * Boolean form of the same test, for callers that build their own markup.
     */
    public boolean boldIfRequired() {
        if (highlightBonusForProduct || highlightParcelDealForProduct
                || highlightPromotionForProduct || highlightQDAForProduct) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Utility method to bring back HTML required for all Special Offers. It will
     * place an Icon with a popup or mouseover for all Qdas, Bonus, Parcel Buys
     * and Promotions
     *
     * @return SpecialOfferIconHTML String
     */

    public String getSpecialOfferIconHtml() {
        // Icons come out in a fixed order: promotion, parcel deal, QDA, bonus. The QDA and bonus
        // helpers may return empty and clear their flag, so bolding done after this call can
        // differ from bolding done before it.
        StringBuffer result = new StringBuffer();
        if (highlightPromotionForProduct) {
            result.append(getPromotionIconHtml());
        }
        if (highlightParcelDealForProduct) {
            result.append(getParcelDealIconHtml());
        }
        if (highlightQDAForProduct) {
            result.append(getQDAIconHtml());
        }
        if (highlightBonusForProduct) {
            result.append(getBonusIconHtml());
        }
        return result.toString();
    }

    /**
     * Returns image paths rather than markup, in the same order. A product in both a bonus and a
     * QDA parcel deal contributes two parcel entries. The QDA and bonus path helpers apply the
     * same allowance and promotion checks as the HTML ones, including clearing the flags.
     */
    public List<String> getSpecialOfferIcon() {
        List<String> result = new ArrayList<String>();
        if (highlightPromotionForProduct) {
            result.add(getPromotionIcon());
        }
        if (highlightParcelDealForProduct) {
            List<String> parcelDealIcons = getParcelDealIcon();
            for (String parcelDealIcon : parcelDealIcons) {
                result.add(parcelDealIcon);
            }

        }
        if (highlightQDAForProduct) {
            result.add(getQDAIcon());
        }
        if (highlightBonusForProduct) {
            result.add(getBonusIcon());
        }
        return result;
    }

    /**
     * Builds one line of text with a code before each offer, separated by single spaces, for
     * example "PR - <dates> QDA - <descriptions>". The text getters used here do not consult
     * allowance or promotion flags, so QDA and bonus text appears whenever its highlight flag is
     * still set.
     */
    public String getSpecialOffer() {
        StringBuffer result = new StringBuffer();
        boolean offerFound = false;
        if (highlightPromotionForProduct) {
            if (!offerFound) {
                result.append("PR - " + getPromotion());
                offerFound = true;
            } else {
                result.append(" PR - " + getPromotion());
            }
        }
        if (highlightParcelDealForProduct) {
            if (!offerFound) {
                result.append("PB - " + getParcelDeal());
                offerFound = true;
            } else {
                result.append(" PB - " + getParcelDeal());
            }
        }
        if (highlightQDAForProduct) {
            if (!offerFound) {
                result.append("QDA - " + getQDA());
                offerFound = true;
            } else {
                result.append(" QDA - " + getQDA());
            }
        }
        if (highlightBonusForProduct) {
            if (!offerFound) {
                result.append("BNS - " + getBonus());
                offerFound = true;
            } else {
                result.append(" BNS - " + getBonus());
            }
        }
        return result.toString();
    }

    /**
     * Utility method to bring back HTML required for the Advertising Icon
     * of the given advertised product
     *
     * @return AdvertisingIconHTML String
     */

    public String getAdvertisingIconHtml(AdProduct adProduct) {
        // Returns the advert icon or popover for the given advertised product. The offer text is
        // worked out in getAdvertHtml.
        StringBuffer result = new StringBuffer();
        result.append(getAdvertHtml(adProduct));
        return result.toString();
    }

    /**
     * Generic advert icon with a fixed tooltip and no product data.
     */
    public String getAdvertisingIconHtml() {
        StringBuffer result = new StringBuffer();
        result.append(getAdvertHtml());
        return result.toString();
    }


    /**
     * Internal convenience method to bring back the HTML required for any
     * PARCEL DEALS available
     *
     * @return ParcelDealIconHTML String
     */
    private String getParcelDealIconHtml() {
        // Empty when the product is in no parcel deal. In both a bonus and a QDA parcel deal, two
        // icons or popovers are concatenated, bonus first, each with its own descriptions.
        // Otherwise a single one uses the bonus parcel descriptions if present, else the QDA ones.
        // Every variant links to the details reference built from both parcel deal ids.
        if (!product.isInParcelDeal()) {
            return "";
        }
        if (product.isInBonusParcelDeal() && product.isInQDAParcelDeal()) {
            String[] bonusDesc = product.getBonusGroupParcel()
                    .getDescriptionsWithDates();

            String result = null;

            if (mobileFlag) {
                result = generateMobilePopover("Parcel Buy",
                        concatLines(bonusDesc), "PB",
                        "popover-tag popover-blue", "<a href='"
                                + PageHelper.generateParcelDealDetailsRef(product
                                .getBonusParcelDealId(), product.getQdaParcelDealId())
                                + "'>See more</a>");
            } else {
                result = generateImage(PageHelper
                                .generateParcelDealDetailsRef(product.getBonusParcelDealId(),
                                        product.getQdaParcelDealId()),
                        "media/images/icons/parcel_deal.gif",
                        ToolTipHelper.generateToolTip("pbtip", bonusDesc));

            }

            String[] qdaDesc = product.getQdaGroupParcel()
                    .getDescriptionsWithDates();

            if (mobileFlag) {
                result = result
                        + generateMobilePopover("Parcel Buy",
                        concatLines(qdaDesc), "PB",
                        "popover-tag popover-blue", "<a href='"
                                + PageHelper.generateParcelDealDetailsRef(product
                                .getBonusParcelDealId(), product.getQdaParcelDealId())
                                + "'>See more</a>");
            } else {
                result = result
                        + generateImage(PageHelper
                                .generateParcelDealDetailsRef(product
                                                .getBonusParcelDealId(),
                                        product.getQdaParcelDealId()),
                        "media/images/icons/parcel_deal.gif",
                        ToolTipHelper.generateToolTip("pbtip", qdaDesc));

            }

            return result;
        }
        String[] descriptions = product.isInBonusParcelDeal() ? product
                .getBonusGroupParcel().getDescriptionsWithDates() : product
                .getQdaGroupParcel().getDescriptionsWithDates();

        if (mobileFlag) {
            return generateMobilePopover("Parcel Buy",
                    concatLines(descriptions), "PB",
                    "popover-tag popover-blue", "<a href='"
                            + PageHelper.generateParcelDealDetailsRef(product
                            .getBonusParcelDealId(), product.getQdaParcelDealId())
                            + "'>See more</a>");

        } else {
            return generateImage(PageHelper.generateParcelDealDetailsRef(
                    product.getBonusParcelDealId(), product.getQdaParcelDealId()),
                    "media/images/icons/parcel_deal.gif", ToolTipHelper
                            .generateToolTip("pbtip", descriptions));

        }
    }


    /**
     * Path-only counterpart. It returns no paths, two paths or one path in the same cases as
     * getParcelDealIconHtml.
     */
    private List<String> getParcelDealIcon() {

        List<String> iconsLoc = new ArrayList<String>();
        if (!product.isInParcelDeal()) {
            return iconsLoc;
        }
        if (product.isInBonusParcelDeal() && product.isInQDAParcelDeal()) {
            iconsLoc.add("media/images/icons/parcel_deal.gif");
            iconsLoc.add("media/images/icons/parcel_deal.gif");
            return iconsLoc;
        }
        iconsLoc.add("media/images/icons/parcel_deal.gif");
        return iconsLoc;
    }

    /**
     * Text counterpart: bonus parcel text, then QDA parcel text when both apply. The two groups
     * are appended directly, with no separator between them.
     */
    public String getParcelDeal() {
        if (!product.isInParcelDeal()) {
            return "";
        }
        if (product.isInBonusParcelDeal() && product.isInQDAParcelDeal()) {
            String[] bonusDesc = product.getBonusGroupParcel()
                    .getDescriptionsWithDates();
            StringBuffer result = new StringBuffer();
            result.append(concatLines(bonusDesc));
            String[] qdaDesc = product.getQdaGroupParcel()
                    .getDescriptionsWithDates();
            result.append(concatLines(qdaDesc));
            return result.toString();
        }
        String[] descriptions = product.isInBonusParcelDeal() ? product
                .getBonusGroupParcel().getDescriptionsWithDates() : product
                .getQdaGroupParcel().getDescriptionsWithDates();

        return concatLines(descriptions);
    }

    /**
     * Joins lines with a full stop and a space, so {"A", "B"} becomes "A. B". Null or empty input
     * gives an empty string.
     */
    private String concatLines(String[] lines) {
        StringBuffer result = new StringBuffer();
        if (lines != null && lines.length > 0) {
            result.append(lines[0]);
            for (int i = 1; i < lines.length; i++) {
                result.append(". ").append(lines[i]);
            }
        }

        return result.toString();
    }


    /**
     * Internal convenience method to bring back the HTML required for any
     * Advertising
     *
     * @return AdvertingIconHTML String
     */

    private String getAdvertHtml() {
        // Plain advert image whose tooltip is a fixed label.
        return generateImage("media/images/icons/ADV.gif",
                ToolTipHelper.generateToolTip(null, "Advertised Line"));
    }

    private String getAdvertHtml(AdProduct adProduct) {
        // The advertised price is the purchase price less the ex-GST universal deal, both in
        // cents, shown in dollars through double division. For example, 1999 - 100 gives 18.99.
        int price = product.getPurchasePrice().internalValue();
        int uniDeal = 0;
        if (product.getUniversalDeal() != null) {
            uniDeal = product.getUniversalDeal().getUniversalDealExGST();
        }

        String uom = adProduct.adpUom.internalValue();
        String UOM = null;
        if (uom.equals("C")) {
            UOM = "Carton";
        } else if (uom.equals("U")) {
            UOM = "Units";
        }

        int priceOverride = adProduct.adpDealValue.internalValue();
        price = price - uniDeal;
        String adString = null;

        String priceStr = String.valueOf(price / 100D);
        // The deal value is divided by 100 in integer arithmetic, so cents are dropped; 250
        // becomes 2. Only a whole-dollar amount of at least 1 selects the "$ off" text. Anything
        // smaller falls back to the advert's own description.
        priceOverride = priceOverride / 100;


        if (priceOverride > 0) {
            adString = "$" + String.valueOf(priceOverride) + " off $"
                    + String.valueOf(priceStr) + " as seen on Customer Site (includes taxes and Universal deals)";
        } else {
            adString = adProduct.adpDescription.internalValue();
        }


        // Mobile shows an ADV popover with the text. Desktop shows the advert image with the text
        // as its tooltip.
        if (mobileFlag) {
            return generateMobilePopover("ADV", adString, "ADV",
                    "popover-tag popover-blue", "");

        }
        else {
            return generateImage("media/images/icons/ADV.gif",
                    ToolTipHelper.generateToolTip("adptip", adString));
        }
    }

    /**
     * Utility method returning the descriptions of the Bonus Group Parcel Deal
     * separated by html line breaks.
     *
     * @return HTML
     */
    public String generateBonusParcelDealHtml() {
        if (!product.isInBonusParcelDeal()) {
            return "";
        }
        return formatLines(product.getBonusGroupParcel()
                .getDescriptionsWithDates());
    }

    /**
     * Utility method returning the descriptions of the Qda Group Parcel Deal
     * separated by html line breaks.
     *
     * @return HTML
     */
    public String generateQdaParcelDealHtml() {
        if (!product.isInQDAParcelDeal()) {
            return "";
        }
        return formatLines(product.getQdaGroupParcel()
                .getDescriptionsWithDates());
    }

    /**
     * Utility method returning the turn in descriptions of the Qda Group
     * Parcel Deal separated by html line breaks.
     *
     * @return HTML
     */
    public String generateTurnInQdaParcelDealHtml() {
        if (!product.isInQDAParcelDeal()) {
            return "";
        }
        return formatLines(product.getQdaGroupParcel().getTurnInDescriptions());
    }

    /**
     * Internal convenience method to bring back the HTML required for any
     * Promotion
     *
     * @return PromotionIconHTML String
     */
    private String getPromotionIconHtml() {
        // Desktop links the image to the promotion details reference for the product's promotion
        // type. The mobile popover carries only the dates, with no link.
        if (!product.isInPromotion()) {
            return "";
        } else {
            if (mobileFlag) {
                return generateMobilePopover("Promotional Item",
                        getPromotionDatesDisplay(), "PR",
                        "popover-tag popover-blue", "");

            }
            else {
                return generateImage(PageHelper.generatePromotionDetailsRef(product
                                .getPromotionType()),
                        "media/images/icons/promotion.gif",
                        ToolTipHelper.generateToolTip("pitip",
                                new String[]{getPromotionDatesDisplay()}));
            }

        }
    }

    private String getPromotionIcon() {
        if (!product.isInPromotion()) {
            return "";
        } else {
            return "media/images/icons/promotion.gif";
        }
    }

    private String getPromotion() {
        if (!product.isInPromotion()) {
            return "";
        } else {
            return getPromotionDatesDisplay();
        }
    }

    /**
     * Formats the product's start and end dates with the shared view format, joined by a spaced
     * dash.
     */
    public String getPromotionDatesDisplay() {
        return formatDate(product.getStartDate().internalValue())
                + " - "
                + formatDate(product.getEndDate().internalValue());
    }

    /**
     * Internal convenience method to bring back the HTML required for any QDAs
     * available
     *
     * @return QDAIconHTML String
     */
    private String getQDAIconHtml() {
        // Empty without QDAs. If an allowance exists, its QDA flag alone decides. Only without an
        // allowance does a promotion's QDA flag decide, and with neither the icon is shown. A
        // refusal also clears the QDA highlight, so later bolding ignores the QDA.
        if (!product.hasQDAs()) {
            return "";
        }
        if (product.getAllowance() != null) {
            if (product.hasQDAs()
                    && !product.getAllowance().qdaFlag.internalValue()) {
                highlightQDAForProduct = false;
                return "";
            }
        } else if (product.isInPromotion()) {
            if (product.hasQDAs()
                    && !product.getPromotionalProduct().promotionQDAFlag
                    .internalValue()) {
                highlightQDAForProduct = false;
                return "";
            }
        }

        // The mobile popover lists the descriptions joined by full stops. The desktop image puts
        // them in a tooltip and has no link.
        if (mobileFlag) {
            return generateMobilePopover("QDA",
                    concatLines(product.getQdaGroup()
                            .getDescriptionsWithDates()), "QDA",
                    "popover-tag popover-blue", "");
        }
        else {
            return generateImage(null,
                    "media/images/icons/qda.gif",
                    ToolTipHelper.generateToolTip("qdatip", product.getQdaGroup()
                            .getDescriptionsWithDates(), true));
        }
    }

    /**
     * Path-only counterpart, with the same precedence and the same flag clearing.
     */
    private String getQDAIcon() {
        if (!product.hasQDAs()) {
            return "";
        }
        if (product.getAllowance() != null) {
            if (product.hasQDAs()
                    && !product.getAllowance().qdaFlag.internalValue()) {
                highlightQDAForProduct = false;
                return "";
            }
        } else if (product.isInPromotion()) {
            if (product.hasQDAs()
                    && !product.getPromotionalProduct().promotionQDAFlag
                    .internalValue()) {
                highlightQDAForProduct = false;
                return "";
            }
        }
        return "media/images/icons/qda.gif";

    }

    /**
     * Text of the QDA group's dated descriptions. No allowance or promotion check is made, and the
     * highlight flag is left alone.
     */
    public String getQDA() {
        if (!product.hasQDAs()) {
            return "";
        }

        String[] descriptions = product.getQdaGroup()
                .getDescriptionsWithDates();
        return concatLines(descriptions);
    }

    /**
     * Internal convenience method to bring back the HTML required for any
     * Bonuses available
     *
     * @return BonusIconHTML String
     */
    private String getBonusIconHtml() {
        // Empty without bonuses. Descriptions come from the product's bonus group, falling back to
        // the customer bonus group when the first is missing or empty; if both are absent the
        // description stays null. The allowance and promotion bonus flags then decide with the
        // same precedence as for QDAs, and a refusal clears the bonus highlight.
        if (!product.hasBonuses()) {
            return "";
        }

        String[] description = null;
        if (product.getBonusGroup() != null) {
            description = product.getBonusGroup().getDescriptionsWithDates();
        }
        if (description == null || description.length <= 0) {
            // try and get bonus for customer
            if (product.getCustomerBonusGroup() != null) {
                description = product.getCustomerBonusGroup()
                        .getDescriptionsWithDates();
            }
        }

        if (product.getAllowance() != null) {
            if (product.hasBonuses()
                    && !product.getAllowance().bonusFlag.internalValue()) {
                highlightBonusForProduct = false;
                return "";
            }
        } else if (product.isInPromotion()) {
            if (product.hasBonuses()
                    && !product.getPromotionalProduct().promotionBonusFlag
                    .internalValue()) {
                highlightBonusForProduct = false;
                return "";
            }
        }

        // Mobile joins the descriptions into one popover; desktop shows the bonus image with the
        // descriptions in its tooltip.
        if (mobileFlag) {
            return generateMobilePopover("Bonus", concatLines(description),
                    "BNS", "popover-tag popover-blue", "");
        } else {
            return generateImage(null,
                    "media/images/icons/bonus.gif",
                    ToolTipHelper.generateToolTip("bstip", description, true));
        }

    }


    /**
     * Path-only counterpart, with the same allowance and promotion precedence and the same flag
     * clearing.
     */
    private String getBonusIcon() {
        if (!product.hasBonuses()) {
            return "";
        }

        String[] description = null;
        if (product.getBonusGroup() != null) {
            description = product.getBonusGroup().getDescriptionsWithDates();
        }
        if (description == null || description.length <= 0) {
            // try and get bonus for customer
            if (product.getCustomerBonusGroup() != null) {
                description = product.getCustomerBonusGroup()
                        .getDescriptionsWithDates();
            }
        }

        if (product.getAllowance() != null) {
            if (product.hasBonuses()
                    && !product.getAllowance().bonusFlag.internalValue()) {
                highlightBonusForProduct = false;
                return "";
            }
        } else if (product.isInPromotion()) {
            if (product.hasBonuses()
                    && !product.getPromotionalProduct().promotionBonusFlag
                    .internalValue()) {
                highlightBonusForProduct = false;
                return "";
            }
        }
        return "media/images/icons/bonus.gif";

    }

    /**
     * Text of the bonus descriptions, with the same customer-group fallback. Null descriptions
     * give an empty string through concatLines.
     */
    public String getBonus() {
        if (!product.hasBonuses()) {
            return "";
        }

        String[] description = null;
        if (product.getBonusGroup() != null) {
            description = product.getBonusGroup().getDescriptionsWithDates();
        }
        if (description == null || description.length <= 0) {
            // try and get bonus for customer
            if (product.getCustomerBonusGroup() != null) {
                description = product.getCustomerBonusGroup()
                        .getDescriptionsWithDates();
            }
        }

        return concatLines(description);
    }

    /**
     * Internal utility method to generate an anchor which opens href in a
     * popup window of the given size
     *
     * @param href       - location to be opened
     * @param anchorArgs - extra anchor attributes, may be null
     * @param linkObject - object to be displayed and linked
     * @param width      - popup width
     * @param height     - popup height
     * @return anchorHTML String
     */

    private String generatePopupAnchor(String href, String anchorArgs,
                                       Object linkObject, int width, int height) {
        // Builds an anchor whose href runs launchWindow with the target, the window name popup and
        // the size. The target sits unescaped inside single quotes, so it must not contain one
        // itself. Extra attributes such as a tooltip follow the href, and linkObject's text is the
        // visible content.
        StringBuffer result = new StringBuffer(
                "<a href=\"javascript:launchWindow('");
        result.append(href).append("','popup',").append(width).append(",")
                .append(height).append(");\"");
        if (anchorArgs != null) {
            result.append(" ").append(anchorArgs);
        }
        return result.append(">").append(linkObject).append("</a>").toString();
    }

    private String generateMouseOver(String anchorArgs, Object linkObject) {
        // An anchor with no href that only carries tooltip attributes around its content. Null
        // attributes give a bare anchor.
        StringBuffer result = new StringBuffer("<a ");
        if (anchorArgs != null) {
            result.append(" ").append(anchorArgs);
        }
        return result.append(">").append(linkObject).append("</a>").toString();
    }

    /**
     * Internal utility method to generate a very simple anchorHTML String
     *
     * @param href       - location to be linked to
     * @param linkObject - object to be displayed and linked
     * @return anchorHTML String
     */
    private String generateAnchor(String href, Object linkObject) {
        return new StringBuffer("<a href=\"").append(href).append("\">")
                .append(linkObject).append("</a>").toString();
    }

    /**
     * Convenience method to handle action images in webpages. By default this
     * also sets them to have no border and with a horizontal spacing of 1.
     *
     * @param imageLocation - required
     * @param imageargs     - extra image attributes
     * @return String actionImageHTML
     */
    private String generateImage(String imageLocation, String imageargs) {
        // Image with fixed alignment, no border and one pixel of horizontal space. imageargs is
        // appended verbatim as further attributes.
        StringBuffer result = new StringBuffer();

            result.append("<img src=\"").append(imageLocation).append(
                    "\" align=\"absmiddle\" border=\"0\" hspace=\"1\" ")
                    .append(imageargs).append(">");

        return result.toString();
    }

    /**
     * Convenience method to handle action images in webpages. By default this
     * also sets them to have no border and with a horizontal spacing of 1.
     *
     * @param href           - optional link wrapped around the image
     * @param imageLocation  - required
     * @param toolTipContent - tooltip attributes for the link or the image
     * @return String actionImageHTML
     */
    private String generateImage(String href, String imageLocation,
                                 String toolTipContent) {
        // With a link, the tooltip attributes go on the anchor; without one they go on the image,
        // so each image gets its tooltip exactly once.
        StringBuffer result = new StringBuffer();
        if (href != null) {
            result.append("<a href=\"").append(href).append("\"").append(
                    toolTipContent).append(">");
        }
        result.append("<img src=\"").append(imageLocation).append(
                "\" align=\"absmiddle\" border=\"0\" hspace=\"1\" ").append(
                href == null ? toolTipContent : "").append(">");
        if (href != null) {
            result.append("</a>");
        }
        return result.toString();
    }

    /**
     * Convenience method to generate a plain image tag.
     *
     * @param imageLocation - required
     * @return String imageHTML
     */
    private String generateImage(String imageLocation) {
        StringBuffer result = new StringBuffer();
        result.append("<img src=\"").append(imageLocation).append(">");

        return result.toString();
    }

    /**
     * Internal utility method to generate a line break separated list of items
     * in the array
     *
     * @param lines - array of strings to be displayed
     * @return lineBreak separated list (HTML)
     */
    private static String formatLines(String[] lines) {
        // Same joining as concatLines but with <br> separators. Null or empty input yields an
        // empty string.
        StringBuffer result = new StringBuffer();
        if (lines != null && lines.length > 0) {
            result.append(lines[0]);
            for (int i = 1; i < lines.length; i++) {
                result.append("<br>").append(lines[i]);
            }
        }

        return result.toString();
    }

    public boolean foundBonus() {
        return foundBonus;
    }

    public boolean foundParcelDeal() {
        return foundParcelDeal;
    }

    public boolean foundPromotion() {
        return foundPromotion;
    }

    public boolean foundQDA() {
        return foundQDA;
    }

    /**
     * Reflects only the most recent setProduct call, unlike the found flags.
     */
    public boolean noStockFlag() {
        return noStockFlag;
    }

    private String generateMobilePopover(String title, String content,
                                         String label, String styles, String link) {
        // Builds a focusable span with Bootstrap popover data attributes that open on click below
        // the label. The content is followed by <br> and the link even when the link is empty. All
        // text sits inside double-quoted attributes, so a double quote would end an attribute
        // early; the See more links use single quotes.
        StringBuffer result = new StringBuffer();
        result.append(
                "<span tabindex=\"0\" role=\"button\" class=\"").append(
                styles).append("\" data-toggle=\"popover\" data-trigger=\"click\" title=\"")
                .append(title).append("\" data-placement=\"bottom\" data-content=\"")
                .append(content).append("<br>").append(link).append("\">").append(label).append(
                "</span>");

        return result.toString();
    }

    public String generateApplicableWholesalePriceHtml(BasketLine basketLine) {
        // Currency formatting here and in the turn-in methods uses the default locale's
        // NumberFormat rather than formatPrice. The amounts come from the basket line's own
        // calculations.
        return boldIfRequired(NumberFormat.getCurrencyInstance().format(
                basketLine.getApplicableWholesalePrice(basketLine)));
    }

    public String generateTurninClaimPercentageHtml(BasketLine basketLine) {
        // Formats the claim percentage with the default number format and appends a percent sign.
        return boldIfRequired(NumberFormat.getInstance().format(
                basketLine.getTurninClaimPercentage(basketLine))
                + "%");
    }

    public String generateTurninPurchasePriceHtml(BasketLine basketLine) {
        return boldIfRequired(NumberFormat.getCurrencyInstance().format(
                basketLine.getTurnInPurchasePrice(basketLine)));
    }

    public String generateTurninLinePriceHtml(BasketLine basketLine) {
        // Bonus lines show a currency-formatted zero.
        if (!basketLine.isBonus.internalValue()) {
            return boldIfRequired(NumberFormat.getCurrencyInstance().format(
                    basketLine.getTurnInLinePrice(basketLine)));
        } else {
            return boldIfRequired(NumberFormat.getCurrencyInstance().format(0L));
        }
    }

    public String generateBaseCostPriceExGSTHtml() {

        return boldIfRequired(formatPrice(product.getBaseCostPriceExGST()));

    }


    public String generateNetWholesaleHtml() {
        // Uses the same three-way split as generateLineCalculatorHtml, but takes the ex-GST deal
        // from getUniversalDealExGSTForProduct, which returns a zero-valued field rather than
        // null. Example: base 2000, promotional allowance 300 and deal 100 give (2000 - (300 +
        // 100)) / 100 = 16.0. The result is shown in the default locale's currency format.
        Allowance allowance = product.getAllowance();

        // there are 3 scenarios that can occur
        // first one is where allowance is null and is not in promotion
        // in this scenario we get the base cost price less the universal deal
        // if a universal deal exists and divided by 100 to show the real
        // dollars and cents value
        if (allowance == null && !product.isInPromotion()) {
            if (getUniversalDealExGSTForProduct() != null) {
                float basePrice = product.getBaseCostPriceExGST()
                        .internalValue();
                float universalDeal = getUniversalDealExGSTForProduct()
                        .internalValue();
                float netWholesale = (basePrice - universalDeal) / 100f;

                return boldIfRequired(NumberFormat.getCurrencyInstance()
                        .format(netWholesale));
            } else {
                return boldIfRequired(formatPrice(product
                        .getBaseCostPriceExGST()));
            }

        }

        // second scenario is where allowance is null and the product is in
        // promotion
        // in this scenario we get the base cost price less the universal deal
        // (if one exists) less the promtional allowance and divided by 100 to
        // show the
        // real dollars and cents value
        else if (allowance == null && product.isInPromotion()) {
            float basePrice = product.getBaseCostPriceExGST().internalValue();
            float promoAllowance = product.getPromotionalProduct().allowanceExGST
                    .internalValue();
            float netWholesale = (basePrice - (promoAllowance + getUniversalDealExGSTForProduct()
                    .internalValue())) / 100f;
            return boldIfRequired(NumberFormat.getCurrencyInstance().format(
                    netWholesale));

        }
        // third and last scenario one is where allowance exists (regardless if
        // product is in promotion)
        // in this scenario we get the base cost price less the universal deal
        // (if one exists) less the allowance and divided by 100 to show the
        // real
        // dollars and cents value
        else {

            // An existing allowance wins over any promotion, as in the line calculator.
            float basePrice = product.getBaseCostPriceExGST().internalValue();
            float allowancePrice = allowance.alwAllowanceExGst.internalValue();
            float result = (basePrice - (allowancePrice + getUniversalDealExGSTForProduct()
                    .internalValue())) / 100f;

            return boldIfRequired(NumberFormat.getCurrencyInstance().format(
                    result));
        }
    }

    /**
     * Unbolded text of the same net wholesale calculation.
     */
    public String generateNetWholesale() {
        Allowance allowance = product.getAllowance();

        // there are 3 scenarios that can occur
        // first one is where allowance is null and is not in promotion
        // in this scenario we get the base cost price less the universal deal
        // if a universal deal exists and divided by 100 to show the real
        // dollars and cents value

        if (allowance == null && !product.isInPromotion()) {
            if (getUniversalDealExGSTForProduct() != null) {
                float basePrice = product.getBaseCostPriceExGST()
                        .internalValue();
                float universalDeal = getUniversalDealExGSTForProduct()
                        .internalValue();
                float netWholesale = (basePrice - universalDeal) / 100f;

                return NumberFormat.getCurrencyInstance()
                        .format(netWholesale);
            } else {

                return product.getBaseCostPriceExGST().getAsText();
            }

        }

        // second scenario is where allowance is null and the product is in
        // promotion
        // in this scenario we get the base cost price less the universal deal
        // (if one exists) less the promtional allowance and divided by 100 to
        // show the
        // real dollars and cents value
        else if (allowance == null && product.isInPromotion()) {
            float basePrice = product.getBaseCostPriceExGST().internalValue();
            float promoAllowance = product.getPromotionalProduct().allowanceExGST
                    .internalValue();
            float netWholesale = (basePrice - (promoAllowance + getUniversalDealExGSTForProduct()
                    .internalValue())) / 100f;
            return NumberFormat.getCurrencyInstance().format(netWholesale);

        }
        // third and last scenario one is where allowance exists (regardless if
        // product is in promotion)
        // in this scenario we get the base cost price less the universal deal
        // (if one exists) less the allowance and divided by 100 to show the
        // real
        // dollars and cents value
        else {

            float basePrice = product.getBaseCostPriceExGST().internalValue();
            float allowancePrice = allowance.alwAllowanceExGst.internalValue();
            float result = (basePrice - (allowancePrice + getUniversalDealExGSTForProduct()
                    .internalValue())) / 100f;

            return NumberFormat.getCurrencyInstance().format(result);
        }
    }

    public String generateAllowanceHtml() {
        Allowance allowance = product.getAllowance();
        if (allowance != null) {

            StringBuffer sb = new StringBuffer();
            String AllwDesc = null;
            // Maps the allowance type to its tooltip title. All eight MCC types share one label,
            // and any other type leaves the title null.
            if (allowance.allowanceType.equals(AllowanceType.WEB_ORDER)) {
                AllwDesc = " Customer Level Deals";

            } else if (allowance.allowanceType.equals(AllowanceType.LIQUOR)) {
                AllwDesc = " Restricted Promos";

            } else if (allowance.allowanceType.equals(AllowanceType.MCC)) {
                AllwDesc = " MCC Allowance";

            } else if (allowance.allowanceType.equals(AllowanceType.MCC2)) {
                AllwDesc = " MCC Allowance";

            } else if (allowance.allowanceType.equals(AllowanceType.MCC3)) {
                AllwDesc = " MCC Allowance";

            } else if (allowance.allowanceType.equals(AllowanceType.MCC4)) {
                AllwDesc = " MCC Allowance";

            } else if (allowance.allowanceType.equals(AllowanceType.MCC5)) {
                AllwDesc = " MCC Allowance";

            } else if (allowance.allowanceType.equals(AllowanceType.MCC6)) {
                AllwDesc = " MCC Allowance";

            } else if (allowance.allowanceType.equals(AllowanceType.MCC7)) {
                AllwDesc = " MCC Allowance";

            } else if (allowance.allowanceType.equals(AllowanceType.MCC8)) {
                AllwDesc = " MCC Allowance";

            }

            // The deal and allowance breakdown appears only when the ex-GST deal is non-zero, with
            // a negative deal shown in red. The date range is always added.
            if (getUniversalDealExGSTForProduct()
                    .internalValue() > 0 || getUniversalDealExGSTForProduct().internalValue() < 0) {

                if (getUniversalDealExGSTForProduct().internalValue() < 0) {
                    sb.append("<font color=red>Universal Deal Value ");
                    sb.append(formatPrice(getUniversalDealExGSTForProduct()) + "</font>");
                } else {
                    sb.append("Universal Deal Value ");
                    sb.append(formatPrice(getUniversalDealExGSTForProduct()));

                }
                sb.append("<br>Allowance Value ");
                sb.append(formatPrice(new Price(allowance.alwAllowanceExGst
                        .internalValue())));
                sb.append("<br>");

            }

            sb.append(formatDate(allowance.allowanceStart.internalValue()));
            sb.append(" - ");
            sb.append(formatDate(allowance.allowanceEnd.internalValue()));

            // The displayed amount is allowance plus deal. A sum above zero is negated by
            // formatPriceSign; zero or below is shown without a minus. Example: allowance 200 and
            // deal 50 give 250, shown negated; allowance 20 and deal -50 give -30, shown with its
            // minus stripped.
            boolean isPositive = true;
            if ((allowance.alwAllowanceExGst.internalValue() + getUniversalDealExGSTForProduct().internalValue()) <= 0) {
                isPositive = false;
            }


            if (mobileFlag) {

                return boldIfRequired(formatPriceSign(new Price(allowance.alwAllowanceExGst
                        .internalValue() + getUniversalDealExGSTForProduct().internalValue()), isPositive))
                        + generateMobilePopover(AllwDesc, sb.toString(), "", "fa fa-info popover-icon",
                        "");

            } else {
                return generateMouseOver(ToolTipHelper.generateToolTip("alwtip", AllwDesc, sb.toString()),
                        boldIfRequired(formatPriceSign(new Price(allowance.alwAllowanceExGst
                                .internalValue() + getUniversalDealExGSTForProduct().internalValue()), isPositive)));

            }
        } else {
            // Without an allowance, a promotion supplies the title from its description, the
            // promotional allowance and the promotion dates. The same sign rule applies.
            if (allowance == null && product.isInPromotion()) {
                StringBuffer sb = new StringBuffer();
                String AllwDesc = null;
                AllwDesc = product.getPromotionDescription().internalValue();
                if (getUniversalDealExGSTForProduct().internalValue() > 0|| getUniversalDealExGSTForProduct().internalValue() < 0) {

                    if (getUniversalDealExGSTForProduct().internalValue() < 0) {
                        sb.append("<font color=red>Universal Deal Value ");
                        sb.append(formatPrice(getUniversalDealExGSTForProduct()) + "</font>");
                    } else {
                        sb.append("Universal Deal Value ");
                        sb.append(formatPrice(getUniversalDealExGSTForProduct()));

                    }

                    sb.append("<br>Allowance Value ");
                    sb.append(formatPrice(new Price(
                            product.getPromotionalProduct().allowanceExGST
                                    .internalValue())));
                    sb.append("<br>");

                }

                sb.append(formatDate(product
                                .getPromotionalProduct().promotionStart
                                .internalValue()));
                sb.append(" - ");
                sb.append(formatDate(product
                                .getPromotionalProduct().promotionEnd
                                .internalValue()));

                boolean isPositive = true;
                if ((product.getPromotionalProduct().allowanceExGST.internalValue() + getUniversalDealExGSTForProduct().internalValue()) <= 0) {
                    isPositive = false;
                }


                if (mobileFlag) {
                    return boldIfRequired(formatPriceSign(new Price(product.getPromotionalProduct().allowanceExGST
                            .internalValue() + getUniversalDealExGSTForProduct().internalValue()), isPositive))
                            + generateMobilePopover("Promotional Allowance Type  " +
                            " : " + AllwDesc, sb.toString(), "", "fa fa-info popover-icon",
                            "");

                } else {
                    return generateMouseOver(
                            ToolTipHelper.generateToolTip("alwtip", "Promotional Allowance Type  "
                                    + " : " + AllwDesc, sb.toString()),
                            boldIfRequired(formatPriceSign(new Price(product.getPromotionalProduct().allowanceExGST
                                    .internalValue() + getUniversalDealExGSTForProduct().internalValue()), isPositive)));
                }
            } else if (allowance == null && !product.isInPromotion()
                    && (getUniversalDealExGSTForProduct()
                    .internalValue() > 0
                    || getUniversalDealExGSTForProduct().internalValue() < 0)) {

                // No allowance or promotion but a non-zero deal: only the deal is shown, negated
                // when it is positive.
                StringBuffer sb = new StringBuffer();
                sb.append("Universal Deal Value ");
                sb.append(formatPrice(getUniversalDealExGSTForProduct()));
                sb.append("<br>");

                boolean isPositive = true;
                if (getUniversalDealExGSTForProduct().internalValue() <= 0) {
                    isPositive = false;
                }


                if (mobileFlag) {
                    return boldIfRequired(formatPriceSign(new Price(getUniversalDealExGSTForProduct().internalValue()), isPositive))
                            + generateMobilePopover("", "Universal Deal   : " + sb.toString(), "", "fa fa-info popover-icon",
                            "");
                } else {
                    return generateMouseOver(
                            ToolTipHelper.generateToolTip("alwtip", "<font color=red>Universal Deal  "
                                    + " : " + sb.toString() + "</font>"),
                            boldIfRequired(formatPriceSign(new Price(getUniversalDealExGSTForProduct().internalValue()), isPositive)));
                }
            } else {

                // When nothing applies, the output is a bolded zero with a No Current Allowance
                // note.
                if (mobileFlag) {
                    return boldIfRequired(formatPrice("0"))
                            + generateMobilePopover("", "No Current Allowance", "", "fa fa-info popover-icon",
                            "");
                } else {
                    return generateMouseOver(
                            ToolTipHelper.generateToolTip("alwtip", "No Current Allowance"),
                            boldIfRequired(formatPrice("0")));
                }

            }

        }

    }

    /**
     * Text form of the same amounts without the sign handling. It uses allowance plus deal, else
     * promotional allowance plus deal, else the deal alone when non-zero, else zero, each rendered
     * through Price.toString.
     */
    public String generateAllowance() {
        Allowance allowance = product.getAllowance();
        if (allowance != null) {


            return new Price(allowance.alwAllowanceExGst
                    .internalValue() + getUniversalDealExGSTForProduct().internalValue()).toString();

        } else {
            if (allowance == null && product.isInPromotion()) {


                return new Price(product.getPromotionalProduct().allowanceExGST
                        .internalValue() + getUniversalDealExGSTForProduct().internalValue()).toString();

            } else if (allowance == null && !product.isInPromotion()
                    && (getUniversalDealExGSTForProduct()
                    .internalValue() > 0
                    || getUniversalDealExGSTForProduct().internalValue() < 0)) {

                return new Price(getUniversalDealExGSTForProduct().internalValue()).toString();


            } else {
                return new Price(0).toString();
            }
        }
    }

    /**
     * Reads the ex-GST deal field from whichever of the two deal types the product holds. A
     * missing deal or any other type yields a new zero-valued field, so callers can call
     * internalValue without a null check.
     */
    public UniversalDealExGST getUniversalDealExGSTForProduct() {
        if (product.getUniversalDeal() != null) {
            if (product.getUniversalDeal() instanceof UniversalDeal) {
                return ((UniversalDeal) product.getUniversalDeal())
                        .universalDealExGST;
            } else if (product.getUniversalDeal() instanceof CustomerUniversalDeal) {
                return ((CustomerUniversalDeal) product.getUniversalDeal())
                        .universalDealExGST;
            } else {
                return new UniversalDealExGST(0);
            }

        } else {
            return new UniversalDealExGST(0);
        }
    }

    /**
     * GST-inclusive counterpart, with the same type dispatch and the same zero fallback.
     */
    public UniversalDealIncGST getUniversalDealIncGSTForProduct() {
        if (product.getUniversalDeal() != null) {
            if (product.getUniversalDeal() instanceof UniversalDeal) {
                return ((UniversalDeal) product.getUniversalDeal())
                        .universalDealIncGST;
            } else if (product.getUniversalDeal() instanceof CustomerUniversalDeal) {
                return ((CustomerUniversalDeal) product.getUniversalDeal())
                        .universalDealIncGST;
            } else {
                return new UniversalDealIncGST(0);
            }

        } else {
            return new UniversalDealIncGST(0);
        }
    }

    /**
     * True as soon as one available line is a bonus line; an empty basket gives false. Each
     * element is cast to BasketLine, so the list must hold only basket lines.
     */
    public boolean isBonusOrder(Basket orderBasket) {
        List lines = orderBasket.getLinesAvailable();
        boolean isBonusOrder = false;
        for (int i = 0; i < lines.size(); i++) {
            BasketLine basketLine = (BasketLine) lines.get(i);
            if (basketLine.isBonus.internalValue()) {
                isBonusOrder = true;
                break;
            }
        }
        return isBonusOrder;
    }

    public String generateSupplierNameHtml(OrderHeader order) {
        // A new SupplierService is created on each call. The supplier id is the first five
        // characters of the rep id text, so a non-empty rep id shorter than five characters would
        // make substring throw.
        SupplierService supplierService = new SupplierService();
        Supplier supplier = null;
        SupplierId supId = null;
        if (order != null
                && (!(order.supplierRepId.internalValue()).equals(""))) {
            supId = new SupplierId(order.supplierRepId.toString().substring(0, 5));
        }

        // Lookup failures are printed and swallowed. The supplier then stays null, and the label
        // is rendered without a supplier tooltip.
        try {
            if (supId != null) {
                supplier = supplierService.findSupplier(order.pillarId, order.stateId, supId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String supplierName = null;
        String SuppHead = null;
        if (supplier != null) {
            SuppHead = "Supplier Name";
            supplierName = supplier.supplierName.toString();
        }

        // Orders without a turn-in source are labelled ADV when they have a positive parent id,
        // else with their order source. Turn-in orders are labelled rep when the source is TIOR
        // and head office otherwise, suffixed by the turn-in type, with the supplier name as
        // tooltip when found. A null order or an unmatched turn-in type gives an empty string.
        if (order != null) {
            if (order.turnInSource.internalValue() == null
                    || order.turnInSource.internalValue().equals("")) {
                if (order.trnParentId.internalValue() > 0) {
                    return generateMouseOver("", boldIfRequired("ADV"));
                } else {
                    return generateMouseOver("",
                            boldIfRequired(order.orderSource));
                }
            } else {
                String orderType = null;
                if (order.turnInSource.internalValue().equals("TIOR")) {
                    orderType = "Turn In Order Rep";
                } else {
                    orderType = "Turn In Order Head Office";
                }
                if (order.turnInOrderType.equals(TurnInOrderType.TURNIN_ORDER)) {

                    if (SuppHead != null && supplierName != null) {
                        return generateMouseOver(ToolTipHelper.generateToolTip(
                                        "shtip", supplierName), boldIfRequired(orderType
                                        + "-" + "TRN NORMAL"));
                    } else {
                        return generateMouseOver("", boldIfRequired(orderType
                                + "-" + "TRN NORMAL"));
                    }
                } else if (order.turnInOrderType
                        .equals(TurnInOrderType.OVERRIDE_ORDER)) {
                    if (SuppHead != null && supplierName != null) {
                        return generateMouseOver(ToolTipHelper.generateToolTip(
                                        "shtip", supplierName), boldIfRequired(orderType
                                        + "-" + "TRN OVERRIDE"));
                    } else {
                        return generateMouseOver("", boldIfRequired(orderType
                                + "-" + "TRN OVERRIDE"));
                    }

                } else if (order.turnInOrderType
                        .equals(TurnInOrderType.BONUS_ORDER)) {
                    if (SuppHead != null && supplierName != null) {
                        return generateMouseOver(ToolTipHelper.generateToolTip(
                                        "shtip", supplierName), boldIfRequired(orderType
                                        + "-" + "TRN BONUS"));
                    } else {
                        return generateMouseOver("",
                                boldIfRequired(orderType + "-" + "TRN BONUS"));
                    }
                }
            }
        }
        return "";

    }

    /**
     * Internal convenience method to bring back the HTML required for any
     * Promotion
     *
     * @return PromotionIconHTML String
     */

    private String getTurnInPromotionIconHtml() {
        // Turn-in variant of the promotion icon: the desktop image has no link, only the dates
        // tooltip.
        if (!product.isInPromotion()) {
            return "";
        } else {
            if (mobileFlag) {
                return generateMobilePopover("Promotional Item",
                        getPromotionDatesDisplay(), "PR",
                        "popover-tag popover-blue", "");
            } else {
                return generateImage(
                        null,
                        "media/images/icons/promotion.gif",
                        ToolTipHelper.generateToolTip("pitip",
                                new String[]{getPromotionDatesDisplay()}, true));
            }
        }
    }

    /**
     * Same order and flag behaviour as getSpecialOfferIconHtml, but promotion, parcel and QDA use
     * the turn-in variants. The bonus icon is the standard one.
     */
    public String getTurnInSpecialOfferIconHtml() {
        StringBuffer result = new StringBuffer();

        if (highlightPromotionForProduct) {
            result.append(getTurnInPromotionIconHtml());
        }
        if (highlightParcelDealForProduct) {
            result.append(getTurnInParcelDealIconHtml());
        }
        if (highlightQDAForProduct) {
            result.append(getTurnInQDAIconHtml());
        }
        if (highlightBonusForProduct) {
            result.append(getBonusIconHtml());
        }
        return result.toString();
    }

    public boolean isCancelledOrder(Basket orderBasket) {
        // True at the first available line whose status equals CANCELLED; an empty basket gives
        // false.
        List lines = orderBasket.getLinesAvailable();
        boolean isCancelledOrder = false;
        for (int i = 0; i < lines.size(); i++) {
            BasketLine basketLine = (BasketLine) lines.get(i);
            if (basketLine.status.equals("CANCELLED")) {
                isCancelledOrder = true;
                break;
            }
        }
        return isCancelledOrder;
    }

    /**
     * Turn-in QDA icon, with the same allowance and promotion precedence and flag clearing as
     * getQDAIconHtml. It shows the QDA group's turn-in descriptions instead.
     */
    private String getTurnInQDAIconHtml() {
        if (!product.hasQDAs()) {
            return "";
        }
        if (product.getAllowance() != null) {
            if (product.hasQDAs()
                    && !product.getAllowance().qdaFlag.internalValue()) {
                highlightQDAForProduct = false;
                return "";
            }
        } else if (product.isInPromotion()) {
            if (product.hasQDAs()
                    && !product.getPromotionalProduct().promotionQDAFlag
                    .internalValue()) {
                highlightQDAForProduct = false;
                return "";
            }
        }

        if (mobileFlag) {
            return generateMobilePopover("QDA",
                    concatLines(product.getQdaGroup()
                            .getTurnInDescriptions()), "QDA",
                    "popover-tag popover-blue", "");
        }
        else {
            return generateImage(null,
                    "media/images/icons/qda.gif",
                    ToolTipHelper.generateToolTip("qdatip", product.getQdaGroup()
                            .getTurnInDescriptions(), true));
        }
    }

    /**
     * Internal convenience method to bring back the HTML required for any
     * PARCEL DEALS available
     *
     * @return ParcelDealIconHTML String
     */
    private String getTurnInParcelDealIconHtml() {
        // Mirrors getParcelDealIconHtml but links to the turn-in details reference. QDA parcel
        // text uses the turn-in descriptions, while bonus parcel text keeps the dated
        // descriptions.
        if (!product.isInParcelDeal()) {
            return "";
        }
        if (product.isInBonusParcelDeal() && product.isInQDAParcelDeal()) {
            String[] bonusDesc = product.getBonusGroupParcel()
                    .getDescriptionsWithDates();

            String result = null;

            if (mobileFlag) {
                result = generateMobilePopover("Parcel Buy",
                        concatLines(bonusDesc), "PB",
                        "popover-tag popover-blue", "<a href='"
                                + PageHelper.generateTurnInParcelDealDetailsRef(product
                                .getBonusParcelDealId(), product.getQdaParcelDealId())
                                + "'>See more</a>");
            } else {
                result = generateImage(PageHelper
                                .generateTurnInParcelDealDetailsRef(product.getBonusParcelDealId(),
                                        product.getQdaParcelDealId()),
                        "media/images/icons/parcel_deal.gif",
                        ToolTipHelper.generateToolTip("pbtip", bonusDesc));
            }

            String[] qdaDesc = product.getQdaGroupParcel().getTurnInDescriptions();

            if (mobileFlag) {
                result = result
                        + generateMobilePopover("Parcel Buy",
                        concatLines(qdaDesc), "PB",
                        "popover-tag popover-blue", "<a href='"
                                + PageHelper.generateTurnInParcelDealDetailsRef(product
                                .getBonusParcelDealId(), product.getQdaParcelDealId())
                                + "'>See more</a>");
            } else {
                result = result
                        + generateImage(PageHelper
                                .generateTurnInParcelDealDetailsRef(product
                                                .getBonusParcelDealId(),
                                        product.getQdaParcelDealId()),
                        "media/images/icons/parcel_deal.gif",
                        ToolTipHelper.generateToolTip("pbtip", qdaDesc));


            }
            return result;
        }
        String[] descriptions = product.isInBonusParcelDeal() ? product
                .getBonusGroupParcel().getDescriptionsWithDates() : product
                .getQdaGroupParcel().getTurnInDescriptions();

        if (mobileFlag) {
            return generateMobilePopover("Parcel Buy",
                    concatLines(descriptions), "PB",
                    "popover-tag popover-blue", "<a href='"
                            + PageHelper.generateTurnInParcelDealDetailsRef(product
                            .getBonusParcelDealId(), product.getQdaParcelDealId())
                            + "'>See more</a>");

        } else {
            return generateImage(PageHelper.generateTurnInParcelDealDetailsRef(
                    product.getBonusParcelDealId(), product.getQdaParcelDealId()),
                    "media/images/icons/parcel_deal.gif", ToolTipHelper
                            .generateToolTip("pbtip", descriptions));
        }
    }


    /**
     * Static and independent of helper state. The path PRODUCT_IMG_PATH/adType/productImgName is
     * built only when the image name, ad type and supplier id are all non-empty. It is used only
     * when a servlet context is given and the resolved real file exists; otherwise the configured
     * default location is returned. A missing file is logged as a warning; for example, ad type X
     * and name p.jpg give PRODUCT_IMG_PATH/X/p.jpg.
     */
    public static String getProductImageLocation(String productImgName, String adType, String supplierId,
                                                 ServletContext appContext) {
        String tempImgLocation = "";
        String imageLocation = Config.DEFAULT_PRODUCT_IMG_LOCATION;
        if (productImgName != null && productImgName.length() > 0 && adType != null
                && adType.length() > 0 && supplierId != null
                && supplierId.length() > 0) {
            StringBuffer tmpImgLocBuff = new StringBuffer();

            tmpImgLocBuff.append(Config.PRODUCT_IMG_PATH);
            tmpImgLocBuff.append("/");
            tmpImgLocBuff.append(adType);
            tmpImgLocBuff.append("/");
            tmpImgLocBuff.append(productImgName);

            tempImgLocation = tmpImgLocBuff.toString();
            // Lets first check to see if file exists, if it does
            // then use it
            if (appContext != null) {
                String absolutePath = appContext.getRealPath(tempImgLocation);
                File file = new File(absolutePath);
                if (!file.exists()) {
                    Log.warn(ProductHelper.class,
                            "Image File Location does not exist - ["
                                    + tempImgLocation + "]");

                } else {
                    imageLocation = tempImgLocation;
                }
            }
        }
        return imageLocation;
    }

    /**
     * Same dates display as getPromotionDatesDisplay, but for a QDA's start and end.
     */
    public String getPromotionDatesDisplay(Qda qda) {
        return formatDate(qda.qdaStart.internalValue())
                + " - "
                + formatDate(qda.qdaEnd.internalValue());
    }

    /**
     * Serialises access to the shared formatter. DateFormat.format accepts a Date or a Number and
     * throws IllegalArgumentException for any other object.
     */
    private static String formatDate(Object date) {
        synchronized (dateFormat) {
            return dateFormat.format(date);
        }
    }

}
