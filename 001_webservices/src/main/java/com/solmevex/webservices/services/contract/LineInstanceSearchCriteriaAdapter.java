/*
 * Base class for ILineInstanceSearchCriteria objects: a subclass overrides only the getters for
 * the filters it sets and inherits the empty answers for the rest. Each filter is exposed as a
 * criteria object, an int operator and one or two value strings.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.DoubleSearchCriteria;
import com.solmevex.appfound.common.IntegerSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.line.values.ILineInstanceSearchCriteria;

/**
 * An implementation of the {@link ILineInstanceSearchCriteria} interface that 
 * implements all its methods by just returning null or 0. This 
 * is a convenience implementation to simplify the implementation of 
 * {@link ILineInstanceSearchCriteria}. 
 */
public class LineInstanceSearchCriteriaAdapter implements ILineInstanceSearchCriteria {

	/**
	 * The parent and line definition ids are plain strings with no operator or criteria object.
	 */
	public String getParentId() {
		return null;
	}
	
	public String getLineDefinitionId() {
		return null;
	}
	
	public StringSearchCriteria getProductName() {
		return null;
	}
	
	/**
	 * Every operator getter here returns 0, and what 0 means is decided by the code that reads
	 * these criteria.
	 */
	public int getProductNameOp() {
		return 0;
	}
	
	public String getProductNameValue() {
		return null;
	}
	
	public StringSearchCriteria getProductNumber() {
		return null;
	}
	
	public int getProductNumberOp() {
		return 0;
	}
	
	public String getProductNumberValue() {
		return null;
	}
	
	/**
	 * Quantity, unit list price and both term dates each have a second value getter, unlike
	 * product name and number, so those four filters have two value slots.
	 */
	public IntegerSearchCriteria getQuantity() {
		return null;
	}
	
	public int getQuantityOp() {
		return 0;
	}
	
	public String getQuantityValue() {
		return null;
	}
	
	public String getQuantityValue2() {
		return null;
	}
	
	public DoubleSearchCriteria getUnitListPrice() {
		return null;
	}
	
	public int getUnitListPriceOp() {
		return 0;
	}
	
	public String getUnitListPriceValue() {
		return null;
	}
	
	public String getUnitListPriceValue2() {
		return null;
	}
	
	public DateSearchCriteria getTermStartDate() {
		return null;
	}
	
	public int getTermStartDateOp() {
		return 0;
	}
	
	/**
	 * Date filter values are returned as strings, so anything that needs a date must convert them
	 * itself.
	 */
	public String getTermStartDateValue() {
		return null;
	}
	
	public String getTermStartDateValue2() {
		return null;
	}
	
	public DateSearchCriteria getTermEndDate() {
		return null;
	}
	
	public int getTermEndDateOp() {
		return 0;
	}
	
	public String getTermEndDateValue() {
		return null;
	}
	
	public String getTermEndDateValue2() {
		return null;
	}

}
