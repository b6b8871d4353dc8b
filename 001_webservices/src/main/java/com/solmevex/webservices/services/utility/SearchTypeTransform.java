/*
 * Each public method builds a fresh internal criteria object from its wire counterpart: it maps
 * the wire operator to the internal one, then copies or converts the one or two operand values.
 * The three number variants share mapNumberOperator and differ only in how operands are converted:
 * to Integer, to Double, or kept as given. The date variant also takes the caller's IUserInfo,
 * whose time zone is passed to Transform when converting each date. No state is kept between
 * calls.
 */
package com.solmevex.webservices.services.utility;

import com.solmevex.appfound.common.BigDecimalSearchCriteria;
import com.solmevex.appfound.common.DateQueryOperator;
import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.DoubleSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.IntegerSearchCriteria;
import com.solmevex.appfound.common.NumberQueryOperator;
import com.solmevex.appfound.common.StringQueryOperator;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.webservices.common.Transform;
import com.solmevex.webservices.types.domain.NumberSearchCriteria;

import java.util.Date;

// Converts web service search criteria into the search criteria used by the internal entity code.

public class SearchTypeTransform {

    /**
     * A null argument yields an empty StringSearchCriteria rather than null. An operator matching
     * none of the four checks, including null, leaves the operation null, and the value is copied
     * unchanged.
     */
    public static StringSearchCriteria StringSearchCriteria2StringSearchCriteria (
            com.solmevex.webservices.types.domain.StringSearchCriteria wsStringSearchCriteria)
    {
        if (wsStringSearchCriteria == null) return new StringSearchCriteria ();
        
        StringSearchCriteria searchCriteria = new StringSearchCriteria ();
        
        StringQueryOperator operation = null;
        if (wsStringSearchCriteria.getOperation () == com.solmevex.webservices.types.domain.StringQueryOperator.Starts_With)
        		operation = StringQueryOperator.STARTS_WITH;
        else if (wsStringSearchCriteria.getOperation () == com.solmevex.webservices.types.domain.StringQueryOperator.Ends_With)
            operation = StringQueryOperator.ENDS_WITH;
        else if (wsStringSearchCriteria.getOperation () == com.solmevex.webservices.types.domain.StringQueryOperator.Contains)
            operation = StringQueryOperator.CONTAINS;
        else if (wsStringSearchCriteria.getOperation () == com.solmevex.webservices.types.domain.StringQueryOperator.Equals)
    		operation = StringQueryOperator.EQUALS;
        searchCriteria.setOperation (operation);
        searchCriteria.setValue (wsStringSearchCriteria.getValue ());
        
        return searchCriteria;
    }
    
    /**
     * A null argument yields an empty DateSearchCriteria. The time zone is read from uc only when
     * a value is present, so uc must be non-null whenever value1 or value2 is set.
     */
    public static DateSearchCriteria DateSearchCriteria2DateSearchCriteria (
            IUserInfo uc,
            com.solmevex.webservices.types.domain.DateSearchCriteria wsDateSearchCriteria)
    {
        if (wsDateSearchCriteria == null) return new DateSearchCriteria ();
        
        DateSearchCriteria searchCriteria = new DateSearchCriteria ();
        DateQueryOperator operation = null;
        // Six wire operators map one to one by name; any other, including null, leaves the
        // operation null.
        if (wsDateSearchCriteria.getOperation () == com.solmevex.webservices.types.domain.DateQueryOperator.After)
            operation = DateQueryOperator.AFTER;
        else if (wsDateSearchCriteria.getOperation () == com.solmevex.webservices.types.domain.DateQueryOperator.Before)
            operation = DateQueryOperator.BEFORE;
        else if (wsDateSearchCriteria.getOperation () == com.solmevex.webservices.types.domain.DateQueryOperator.On_Or_After)
            operation = DateQueryOperator.ON_OR_AFTER;
        else if (wsDateSearchCriteria.getOperation () == com.solmevex.webservices.types.domain.DateQueryOperator.On_Or_Before)
            operation = DateQueryOperator.ON_OR_BEFORE;
        else if (wsDateSearchCriteria.getOperation () == com.solmevex.webservices.types.domain.DateQueryOperator.Equals)
            operation = DateQueryOperator.EQUALS;
        else if (wsDateSearchCriteria.getOperation () == com.solmevex.webservices.types.domain.DateQueryOperator.Between)
            operation = DateQueryOperator.BETWEEN;
        searchCriteria.setOperation (operation);
        if (wsDateSearchCriteria.getValue1 () != null) 
        {
        	Date convertedDate = null;
        	// The test uses the already mapped operation, so the operator mapping above must run
        	// first. Only value1 under EQUALS goes through the NOTIME conversion; every other
        	// operator, and value2 in all cases, uses convertToServerTimezone, e.g. a BETWEEN
        	// search converts both values that way.
        	if ( operation == DateQueryOperator.EQUALS )
        	{
	        	convertedDate = Transform.convertToServerTimezoneNOTIME (wsDateSearchCriteria.getValue1 ().getTime (), 
	        																			uc.getTimeZone() );	
        	}
        	else
        	{
	        	convertedDate = Transform.convertToServerTimezone (wsDateSearchCriteria.getValue1 ().getTime (), 
																				uc.getTimeZone() );      	
        	}
        	searchCriteria.setValue1Date (convertedDate);
        }
        // value2 is converted independently of value1 and skipped when absent, leaving the
        // criteria's value2 unset.
        if (wsDateSearchCriteria.getValue2 () != null) 
        {
        	Date convertedDate = Transform.convertToServerTimezone (wsDateSearchCriteria.getValue2 ().getTime (), 
        																	uc.getTimeZone() ); 
        	searchCriteria.setValue2Date (convertedDate);
        }
        return searchCriteria;
    }
    
    /**
     * A null argument yields an empty IntegerSearchCriteria. value1 is read without a null check,
     * so it must be present; value2 is optional.
     */
    public static IntegerSearchCriteria NumberSearchCriteria2IntegerSearchCriteria (
            NumberSearchCriteria wsNumberSearchCriteria)
    {
        if (wsNumberSearchCriteria == null) return new IntegerSearchCriteria ();
        
        IntegerSearchCriteria searchCriteria = new IntegerSearchCriteria ();
        
        NumberQueryOperator operation = mapNumberOperator (wsNumberSearchCriteria.getOperation ());
        searchCriteria.setOperation (operation);
        // intValue() may round or truncate the wire number, so a fractional operand does not
        // survive this conversion as is.
        searchCriteria.setValue1 (new Integer (wsNumberSearchCriteria.getValue1 ().intValue ()));
        if (wsNumberSearchCriteria.getValue2 () != null) 
            searchCriteria.setValue2 (new Integer (wsNumberSearchCriteria.getValue2 ().intValue ()));
        
        return searchCriteria;
    }
    
    /**
     * Unlike the Integer and BigDecimal variants, a null argument here yields null rather than an
     * empty criteria, so callers must handle null. Operands go through doubleValue(), which cannot
     * hold every decimal exactly, and value1 must be present.
     */
    public static DoubleSearchCriteria NumberSearchCriteria2DoubleSearchCriteria (
            NumberSearchCriteria wsSearchCriteria)
    {
        if (wsSearchCriteria == null) return null;
        
        DoubleSearchCriteria searchCriteria = new DoubleSearchCriteria ();
        
        NumberQueryOperator operation = mapNumberOperator (wsSearchCriteria.getOperation ());
        searchCriteria.setOperation (operation);
        searchCriteria.setValue1 (new Double (wsSearchCriteria.getValue1 ().doubleValue ()));
        if (wsSearchCriteria.getValue2 () != null) 
            searchCriteria.setValue2 (new Double (wsSearchCriteria.getValue2 ().doubleValue ()));
        
        return searchCriteria;
    }
    
    public static BigDecimalSearchCriteria NumberSearchCriteria2BigDecimalSearchCriteria (
            NumberSearchCriteria wsSearchCriteria)
    {
        // A null argument yields an empty BigDecimalSearchCriteria; operands are handed over
        // without conversion or dereferencing.
        if (wsSearchCriteria == null) return new BigDecimalSearchCriteria ();
        
        BigDecimalSearchCriteria searchCriteria = new BigDecimalSearchCriteria ();
        
        NumberQueryOperator operation = mapNumberOperator (wsSearchCriteria.getOperation ());
        searchCriteria.setOperation (operation);
        // The decimals are taken as sent, so 0.1 stays 0.1.
        searchCriteria.setValue1 (wsSearchCriteria.getValue1 ());
        if (wsSearchCriteria.getValue2 () != null) 
            searchCriteria.setValue2 (wsSearchCriteria.getValue2 ());
        
        return searchCriteria;
    }
    
    /**
     * Shared by the three number variants: seven wire operators map one to one by name, and any
     * other value, including null, gives null, which callers set on the criteria unchanged.
     */
    private static NumberQueryOperator mapNumberOperator (com.solmevex.webservices.types.domain.NumberQueryOperator wsOperator)
    {
        NumberQueryOperator operation = null;
        if (wsOperator == com.solmevex.webservices.types.domain.NumberQueryOperator.Equals)
            operation = NumberQueryOperator.EQUALS;
        else if (wsOperator == com.solmevex.webservices.types.domain.NumberQueryOperator.Not_Equal)
            operation = NumberQueryOperator.NOT_EQUAL;
        else if (wsOperator == com.solmevex.webservices.types.domain.NumberQueryOperator.Above)
            operation = NumberQueryOperator.ABOVE;
        else if (wsOperator == com.solmevex.webservices.types.domain.NumberQueryOperator.At_Or_Above)
            operation = NumberQueryOperator.AT_OR_ABOVE;
        else if (wsOperator == com.solmevex.webservices.types.domain.NumberQueryOperator.Below)
            operation = NumberQueryOperator.BELOW;
        else if (wsOperator == com.solmevex.webservices.types.domain.NumberQueryOperator.At_Or_Below)
            operation = NumberQueryOperator.AT_OR_BELOW;
        else if (wsOperator == com.solmevex.webservices.types.domain.NumberQueryOperator.Between)
            operation = NumberQueryOperator.BETWEEN;
        return operation;
    }
}
