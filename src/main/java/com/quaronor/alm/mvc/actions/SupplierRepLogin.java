/*
 * Authenticates a supplier rep and, on success, fills the public fields the next view reads: the
 * supplier and rep wrappers, the stock-on-hand display flag, the stock load timestamp, the IBA
 * quarter details and the no-claim-bonus flag. The request supplies state, rep id, password,
 * pillar and mobile flag. perform looks up the rep, then the supplier, then the rep-and-supplier
 * pairing, in that order. Each failure sets messages, clears the password and returns a login
 * target chosen by the mobile flag. validate checks only the shape of the input and returns null
 * when it finds nothing wrong.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.DisplaySoh;
import com.quaronor.alm.mvc.uifields.IBACurrentQuarterWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.DataLoadTimeStamp;
import com.quaronor.model.field.DisplayNoClaimBonus;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierMasterId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.State;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.model.segment.db.SupplierSales;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.EncryptionUtility;
import com.quaronor.util.system.Log;

public class SupplierRepLogin extends ActionBase {

	public StateId stateId;

	public SupplierRepId suppRepId;

	public Password password;

	public SupplierId supplierId;

	public PillarId pillarId;

	public SupplierRep suppRep;

	public SupplierRepWrapper supplierRep;

	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

	public SupplierWrapper supplier;

	public SupplierMasterId supplierMasterId;

	public DisplaySoh displaySoh = new DisplaySoh();

	public DataLoadTimeStamp stocktimeStamp = new DataLoadTimeStamp();

	public IBASupplier isIBASupplier;

	public IsRetailSession isRetailSession;

	public DisplayNoClaimBonus displayNoClaimBonus = new DisplayNoClaimBonus();

	public MobileFlag mobileFlag;

	public IBACurrentQuarterWrapper ibaCurrentQuarterWrapper;

	public ActionTarget perform() throws MetException {

		Log
				.debug(this,
						"*********** SupplierRepLogin.perform() start *************");
		// Index -1 goes with each field-bound message; every error adds one message tied to a
		// field class and one general copy of the same code.
		final int DEFAULT_INDEX = -1;
		ServiceResult result = new ServiceResult();
		// Reset to false on every call, so a value left from an earlier request never carries
		// over.
		isRetailSession=new IsRetailSession(false);
		try {
			SupplierRepService repService = new SupplierRepService();
			SupplierService suppService = new SupplierService();

			// A request without a pillar falls back to "ALM"; this same pillarId is later passed
			// to the supplier, child-supplier and IBA lookups.
			if (pillarId == null) {
				pillarId = new PillarId("ALM");
			}

			suppRep = repService.findSupplierRep(pillarId, stateId, suppRepId);

			// No rep for this pillar, state and id: report SUPPREP_UNAVAILABLE and stop before any
			// password work.
			if (suppRep == null) {
				result
						.addMessage(MessageCodes.SUPPREP_UNAVAILABLE, null,
								SupplierRepId.class, DEFAULT_INDEX);
				result.addMessage(MessageCodes.SUPPREP_UNAVAILABLE);

				messages = result.getMessagesAsArray();
				password = null;

				if ((mobileFlag != null) && (mobileFlag.internalValue())) {
					return Targets.MOBILE_SUPPLIER_LOGIN;
				}
				return Targets.LOGIN_FAIL;

			}
			String tempPassword = null;
			String temp = null;
			if (suppRep != null)
				tempPassword = suppRep.password.internalValue();

			// When the stored password is in encrypted form, the entered text is hashed so later
			// comparisons match the stored form; temp keeps the plain text so it can be put back
			// into password on success.
			if (EncryptionUtility.isEncrypted(tempPassword)) {
				temp = password.internalValue();
				password = new Password(EncryptionUtility
						.hashWithAlgorithm(temp));
			}

			// If the entered value equals Config.MASTER_PASSWORD, the supplier id is taken
			// straight from the rep record; otherwise findSupplier must match the state, rep id
			// and password.
			if ((suppRep != null)
					&& password.internalValue().equals(Config.MASTER_PASSWORD)) {
				supplierId = suppRep.supplierId;
			} else {
				supplierId = repService.findSupplier(stateId, suppRepId,
						password);
			}

			// A null supplier id means the credentials matched no supplier.
			if (supplierId == null) {
				result.addMessage(MessageCodes.PASSWORD_INVALID, null,
						Password.class, DEFAULT_INDEX);
				result.addMessage(MessageCodes.PASSWORD_INVALID);
				messages = result.getMessagesAsArray();
				password = null;

				if ((mobileFlag != null) && (mobileFlag.internalValue())) {
					return Targets.MOBILE_SUPPLIER_LOGIN;
				}

				return Targets.LOGIN_FAIL;

			} else {
				Supplier supp = suppService.findSupplier(pillarId, stateId,
						supplierId);
				if (supp != null) {
					SupplierSales supplierSales = suppService
							.findSupplierSales(
									supp.getSupplierKey().pillarId,
									supp.getSupplierKey().stateId,
									supp.getSupplierKey().supplierId);
					// The threshold is the supplier's own viewStockPct when it is non-empty, else
					// the state's stockPct; for example, an empty viewStockPct with a state
					// stockPct of "40" gives 40.
					int supplierPct = 0;
					State state = suppService.findStateStockPct(supp
							.getSupplierKey().stateId.internalValue());
					if (supp.viewStockPct != null
							&& !supp.viewStockPct.internalValue().equals("")) {
						supplierPct = Integer.parseInt(supp.viewStockPct
								.internalValue());
					} else {
						supplierPct = Integer.parseInt(state.stockPct
								.internalValue());
					}
					// controlling display no free stock flag and stock data
					if (supp.registeredFlag.internalValue()) {
						if (supp.viewStockFlag.internalValue()
								&& supp.viewStockPct != null
								&& supp.viewStockPct.internalValue().equals(
										"0")) {
							displaySoh = new DisplaySoh(true);
						} else if (supplierSales != null) {
							if (supplierSales.grossSale != null
									&& supplierSales.grossSale
											.internalValue() > 0) {
								if (supplierSales != null
										&& supplierSales.currCtn != null
										&& supplierSales.currWebCtn != null
										&& supplierSales.currCtn
												.internalValue() == 0
										&& supplierSales.currWebCtn
												.internalValue() == 0) {
									// Supplier has no stock
									displaySoh = new DisplaySoh(true);
								} else if (supp.viewStockFlag.internalValue()) {
									if (supplierSales.currPct.internalValue() >= supplierPct) {
										displaySoh = new DisplaySoh(true);
									} else {
										displaySoh = new DisplaySoh(false);
									}
								} else {
									displaySoh = new DisplaySoh(false);
								}
							} else {
								displaySoh = new DisplaySoh(false);
							}
						} else {
							displaySoh = new DisplaySoh(false);
						}
					} else {
						displaySoh = new DisplaySoh(false);
					}
					// The stock timestamp comes from the same State record that supplied the
					// fallback percentage.
					stocktimeStamp = new DataLoadTimeStamp(
							state.timeStamp.internalValue());
					supp.childSupplier = suppService.isChildSupplier(pillarId,
							stateId, supplierId);
					supplier = new SupplierWrapper(supp);

					// On the master-password path the rep's stored password is passed in place of
					// the entered one, so the pairing lookup uses the stored credentials.
					if ((suppRep != null)
							&& password.internalValue().equals(
									Config.MASTER_PASSWORD)) {
						result = repService.findByRepAndSupplierId(stateId,
								suppRepId, suppRep.password, supplierId);
					} else {
						result = repService.findByRepAndSupplierId(stateId,
								suppRepId, password, supplierId);
					}

					// On neither isOk nor isInError, control falls out to restore the password and
					// return a login target.
					if (result.isOk()) {
						isIBASupplier = suppService.isIBARewardsSupplier(
								pillarId, stateId, supplierId);
						if ((null != isIBASupplier
								&& isIBASupplier.internalValue())) {
							IBAQuarterConf ibaCurrentQuarterinfo = suppService
									.findCurrentQuarterInfo();
							ibaCurrentQuarterWrapper = new IBACurrentQuarterWrapper(
									ibaCurrentQuarterinfo);
						}

						// suppRep is replaced by the record returned from the pairing lookup, and
						// both wrappers and the bonus check use that record.
						suppRep = (SupplierRep) result.getObject();
						supplierRep = new SupplierRepWrapper(suppRep);
						suppRepLoggedInWrapper = new SuppRepLoggedInWrapper(
								suppRep);
						validateNoClaimBonusDisplay(suppRep, supp);
						Log
								.info(
										this,
										"RepAddToBasket.perform() action  displayNoClaimBonus: "
												+ displayNoClaimBonus);

						// A stored password that is not yet encrypted sends the rep to the
						// update-password view before the entered password is restored.
						if (!EncryptionUtility.isEncrypted(suppRep.password
								.internalValue())) {
							return Targets.UPDATE_PASSWORD;
						}

						// Puts the plain entered text back into password in place of its hash
						// before going to the home view.
						password = new Password(temp);
						if ((mobileFlag != null) && (mobileFlag.internalValue())) {
							return Targets.MOBILE_SUPPLIER_HOME;
						}

						return Targets.SUPPLIER_REP_HOME;

					} else if (result.isInError()) {
						messages = result.getMessagesAsArray();
						password = null;

						if ((mobileFlag != null)
								&& (mobileFlag.internalValue())) {
							return Targets.MOBILE_SUPPLIER_LOGIN;
						}

						return Targets.LOGIN_FAIL;
					}
				}
			}
			password = new Password(temp);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MetException("Failed to find the CustomerId !", e);
		}
		// Reached when the supplier record is not found or the pairing result is neither ok nor in
		// error.
		if ((mobileFlag != null) && (mobileFlag.internalValue())) {
			return Targets.MOBILE_SUPPLIER_LOGIN;
		}

		return Targets.LOGIN_FAIL;
	}

	/**
	 * Sets displayNoClaimBonus true only when the supplier's viewNoClaimBonusFlag and the rep's
	 * headOfficeFlag are both true.
	 */
	public void validateNoClaimBonusDisplay(SupplierRep supplierRep,
			Supplier supplier) {
		if (supplier.viewNoClaimBonusFlag.internalValue()
				&& supplierRep.headOfficeFlag.internalValue()) {
				displayNoClaimBonus = new DisplayNoClaimBonus(
						true);
		} else {
			displayNoClaimBonus = new DisplayNoClaimBonus(
					false);
		}
	}

	/**
	 * Checks state, rep id and password in that order and returns the messages of the first
	 * failing check; null means every check passed, and null is also returned after an exception.
	 */
	public Message[] validate() throws MetException {

		ServiceResult result = new ServiceResult();
		final int DEFAULT_INDEX = -1;

		try {
			if (!FieldUtility.isEnumeratedFieldPopulated(stateId)) {
				result.addMessage(MessageCodes.NO_STATE, null, StateId.class,
						DEFAULT_INDEX);
				result.addMessage(MessageCodes.NO_STATE);
				return result.getMessagesAsArray();
			}
			if (!FieldUtility.isStringFieldPopulated(suppRepId)) {
				result.addMessage(MessageCodes.MANDATORY_FIELD, null,
						SupplierRepId.class, DEFAULT_INDEX);
				result.addMessage(MessageCodes.MANDATORY_FIELD);
				return result.getMessagesAsArray();
			} else {
				// The pattern allows one to eight letters or digits, and the next check demands
				// exactly eight: "AB12CD34" passes both, while "AB12" passes the pattern and fails
				// with SUPPREP_LENGTH, returned as a single message.
				boolean findFlag = FieldUtility.isValid(suppRepId
						.internalValue(), "^[a-zA-Z0-9]{1,8}$");
				if (!findFlag) {
					result.addMessage(MessageCodes.LOGIN_INVALID, null,
							SupplierRepId.class, DEFAULT_INDEX);
					result.addMessage(MessageCodes.LOGIN_INVALID);
					return result.getMessagesAsArray();
				}

				if (suppRepId.internalValue().length() < 8
						|| suppRepId.internalValue().length() > 8) {
					return new Message[] { new MessageBase(
							MessageCodes.SUPPREP_LENGTH, null,
							SupplierRepId.class) };
				}

			}

			if (!FieldUtility.isStringFieldPopulated(password)) {
				result.addMessage(MessageCodes.MANDATORY_FIELD, null,
						Password.class, DEFAULT_INDEX);
				result.addMessage(MessageCodes.MANDATORY_FIELD);
				return result.getMessagesAsArray();
			}

			else if (password.internalValue().length() > 10) {
				result.addMessage(MessageCodes.LOGIN_INVALID, null,
						Password.class, DEFAULT_INDEX);
				result.addMessage(MessageCodes.LOGIN_INVALID);
				return result.getMessagesAsArray();
			}
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}

		return null;
	}

	public boolean requiresAuthentication() {
		return false;
	}
}
