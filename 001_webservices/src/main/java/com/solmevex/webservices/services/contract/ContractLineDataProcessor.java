/*
 * Turns web-service line requests into LineInstancesData for a contract template
 * (transformCreateLines) or an existing contract (transformAddLines). Each entry point loads the
 * parent's line definitions by name and reads the contract category. It then sends every requested
 * line through transformAndValidateCreateLineFields, which indexes the definition's fields, checks
 * the submitted field definitions and finally checks each row of values. Validation problems are
 * gathered into the caller's ContractCreationFault rather than thrown, so a partial result can
 * come back together with faults. Per-request state lives in instance fields that each call resets
 * and overwrites, so one call must finish before another starts on the same instance; the
 * data-domain and term-unit caches persist across calls.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.app.amendment.server.bo.AmendmentServicesBO;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contract.server.bo.ContractBO;
import com.solmevex.appfound.contractmanager.contract.common.ContractData;
import com.solmevex.appfound.datatype.IDataDomainData;
import com.solmevex.appfound.datatype.SystemDataDefinitionEnum;
import com.solmevex.appfound.datatype.server.bo.DataDefinitionBO;
import com.solmevex.appfound.datatype.server.bo.DataDomainBO;
import com.solmevex.appfound.datatype.server.persistence.DataDefinitionViewableData;
import com.solmevex.appfound.datatype.server.persistence.DataDomainData;
import com.solmevex.appfound.line.IFieldDefinition;
import com.solmevex.appfound.line.ILineDefinition;
import com.solmevex.appfound.line.ParentObjectTypeEnum;
import com.solmevex.appfound.line.SystemLineDefinitionEnum;
import com.solmevex.appfound.line.server.bo.LineDefinitionLoader;
import com.solmevex.appfound.line.values.LineFieldValueData;
import com.solmevex.appfound.line.values.LineInstanceData;
import com.solmevex.appfound.line.values.LineInstancesData;
import com.solmevex.appfound.line.values.server.DateUtils;
import com.solmevex.appfound.line.values.server.bo.LinesUtil;
import com.solmevex.appfound.pricing.common.data.PLSearchData;
import com.solmevex.appfound.pricing.common.data.PLSearchDataFromIterator;
import com.solmevex.appfound.pricing.common.data.PLSelectorCriteria;
import com.solmevex.appfound.pricing.server.bo.PriceListBO;
import com.solmevex.appfound.pricing.server.bo.PriceListException;
import com.solmevex.appfound.product.common.data.ProductSearchCriteria;
import com.solmevex.appfound.product.common.data.ProductsDataIterator;
import com.solmevex.appfound.product.server.bo.ProductBO;
import com.solmevex.appfound.product.server.bo.ProductException;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.common.data.ActiveValueData;
import com.solmevex.appfound.simplesetup.common.data.SSetUpValuesListData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.infra.utility.format.DateFormatter;
import com.solmevex.webservices.types.domain.LineCreateData;
import com.solmevex.webservices.types.domain.LineFieldCreateData;
import com.solmevex.webservices.types.domain.LineFieldDefinitionCreateData;
import com.solmevex.webservices.types.domain.LineFieldDefinitionsCreateData;
import com.solmevex.webservices.types.domain.LineFieldsCreateData;
import com.solmevex.webservices.types.domain.LinesCreateData;
import com.solmevex.webservices.types.domain.PrimitiveType;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

/**
 * Stateful helper: the public transform methods fill the instance maps and lists below, and the
 * private validators read them back, so the private methods assume those maps were set up by the
 * enclosing transform call.
 */
public class ContractLineDataProcessor {
	private static ILogger m_log = Logger.getLogger(ContractLineDataProcessor.class);
	private static LineDefinitionLoader lineDefinitionLoader = LineDefinitionLoader.getInstance();
    private static DataDomainBO dataDomainBO = DataDomainBO.getInstance();
    private static SimpleSetUpBO simpleSetUpBO = SimpleSetUpBO.getInstance();
    /**
     * Sourcing-item field names and labels that getFieldFromTheMapper rewrites to line field names
     * before any lookup, so requests using the sourcing-item names resolve to the mapped line
     * fields.
     */
    private static final HashMap DATA_DEFINITION_DATABASE_MAPPING = new HashMap();
    
    static {
		// following fields of sourcing item data definitions are mapped to the corresponding line field names
    	DATA_DEFINITION_DATABASE_MAPPING.put("sourcing_item_delivery_date", "promised_delivery_date");
    	DATA_DEFINITION_DATABASE_MAPPING.put("sourcing_item_unit_cost", "supplier_unit_price");
    	DATA_DEFINITION_DATABASE_MAPPING.put("sourcing_item_total_cost", "total_net_price");
    }

    /**
     * Cache of data domains keyed by id, created lazily by getDataDomain and kept for the life of
     * the instance across all transform calls.
     */
    private Map dataDomainsMap = null;
    /**
     * Term units by name, loaded once on the first getTermUnit call; once created the map is never
     * reloaded, even if it stayed empty.
     */
    private Map termUnitMap = null;
    /**
     * Line definitions of the current template or contract keyed by name; replaced at the start of
     * each transform call, and a later definition with the same name replaces an earlier one.
     */
    private Map lineDefinitionsMap = null;
    /**
     * Field definitions of the line definition now being processed, keyed by field name; rebuilt
     * for each requested line.
     */
    private Map lineFieldDefinitionsMap = null;
    /**
     * Field definitions of the current line definition keyed by label; when two fields share a
     * label, only the first is kept here and the label goes to the duplicate list.
     */
    private Map lineFieldDefinitionsLabelMap = null;
    /**
     * Labels seen more than once in the current line definition; a label used three times appears
     * here twice. A request that identifies a field only by such a label is rejected.
     */
    private List<String> lineFieldDefinitionsDuplicateLabelList = null;
    /**
     * Submitted field definitions that passed validation, keyed by the resolved name or label; the
     * value pass needs an entry here before it accepts a value.
     */
    private Map createLineFieldDefinitionsMap = null;
    /**
     * Names or labels whose submitted definition failed; values addressed by these keys are
     * skipped without a further fault, because the definition fault already covers them. Key and
     * value are the same string.
     */
    private Map invalidFieldDefinitions = null;
    /**
     * Line instances built so far in the current transform call; shared with the row pass, which
     * appends to it.
     */
    private List lineInstances = null;
    /**
     * Requested line definition names not found in lineDefinitionsMap; a name requested twice is
     * listed twice.
     */
    private List lineDefinitionFaults = null;
    /**
     * One LineMappingFault per requested line whose field definitions or values failed.
     */
    private List lineMappingFaults = null;
    /**
     * Names of line definitions skipped by transformAddLines because the executed contract already
     * holds that line type; only that method creates this list.
     */
    private List lineDefinitionsFault = null;
    /**
     * Optional defaults for term start and end dates; initilizeSystemDefinedFields uses them when
     * a row lacks those fields.
     */
    private Date effectiveStartDate = null;
    private Date effectiveEndDate = null;
    
    private static final ProductBO m_productBO = new ProductBO();
    private static final ContractBO m_contractBO = ContractBO.getContractInstance();
    /**
     * Category of the current template or contract, set at the start of each transform call and
     * used as the product type and buy/sell filter in the product and price-list searches.
     */
    private String contractCategory;
    private static final PriceListBO m_priceListBO = new PriceListBO();

   /**
    * With no effective dates set, rows that lack term dates get no date defaults; only the
    * quantity default still applies.
    */
   public ContractLineDataProcessor() {
    }

    /**
     * Dates given here are written into rows lacking term start or end date fields, formatted in
     * the user's short date format.
     */
    public ContractLineDataProcessor(Date effStartDate, Date effEndDate) {
    	this.effectiveStartDate = effStartDate;
    	this.effectiveEndDate = effEndDate;
    }

    public Date getEffectiveStartDate() {
		return effectiveStartDate;
	}

	public void setEffectiveStartDate(Date effectiveStartDate) {
		this.effectiveStartDate = effectiveStartDate;
	}

	public Date getEffectiveEndDate() {
		return effectiveEndDate;
	}

	public void setEffectiveEndDate(Date effectiveEndDate) {
		this.effectiveEndDate = effectiveEndDate;
	}

    /**
     * Returns the mapped line field name when the key is in the sourcing-item table, else the key
     * itself; for example "sourcing_item_unit_cost" becomes "supplier_unit_price", while "notes"
     * stays "notes". A null key finds no mapping and comes back as null.
     */
    private String getFieldFromTheMapper(String key) {
    	if(DATA_DEFINITION_DATABASE_MAPPING.get(key) != null) {
    	   return (String)DATA_DEFINITION_DATABASE_MAPPING.get(key);
    	}
		return key;
	}

	/**
     * Get the list of line definitions for the contract template.
     * @param contractTemplateId
     */
    private void getContractTemplateLineDefinitions(String contractTemplateId, IUserInfo uc) {
        try {
        	// Template definitions are loaded with the CONTRACT_TEMPLATE parent type; a
        	// persistence failure becomes a SystemException whose localized message has the
        	// template id appended, so a failed load stops the whole request.
        	List lineDefinitions = lineDefinitionLoader.getLineDefinitions(contractTemplateId, ParentObjectTypeEnum.CONTRACT_TEMPLATE);
            this.lineDefinitionsMap = new HashMap();
            for (Iterator iter = lineDefinitions.iterator(); iter.hasNext();) {
				ILineDefinition lineDef = (ILineDefinition)iter.next();
				this.lineDefinitionsMap.put(lineDef.getName(), lineDef);
			}
        } catch (PersistenceException e) {
        	throw new SystemException(ResourceManager.getString("error.kmgr.webService.failedWhileGettingLineDefinitionsOfContractTemplate",
    				I18NUtil.getLocaleById(uc.getLanguageId().toString())) + contractTemplateId);
        }
    }

    /**
     * Validate and return the line definition for the given line definition name.
     * @param line
     * @return
     */
    private ILineDefinition validateCreateLineDefinition(LineCreateData line) {
    	// Returns null and records the requested name when the definition is unknown; the caller
    	// then skips that line's fields entirely.
    	ILineDefinition lineDef = (ILineDefinition)this.lineDefinitionsMap.get(line.getLineDefinitionName());
    	if(lineDef == null) {
    		this.lineDefinitionFaults.add(line.getLineDefinitionName());
    	}
    	return lineDef;
    }

    /**
     * Validate the create line field definitions for a line definition.
     * @param uc
     * @param fieldDefs
     * @param fieldMapFaults
     */
    private void validateCreateLineFieldDefinitions(LineFieldDefinitionsCreateData fieldDefs, List fieldMapFaults, IUserInfo uc) {
    	// Both maps are reset for every requested line, so results from the previous line
    	// definition never leak into this one; the value pass of the same line reads them right
    	// after this method returns.
    	this.invalidFieldDefinitions = new HashMap();
    	this.createLineFieldDefinitionsMap = new HashMap();
    	if(fieldDefs != null && fieldDefs.getLineFieldDefinition() != null) {
    		LineFieldDefinitionCreateData[] fldDefs = fieldDefs.getLineFieldDefinition();
    		for (int i = 0; i < fldDefs.length; i++) {
				LineFieldDefinitionCreateData fieldDef = fldDefs[i];
				// Names and labels both go through the sourcing-item mapping before lookup; a
				// non-null name always wins, and the label is consulted only when the name is
				// null.
				String fieldName = getFieldFromTheMapper(fieldDef.getLineFieldName());
				String fieldLabel = getFieldFromTheMapper(fieldDef.getLineFieldLabel());
				String field = null;
				IFieldDefinition dbFldDef = null;
				StringBuffer faultString = new StringBuffer();
				boolean valid = true;
				if(fieldName != null) {
					dbFldDef = (IFieldDefinition)this.lineFieldDefinitionsMap.get(fieldName);
					field = fieldName;
				} else {
					// With neither name nor label there is nothing to key the fault or invalid
					// entry on, so a fault with an empty field is recorded and the definition is
					// dropped without an invalidFieldDefinitions entry.
					if(fieldLabel == null) {
						valid = false;
						faultString.append(ResourceManager.getString("error.kmgr.webService.fieldDefinitionNotExistInLineDefinition",
								I18NUtil.getLocaleById(uc.getLanguageId().toString())));
						fieldMapFaults.add(new LineFieldDefinitionFault("", faultString.toString()));
						continue;
					} else if(this.lineFieldDefinitionsDuplicateLabelList.contains(fieldLabel)) {
		    			valid = false;
						faultString.append(ResourceManager.getString("error.kmgr.webService.lineFieldLabelDuplicate",
								I18NUtil.getLocaleById(uc.getLanguageId().toString())));
						fieldMapFaults.add(new LineFieldDefinitionFault(fieldDef.getLineFieldLabel(), faultString.toString()));
						this.invalidFieldDefinitions.put(fieldLabel, fieldLabel);
						field = fieldLabel;
						continue;
					} else {
						// The label lookup uses the label exactly as sent, while the key recorded
						// afterwards is the mapped label.
						dbFldDef = (IFieldDefinition)this.lineFieldDefinitionsLabelMap.get(fieldDef.getLineFieldLabel());
						field = fieldLabel;
					}
				}
				// No stored field matches the name or label, so the definition fails with a
				// not-exist fault keyed by that name or label.
				if(dbFldDef == null) {
					valid = false;
					faultString.append(ResourceManager.getString("error.kmgr.webService.fieldDefinitionNotExistInLineDefinition",
							I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    				fieldMapFaults.add(new LineFieldDefinitionFault(field, faultString.toString()));
    			} else {
    	    		// The stored field's data domain drives all further checks; the submitted
    	    		// value type must equal the domain's value type by their string forms.
    	    		IDataDomainData ddData = getDataDomain(dbFldDef.getDataDomainId());
    				if(!ddData.getValueType().toString().equals(fieldDef.getValueType().toString())) {
    	    			valid = false;
    					faultString.append(ResourceManager.getString("error.kmgr.webService.fieldDefinitionValueType",
    							I18NUtil.getLocaleById(uc.getLanguageId().toString())))
    							.append("(").append(fieldDef.getValueType().toString()).append(")")
    							.append(ResourceManager.getString("error.kmgr.webService.notMatchesWithLineDefinitionFieldValueType",
    								I18NUtil.getLocaleById(uc.getLanguageId().toString()))).append("(")
    							.append(ddData.getValueType().toString()).append(")").append(".");
        				fieldMapFaults.add(new LineFieldDefinitionFault(field, faultString.toString()));
    				} else if (DataTypeEnum.DATE.equals(ddData.getValueType())) {
    					// do nothing
    				} else if(fieldDef.getValueSize() == null) {
    	    			valid = false;
						faultString.append(ResourceManager.getString("error.kmgr.webService.fieldDefinitionOfValueType",
								I18NUtil.getLocaleById(uc.getLanguageId().toString()))).append("(")
								.append(ddData.getValueType().toString()).append(")")
    							.append(ResourceManager.getString("error.kmgr.webService.valueSizeIsMandatory",
    								I18NUtil.getLocaleById(uc.getLanguageId().toString()))).append(".");
        				fieldMapFaults.add(new LineFieldDefinitionFault(field, faultString.toString()));
    				} else if((ddData.getSize().intValue() < fieldDef.getValueSize().intValue())) {
    	    			valid = false;
        				faultString.append(ResourceManager.getString("error.kmgr.webService.invalidCharacterLimit",
								I18NUtil.getLocaleById(uc.getLanguageId().toString()))).append(" ").append(ddData.getSize().intValue()).append(" ")
        						.append(ResourceManager.getString("caption.appfound.lineInstance.characters", 
        							I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        				fieldMapFaults.add(new LineFieldDefinitionFault(field, faultString.toString()));
    				} else if (DataTypeEnum.STRING.equals(ddData.getValueType())) {
                        // do nothing
    	        	} else {
    	        		// Each of the three numeric checks below starts a fresh buffer and adds
    	        		// its own fault, so one definition can yield up to three faults. Each
    	        		// check runs only when both the domain and the request give the bound; for
    	        		// example domain digits 2 with requested digits 4 fails.
    	        		if((ddData.getDigits() != null) && (fieldDef.getDigits() != null) && (ddData.getDigits().intValue() < fieldDef.getDigits().intValue())) {
    	    	    		valid = false;
    	    				faultString = new StringBuffer();
    	    				faultString.append(ResourceManager.getString("error.kmgr.webService.precisionCannotExceed",
    									I18NUtil.getLocaleById(uc.getLanguageId().toString())))
    	    					.append(ddData.getDigits().intValue()).append(" ")
        						.append(ResourceManager.getString("caption.appfound.lineInstance.decimalPlaces",
        								I18NUtil.getLocaleById(uc.getLanguageId().toString())))
    	    					.append(".");
    	                    fieldMapFaults.add(new LineFieldDefinitionFault(field, faultString.toString()));
    	        		}
	        			// The requested minimum may not be lower than the domain minimum; domain
	        			// minimum 0 with requested minimum -5 fails, requested 0 or more passes.
	        			if((ddData.getMinValue() != null) && (fieldDef.getMinimum() != null) && (ddData.getMinValue().compareTo(fieldDef.getMinimum()) > 0)) {
    	    	    		valid = false;
    	    				faultString = new StringBuffer();
    	    				faultString.append("Minimum ")
	    						.append(ResourceManager.getString("caption.appfound.lineInstance.valueMustEqualOrExceed",
	    							I18NUtil.getLocaleById(uc.getLanguageId().toString())))
	    						.append(" ").append(ddData.getMinValue().doubleValue()).append(".");
    	                    fieldMapFaults.add(new LineFieldDefinitionFault(field, faultString.toString()));
	        			}
	        			// The requested maximum may not be higher than the domain maximum; domain
	        			// maximum 1000 with requested 5000 fails.
	        			if((ddData.getMaxValue() != null) && (fieldDef.getMaximum() != null) && (ddData.getMaxValue().compareTo(fieldDef.getMaximum()) < 0)) {
    	    	    		valid = false;
    	    				faultString = new StringBuffer();
    	    				faultString.append("Maximum ")
	    						.append(ResourceManager.getString("caption.appfound.lineInstance.valueCannotExceed",
	    							I18NUtil.getLocaleById(uc.getLanguageId().toString())))
	    						.append(" ").append(ddData.getMaxValue().doubleValue()).append(".");
    	                    fieldMapFaults.add(new LineFieldDefinitionFault(field, faultString.toString()));
	        			}
	        		}
    			}
				// Every checked definition ends up in exactly one of the two maps, keyed by the
				// resolved name or label used in the faults above.
				if(valid) {
					this.createLineFieldDefinitionsMap.put(field, fieldDef);
				} else {
					this.invalidFieldDefinitions.put(field, field);
				}
			}
    	}
    }

    /**
     * Transform create line objects from the CreateContractDocument.
     * @param uc
     * @param linesData
     * @param contractTemplateId
     * @param fault
     * @return
     */
    public LineInstancesData transformCreateLines(IUserInfo uc, LinesCreateData linesData, String contractTemplateId, 
    		ContractCreationFault fault) {
    	// Returns null when the request has no lines or no row produced a value; otherwise the
    	// collected lines are returned even if faults were also recorded for other lines.
    	if(linesData != null && linesData.getLine() != null) {
    		this.lineInstances = new ArrayList();
    		this.lineDefinitionFaults = new ArrayList();
    		this.lineMappingFaults = new ArrayList();
    		// Must run before the loop, because validateCreateLineDefinition reads the map it
    		// builds; a failed load throws and nothing is returned.
    		getContractTemplateLineDefinitions(contractTemplateId, uc); // Get the contract template line definitions.
    		ILineDefinition lineDef = null;
			try {
				// The category feeds the product and price-list searches made during row
				// validation; failing to read it aborts the request with a SystemException.
				contractCategory = m_contractBO.getContractCategoryById(contractTemplateId);
			} catch (PersistenceException e) {
				String errorMsg = ResourceManager.getString("error.kmgr.webService.errorRetrievingContractCategory",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
				throw new SystemException(errorMsg);
			} catch (ObjectNotFoundException e) {
				String errorMsg = ResourceManager.getString("error.kmgr.webService.errorRetrievingContractCategory",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
				throw new SystemException(errorMsg);
			}
		    LineCreateData[] createLines = linesData.getLine();
    		for (int i = 0; i < createLines.length; i++) {
    			// Unknown definitions are recorded and skipped; known ones have their field
    			// definitions and values validated and any resulting instances appended to
    			// lineInstances.
    			lineDef = validateCreateLineDefinition(createLines[i]); // Validate the contract template line definiton.
    			if(lineDef != null) {
    				transformAndValidateCreateLineFields(uc, lineInstances, createLines[i], lineDef); // Validate fields of the valid line definition.
    			}
			}
    		// The fault wrapper is created only when something failed, so a fully valid request
    		// leaves the caller's fault object untouched.
    		if(lineDefinitionFaults.size() > 0 || lineMappingFaults.size() > 0) {
    			fault.setLinesMappingFault(new LinesMappingFault());
    			if(lineDefinitionFaults.size() > 0) {
    				LineDefinitionNamesFault lineDefFault = new LineDefinitionNamesFault();
    				lineDefFault.setFaultString(ResourceManager.getString("error.kmgr.webService.lineDefinitionNotExistInContractTemplate",
    					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    				// Unknown line definition names are reported together under one localized
    				// message.
    				String[] faults = new String[lineDefinitionFaults.size()];
    				lineDefinitionFaults.toArray(faults);
    				lineDefFault.setLineDefinitionName(faults);
    				fault.getLinesMappingFault().setLineDefinitionNamesFault(lineDefFault);
    			}
    			if(lineMappingFaults.size() > 0) {
    				LineMappingFaults mapFaults = new LineMappingFaults();
    				mapFaults.setFaultString(ResourceManager.getString("error.kmgr.webService.lineDefinitionValidationFailure",
    					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    				// The per-line fault objects collected during validation are copied into an
    				// array for the web-service fault type.
    				LineMappingFault[] faults = new LineMappingFault[lineMappingFaults.size()];
    				lineMappingFaults.toArray(faults);
    				mapFaults.setLineMappingFaults(faults);
    				fault.getLinesMappingFault().setLineMappingFaults(mapFaults);
    			}
    		}
    		// All rows from all requested lines are returned together in one LineInstancesData.
    		if(lineInstances.size() > 0) {
    			return new LineInstancesData(null, lineInstances);
    		}
        }
		return null;
    }

    /**
     * Transform and validate create line objects for a line definition from the CreateContractDocument.
     * @param uc
     * @param lineInstances
     * @param line - the line object to be created.
     */
    private void transformAndValidateCreateLineFields(IUserInfo uc, List lineInstances, LineCreateData line, ILineDefinition lineDef) {
    	// Definition faults and value faults are collected separately and then joined into one
    	// LineMappingFault named after the line definition.
    	List fieldDefMapFaults = new ArrayList();
    	List fieldMapFaults = new ArrayList();
    	this.lineFieldDefinitionsMap = new HashMap();
    	this.lineFieldDefinitionsLabelMap = new HashMap();
    	this.lineFieldDefinitionsDuplicateLabelList = new ArrayList();
    	// Builds the name and label indexes for this line definition; the first field with a given
    	// label keeps the label slot and later ones mark it as duplicate.
    	for (Iterator iter = lineDef.getFields().iterator(); iter.hasNext();) {
			IFieldDefinition fieldDef = (IFieldDefinition)iter.next();
			this.lineFieldDefinitionsMap.put(fieldDef.getName(), fieldDef);
			if(!this.lineFieldDefinitionsLabelMap.containsKey(fieldDef.getLabel())) {
				this.lineFieldDefinitionsLabelMap.put(fieldDef.getLabel(), fieldDef);
			} else {
				this.lineFieldDefinitionsDuplicateLabelList.add(fieldDef.getLabel());
			}
		}
    	// Order matters: the definition pass fills createLineFieldDefinitionsMap and
    	// invalidFieldDefinitions, which the value pass reads to accept or skip each value.
    	validateCreateLineFieldDefinitions(line.getLineFieldDefinitions(), fieldDefMapFaults, uc); // Validate the create field definitions.
    	transformAndValidateCreateLineFieldsInstances(uc, lineInstances, line, lineDef.getId(), fieldMapFaults); // Validate the create fields.
    	// A line with no faults of either kind adds nothing to lineMappingFaults.
    	if(fieldDefMapFaults.size() > 0 || fieldMapFaults.size() > 0) {
	    	LineMappingFault lMFault = new LineMappingFault();
	    	lMFault.setLineDefinitionName(lineDef.getName());
	    	if(fieldDefMapFaults.size() > 0) {
	    		LineFieldDefinitionFaults fdFaults = new LineFieldDefinitionFaults();
	    		fdFaults.setFaultString(ResourceManager.getString("error.kmgr.webService.fieldDefinitionValidationFailure",
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
	    		LineFieldDefinitionFault[] faults = new LineFieldDefinitionFault[fieldDefMapFaults.size()];
	    		fieldDefMapFaults.toArray(faults);
	    		fdFaults.setLineFieldDefinitionFaults(faults);
	    		lMFault.setLineFieldDefinitionFaults(fdFaults);
	    	}
	    	if(fieldMapFaults.size() > 0) {
	    		LineFieldValueFaults fFaults = new LineFieldValueFaults();
				fFaults.setFaultString(ResourceManager.getString("error.kmgr.webService.fieldValueValidationFailure",
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
	    		LineFieldValueFault[] faults = new LineFieldValueFault[fieldMapFaults.size()];
	    		fieldMapFaults.toArray(faults);
	    		fFaults.setLineFieldValueFaults(faults);
	    		lMFault.setLineFieldValueFaults(fFaults);
	    	}
	    	this.lineMappingFaults.add(lMFault);
    	}
    }

    /**
     * Transform and validate create line field objects from the CreateContractDocument.
     * @param uc
     * @param lineInstances
     * @param line - the line object to be created.
     * @param lineDefinitionId
     * @param fieldMapFaults
     */
    private void transformAndValidateCreateLineFieldsInstances(IUserInfo uc, List lineInstances, LineCreateData line, String lineDefinitionId, List fieldMapFaults) {
		// Each LineFieldsCreateData is one row and can become one line instance; the variables
		// below hold the row's product, price list and term fields for cross-field checks after
		// all its fields are read.
		LineFieldsCreateData[] createLineInstances = line.getLineFieldsList().getLineFieldsList();
		boolean pass = true;
		String productName = "";
		String productNameField = "";
		String productNumber = "";
		String productNumberField = "";
		String priceListName = "";
		String priceListNameField = "";
		String priceListNameId = "";
		String productNameId = "";
		String productNumberId = "";
		int productNameFieldNum = 0;
		int productNumberFieldNum = 0;
		int priceListNameFieldNum = 0;
		
		int termEndDateFieldNum=0; 
		Date termStartDate =null;
		Date termEndDate =null;
		String termEndDateField ="";	
		String termStartDateId ="";
        String termEndDateId ="";
        String termQuantity = "";
        String termUnit = "";
        String termQuantityField = "";
        String termQuantityId = "";
        int termQuantityFieldNum = 0;
        
        
		// Rows without fields are skipped entirely and produce neither an instance nor a fault.
		for (int lineNum = 0; lineNum < createLineInstances.length; lineNum++) {
		    LineFieldCreateData[] createLineFields = createLineInstances[lineNum].getLineField();
		    if (null != createLineFields && createLineFields.length > 0) {
        	  // Accepted values of this row keyed by field definition id; later cross-field checks
        	  // remove entries from it when they fail.
        	  Map fieldsMap = new HashMap();
			  // All tracked values are reset for each row so that a product, price list or term
			  // value from the previous row cannot take part in this row's checks.
			  productName = "";
			  productNumber = "";
			  priceListName = "";
			  priceListNameField = "";
			  productNameField = "";
			  productNumberField = "";
			  priceListNameId = "";
			  productNameId = "";
			  productNumberId = "";
			  productNameFieldNum = 0;
			  productNumberFieldNum = 0;
			  priceListNameFieldNum = 0;
			  
			  termEndDateFieldNum = 0;
			  termStartDate = null;
			  termEndDate = null;
			  termEndDateField = "";
			  termStartDateId = "";
			  termEndDateId = "";
			  termQuantity = "";
			  termUnit = "";
			  termQuantityField = "";
			  termQuantityId = "";
			  termQuantityFieldNum = 0;
			  
	          for (int fieldNum = 0; fieldNum < createLineFields.length; fieldNum++) {
	            LineFieldCreateData createField = createLineFields[fieldNum];
	            // Name and label go through the same mapping as in the definition pass so the keys
	            // line up with createLineFieldDefinitionsMap and invalidFieldDefinitions.
	            String fieldName = getFieldFromTheMapper(createField.getLineFieldName());
	            String fieldLabel = getFieldFromTheMapper(createField.getLineFieldLabel());
	            	// Values whose field definition already failed are skipped silently; the
	            	// definition fault already explains them.
	            	if(this.invalidFieldDefinitions.get(fieldName) == null &&
	            		this.invalidFieldDefinitions.get(fieldLabel) == null) {
					
					String field = "";
					LineFieldDefinitionCreateData createFldDef = null;
					IFieldDefinition dbFldDef = null;
					// The name is preferred over the label, as in the definition pass; with
					// neither, both definitions stay null and the value fails below with an empty
					// field name.
					if(fieldName != null) {
						createFldDef = (LineFieldDefinitionCreateData)this.createLineFieldDefinitionsMap.get(fieldName);
						dbFldDef = (IFieldDefinition)this.lineFieldDefinitionsMap.get(fieldName);
						field = fieldName;
					} else if(fieldLabel != null) {
						createFldDef = (LineFieldDefinitionCreateData)this.createLineFieldDefinitionsMap.get(fieldLabel);
						dbFldDef = (IFieldDefinition)this.lineFieldDefinitionsLabelMap.get(fieldLabel);
						field = fieldLabel;
					}
					boolean valid = true;
					String fieldValue = "";
					StringBuffer faultString = new StringBuffer();
					// A value is accepted only when the request also submitted a valid definition
					// for the field and the stored line definition has it; otherwise it falls to
					// the not-in-definition-list fault.
					if(createFldDef != null && dbFldDef != null) {
						IDataDomainData ddData = getDataDomain(dbFldDef.getDataDomainId());
						// The typed request value becomes a string according to the submitted
						// value type; a null result means either no value or a value of the wrong
						// type.
						fieldValue = createField.getLineFieldValue() == null ? null
								: Transform.PrimitiveTypeValue2StringValue(uc, createFldDef.getValueType(), createField.getLineFieldValue());
					    if(fieldValue == null) {
						    // An explicit null value skips the field.
						    if(createField.getLineFieldValue() != null && createField.getLineFieldValue().getNullValue() != null) {
						      continue;
						    }
							// A missing or mistyped value fails with an empty string as the
							// reported value.
							valid = false;
							fieldValue = "";
							faultString.append(ResourceManager.getString("error.kmgr.webService.fieldValueIsEitherNullOrSetToWrongValueType",
								I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		    	            fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, new 
		    		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
					    } else if(PrimitiveType.Date.equals(createFldDef.getValueType())) {
					    	// do nothing
					    } else {
					    	// The trimmed length is compared with the domain size; with size 10,
					    	// an 11-character value fails. Later checks still run, so one value
					    	// can collect several faults.
					    	if(fieldValue.trim().length() > ddData.getSize().intValue()) {
								valid = false;
		        				faultString.append(field).append(" ").append(ResourceManager.getString("caption.appfound.lineInstance.entryCannotExceed",
		        						I18NUtil.getLocaleById(uc.getLanguageId().toString()))).append(" ").append(ddData.getSize().intValue()).append(" ")
		        						.append(ResourceManager.getString("caption.appfound.lineInstance.characters", 
		        							I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		    	                fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, 
			    		            new BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
    	                	}
					        // String values are done after the length check; everything else is
					        // treated as a number below.
					        if(PrimitiveType.String.equals(createFldDef.getValueType())) {
					        	// do nothing
				        	} else {
				        		// Precision is checked only when the domain has positive digits,
				        		// using the domain size for the integer part and the digits for
				        		// the fraction.
				        		if((ddData.getDigits() != null) && (ddData.getDigits().intValue() > 0)) {
		    	    	    		if (!validateNumber(fieldValue, ddData.getSize(), ddData.getDigits())) {
		    	    	    			valid = false;
		    	    	    			faultString = new StringBuffer();
		        						faultString
				        					.append(field).append(" ")
				        					.append(ResourceManager.getString("caption.appfound.lineInstance.precisionCannotExceed",
		    	    							I18NUtil.getLocaleById(uc.getLanguageId().toString())))
		        	    					.append(" ").append(ddData.getDigits().intValue()).append(" ")
		        							.append(ResourceManager.getString("caption.appfound.lineInstance.decimalPlaces", 
		        								I18NUtil.getLocaleById(uc.getLanguageId().toString())))
		        	    					.append(".");
		        	                    fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, new 
        	    		                    BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
		    	    	    		}
		        	        	}
				        		
				        		// The range checks parse fieldValue as a BigDecimal, so they rely
				        		// on the earlier conversion yielding a numeric string. With domain
				        		// minimum 1, the value 0.5 compares lower and fails.
				        		if((ddData.getMinValue() != null) && (ddData.getMinValue().compareTo(new BigDecimal(fieldValue)) > 0)) {
		    	    	    		valid = false;
		    	    				faultString = new StringBuffer();
		    	    				faultString
		    	    					.append(field).append(" ")
		    	    					.append(ResourceManager.getString("caption.appfound.lineInstance.valueMustEqualOrExceed",
		    	    						I18NUtil.getLocaleById(uc.getLanguageId().toString())))
		    	    					.append(" ").append(ddData.getMinValue().doubleValue()).append(".");
		    	                    fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, new 
    	    		                    BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
			        			}
			        			// With domain maximum 100, the value 150 compares higher and
			        			// fails.
			        			if((ddData.getMaxValue() != null) && (ddData.getMaxValue().compareTo(new BigDecimal(fieldValue)) < 0)) {
		    	    	    		valid = false;
		    	    				faultString = new StringBuffer();
		    	    				
		    	    				faultString
		    	    					.append(field).append(" ")
		    	    					.append(ResourceManager.getString("caption.appfound.lineInstance.valueCannotExceed",
		    	    						I18NUtil.getLocaleById(uc.getLanguageId().toString())))
		    	    					.append(" ").append(ddData.getMaxValue().doubleValue()).append(".");
		    	                    fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, new 
    	    		                    BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
			        			}
			        			
			        			// Checks for if the system defined percent value is between 0 and 100.
			        			if(SystemDataDefinitionEnum.DISCOUNT_PERCENT.toString().equalsIgnoreCase(dbFldDef.getName())) {
			        				if((new BigDecimal("100")).compareTo(new BigDecimal(fieldValue)) < 0) {
			        					valid = false;
			        					faultString = new StringBuffer();
			        					
			        					faultString
			        					.append(field).append(" ")
	    	    						.append(ResourceManager.getString("caption.appfound.lineInstance.valueCannotExceed",
	    	    						I18NUtil.getLocaleById(uc.getLanguageId().toString())))
	    	    						.append(" ").append("100").append(".");
			        					fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, new 
        	    		                    BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
			        				} else if((new BigDecimal("0")).compareTo(new BigDecimal(fieldValue)) > 0) {
			        					valid = false;
			        					faultString = new StringBuffer();
			        					
			        					faultString
			        					.append(field).append(" ")
	    	    						.append(ResourceManager.getString("caption.appfound.lineInstance.valueMustEqualOrExceed",
	    	    						I18NUtil.getLocaleById(uc.getLanguageId().toString())))
	    	    						.append(" ").append("0").append(".");
			        					fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, new 
        	    		                    BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
			        				}
			        			}
			        			
			        			// Checks if quantity & term quantity are non-negative values.
			        			if((SystemDataDefinitionEnum.QUANTITY.toString().equalsIgnoreCase(dbFldDef.getName()))
			        					|| (SystemDataDefinitionEnum.TERM_QUANTITY.toString().equalsIgnoreCase(dbFldDef.getName()))) {
			        				// Zero passes; -2 fails with the localized disallowed-value
			        				// message.
			        				if((new BigDecimal("0")).compareTo(new BigDecimal(fieldValue)) > 0) {
			        					valid = false;
			        					faultString = new StringBuffer();
			        					
			        					faultString
			        					.append(ResourceManager.getString(
	    	    							"error.appfound.btv.valueDisallowed",
	    	    							I18NUtil.getLocaleById(uc.getLanguageId().toString())));
			        					fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, new 
        	    		                    BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
			        				}
			        			}
					        }
					    }
					} else {
						// Reached when the request lacks a valid definition for the field or the
						// line definition has no such field; the reported value is still empty
						// here.
						valid = false;
						faultString.append(ResourceManager.getString("error.kmgr.webService.fieldNotExistInFieldDefinitionList",
								I18NUtil.getLocaleById(uc.getLanguageId().toString())));
	    	            fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, new 
		    		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
					}
					// The && order means the list-of-values check runs only for values that passed
					// so far, which also keeps it away from a null stored definition.
					if(valid && validateFieldValue(dbFldDef, fieldValue, fieldMapFaults, lineNum, fieldNum, uc)) {
						fieldsMap.put(dbFldDef.getId(), new LineFieldValueData(uc, dbFldDef.getId(), fieldValue)); // Keep the validated field value.
					}
					
					// Product, price list and term fields are remembered whether or not the value
					// passed, together with their position and definition id, so the cross-field
					// checks after the loop can report against them and remove them from
					// fieldsMap.
					if( null != dbFldDef && SystemDataDefinitionEnum.PRODUCT_NAME.toString().equalsIgnoreCase(dbFldDef.getName())) {
					    productName = fieldValue;
					    productNameFieldNum = fieldNum;
					    productNameField = dbFldDef.getName();
					    productNameId = dbFldDef.getId();
					} else if( null != dbFldDef && SystemDataDefinitionEnum.PRODUCT_NUMBER.toString().equalsIgnoreCase(dbFldDef.getName())) {
					    productNumber = fieldValue;
					    productNumberFieldNum = fieldNum;
					    productNumberField = dbFldDef.getName();
					    productNumberId = dbFldDef.getId();
					} else if( null != dbFldDef && (SystemDataDefinitionEnum.SALES_PRICE_LIST.toString().equalsIgnoreCase(dbFldDef.getName())
									   || SystemDataDefinitionEnum.SUPPLIER_PRICE_LIST.toString().equalsIgnoreCase(dbFldDef.getName())) ) {
					    priceListName = fieldValue;
					    priceListNameFieldNum = fieldNum;
					    priceListNameField = dbFldDef.getName();
					    priceListNameId = dbFldDef.getId();
					} else if( null != dbFldDef && SystemDataDefinitionEnum.TERM_START_DATE.toString().equalsIgnoreCase(dbFldDef.getName())) {
						PrimitiveTypeValue primitiveTypeValue = createField.getLineFieldValue();
						if (null != primitiveTypeValue && primitiveTypeValue.getDateValue() != null) {
							termStartDate = (primitiveTypeValue.getDateValue()).getTime();
						}else {
							termStartDate = null;
						}
						termStartDateId = dbFldDef.getId();
					}else if( null != dbFldDef && SystemDataDefinitionEnum.TERM_END_DATE.toString().equalsIgnoreCase(dbFldDef.getName())) {
						PrimitiveTypeValue primitiveTypeValue = createField.getLineFieldValue();
						if (null != primitiveTypeValue && primitiveTypeValue.getDateValue() != null) {
							termEndDate = (primitiveTypeValue.getDateValue()).getTime();
						}else {
							termEndDate = null;
						}
							// Only the end date's position is kept, because a date-order fault is
							// reported against the end date field.
							termEndDateFieldNum = fieldNum;
							termEndDateField = dbFldDef.getName();
							termEndDateId = dbFldDef.getId();
					}else if( null != dbFldDef && SystemDataDefinitionEnum.TERM_QUANTITY.toString().equalsIgnoreCase(dbFldDef.getName())) {
						termQuantity = fieldValue;
						termQuantityFieldNum = fieldNum;
						termQuantityField = dbFldDef.getName();
						termQuantityId = dbFldDef.getId();

					}else if( null != dbFldDef && SystemDataDefinitionEnum.TERM_UNIT.toString().equalsIgnoreCase(dbFldDef.getName())) {
						termUnit = fieldValue;
					}
					
				}
	          }
	          // Both term start date and term end dates are available.
        	  if((termStartDate != null) && (termEndDate != null) && (termStartDate.after(termEndDate))) {
        			// When the start is after the end, for example start 10 March and end 1 March,
        			// one fault is reported on the end date field with both dates in the user's
        			// short format, and both date values are dropped from the row.
        			String strEndDateValue = DateFormatter.formatDate(termEndDate, uc.getShortDateFormat(), uc.getTimeFormat(),
    		    			uc.getTimeZone(), DateFormatter.getLocaleById(uc.getLocaleId()));
    				String strStartDateValue = DateFormatter.formatDate(termStartDate, uc.getShortDateFormat(), uc.getTimeFormat(),
        	    			uc.getTimeZone(), DateFormatter.getLocaleById(uc.getLocaleId()));
        			StringBuffer faultString = new StringBuffer();
        			faultString
        			.append(termEndDateField).append(" ")
    				.append(ResourceManager.getString("caption.appfound.lineInstance.valueMustBeOnOrAfter",
    					I18NUtil.getLocaleById(uc.getLanguageId().toString())))
    				.append(" ").append(strStartDateValue).append(".");
        			
        			fieldMapFaults.add(new LineFieldValueFault(termEndDateField, strEndDateValue, new 
    		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(termEndDateFieldNum + 1)), faultString.toString()));
        			
        			fieldsMap.remove(termStartDateId);
        			fieldsMap.remove(termEndDateId);
        	  }
        	  // Term quantity is cross-checked only when at least one date is present; a failed
        	  // check drops just the quantity value and leaves the dates in place.
        	  if(termQuantity != null && termQuantity.length() > 0 && 
        			  (termStartDate != null || termEndDate != null) ) {
    	    		  boolean valid = checkTermDatesValidation(uc, termStartDate, termEndDate, termQuantity,  termUnit, 
    	    				  	fieldMapFaults, termQuantityField, lineNum, termQuantityFieldNum);
    	    		  if(! valid) {
    	    			  fieldsMap.remove(termQuantityId);
    	    		  }
        	  }
        	  
        	  
        	  // Validate products based on pricelists and product name / number fields from line items.
        	  pass = true;
			  // Without a price list and outside the two standard price line definitions, the
			  // product is validated on its own; otherwise validatePriceList runs, which also
			  // faults when a product is given but no usable price list is found.
			  if (priceListName.length() <= 0
			  		  && ! SystemLineDefinitionEnum.STD_PURCHASING_PRICE_LINE.toString().equalsIgnoreCase(line.getLineDefinitionName())
			  		  && ! SystemLineDefinitionEnum.STD_SALES_PRICE_LINE.toString().equalsIgnoreCase(line.getLineDefinitionName())) {
	              // if price list name is not given and line definition is not std purchasing/sales price line, product name/number and price list name are not checked together.
	              if (productName.length() > 0 && productNumber.length() > 0) { 
	                      // Both name and number must identify one product; on failure both values
	                      // are dropped.
	                      pass = validateProductByNameAndNumber(uc, productName, productNumber, fieldMapFaults, 
	          					productNameField, productNumberField, productNameFieldNum, productNumberFieldNum, lineNum);
	                      if(! pass) {
		        			  fieldsMap.remove(productNameId);
		  	      			  fieldsMap.remove(productNumberId);
			        	  }
	              } else if (productName.length() > 0) {
	                      // Only the name is given; on failure only the name is dropped.
	                      pass = validateProductByName(uc, productName, fieldMapFaults, 
	          					productNameField, productNumberField, productNameFieldNum, productNumberFieldNum, lineNum);
	                      if(! pass) {
		        			  fieldsMap.remove(productNameId);
			        	  }
	              } else if (productNumber.length() > 0) {
	                      // Only the number is given; on failure only the number is dropped.
	                      pass = validateProductByNumber(uc, productNumber, fieldMapFaults, 
	          					productNameField, productNumberField, productNameFieldNum, productNumberFieldNum, lineNum);
        			  if(! pass) {
	        			  fieldsMap.remove(productNumberId);
		        	  }
        		  }
        	  } else {
        		  // Any failure here drops the price list, product name and product number values
        		  // together, since the check concerns the combination.
        		  pass = validatePriceList(uc, priceListNameField, priceListName, productNameField, productName, 
        				  					   productNumberField, productNumber, fieldMapFaults, priceListNameFieldNum, 
        				  					   productNameFieldNum, productNumberFieldNum, lineNum);
    		    	if(! pass) {
    		    		fieldsMap.remove(priceListNameId);
    		    		fieldsMap.remove(productNameId);
    		    		fieldsMap.remove(productNumberId);
		        	}
        	  }
			  
			  // check if there's a value and add it to the collection
			  if (fieldsMap.size() > 0) {
				  // Defaults are added only to rows that kept at least one value; a row whose
				  // values all failed produces no instance.
				  initilizeSystemDefinedFields(uc, fieldsMap);
				  // group the user defined and system defined fields for line instance creation.
	              lineInstances.add(new LineInstanceData(lineDefinitionId, line.getNotes(), processUserDefinedFields(uc, fieldsMap), new BigInteger(String.valueOf(lineNum)), "line"));
			  }
		    }
		}
	}

	/**
	 * Builds the row's value list by walking every field of the current line definition:
	 * user-defined fields without a value get an empty string, while system-defined fields appear
	 * only if the row has a value for them. Only fieldsMap entries whose key equals some field
	 * definition id are emitted, and the order follows the map's iteration, not the request.
	 */
	private List processUserDefinedFields(IUserInfo uc, Map fieldsMap) {
		List fieldValues = new ArrayList();
		for(Iterator i = this.lineFieldDefinitionsMap.values().iterator(); i.hasNext();) {
			IFieldDefinition dbFldDef = (IFieldDefinition)i.next();
			if(!dbFldDef.isSystemDefined() && !fieldsMap.containsKey(dbFldDef.getId())) {
				fieldValues.add(new LineFieldValueData(uc, dbFldDef.getId(), ""));
			} else {
				if (fieldsMap.containsKey(dbFldDef.getId())) {
                    fieldValues.add(fieldsMap.get(dbFldDef.getId()));
                }
			}
		}
		return fieldValues;
	}

	/**
	 * Adds defaults for term start and end dates from the effective dates and a quantity of "1",
	 * each only when the row lacks it. Presence is tested and stored under the enum's string form,
	 * and the matching field definition is looked up by that same string, so each default whose
	 * condition holds needs the line definition to have a field of that name.
	 */
	private void initilizeSystemDefinedFields(IUserInfo uc, Map fieldsMap) {
		if(!fieldsMap.containsKey(SystemDataDefinitionEnum.TERM_START_DATE.toString()) && getEffectiveStartDate() != null) {
			IFieldDefinition dbFldDef = (IFieldDefinition)this.lineFieldDefinitionsMap.get(SystemDataDefinitionEnum.TERM_START_DATE.toString());
			fieldsMap.put(SystemDataDefinitionEnum.TERM_START_DATE.toString(),
				new LineFieldValueData(uc, dbFldDef.getId(), getDateString(uc, getEffectiveStartDate())));
		}
		if(!fieldsMap.containsKey(SystemDataDefinitionEnum.TERM_END_DATE.toString()) && getEffectiveEndDate() != null) {
			IFieldDefinition dbFldDef = (IFieldDefinition)this.lineFieldDefinitionsMap.get(SystemDataDefinitionEnum.TERM_END_DATE.toString());
			fieldsMap.put(SystemDataDefinitionEnum.TERM_END_DATE.toString(),
				new LineFieldValueData(uc, dbFldDef.getId(), getDateString(uc, getEffectiveEndDate())));
		}
		if(!fieldsMap.containsKey(SystemDataDefinitionEnum.QUANTITY.toString())) {
			IFieldDefinition dbFldDef = (IFieldDefinition)this.lineFieldDefinitionsMap.get(SystemDataDefinitionEnum.QUANTITY.toString());
			fieldsMap.put(SystemDataDefinitionEnum.QUANTITY.toString(),
				new LineFieldValueData(uc, dbFldDef.getId(), "1"));
		}
	}

	/**
	 * Validates termfields
	 * 
	 * @param fieldValue
	 * @param fieldMapFaults
	 */
	private boolean validateSystemDefinedFieldValue(String fieldName, String fieldValue, List fieldMapFaults, int lineNum, int fieldNum, IUserInfo uc) {
		// Looks up the system definition by field name; names with no system definition, and
		// system fields other than the one branch below, are always valid.
		boolean valid = true;
		SystemDataDefinitionEnum systemDataDefinition = SystemDataDefinitionEnum.get(fieldName);
		if(systemDataDefinition != null) {	
			StringBuffer faultString = new StringBuffer();
			switch (systemDataDefinition.ord) {
				// This branch checks the value against the term unit setup list by exact name and
				// faults when it is absent.
				case 17: { // term unit
					if(getTermUnit(fieldValue) == null) {
						valid = false;
						faultString.append(ResourceManager.getString("error.kmgr.webService.invalidTermUnitValue", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        				fieldMapFaults.add(new LineFieldValueFault(fieldName, fieldValue, new 
    	    	            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
					}
					break;
				}
				default:
					break;
			}
		}
		return valid;
	}

	/**
     * Checks that the number fits the given size and precision.
     * @param numberStr,  String
     */
    private boolean validateNumber( String numberStr, int size, int precision) {
        // Checks that a numeric string fits size integer places and precision decimals; null and
        // empty strings are accepted.
        if (numberStr == null) {
            return true;
        }
        if (numberStr.length() == 0) {
            return true;
        }
        
        RE reNumber;
        RE reNumberHasPrecision;
        RE reNumberHasIncorrectPrecision;
        
        int number_length;
        int precision_length;
        
        try {
            number_length = size;
            precision_length = precision;
            // Patterns are compiled on every call; a syntax failure makes the method reject the
            // value.
            reNumber = new RE("^-?(\\d*|([1-9]\\d*(,\\d{3})*))(\\.\\d*)?\\s*$");
            reNumberHasPrecision  = new RE("\\.");
            reNumberHasIncorrectPrecision  = new RE("\\.{2}");
        } catch (RESyntaxException e) {
            return false;
        }

        // Commas are turned into spaces only to test for blank input, so " , " is treated as "0";
        // any other input goes on as the original string with its commas.
        String tmp = numberStr;
        tmp = tmp.replace(',', ' ');
        tmp = tmp.trim();
        if (tmp.length() == 0) {
            tmp = "0";
        } else {
            tmp = numberStr;
        }
        
        // A string with two consecutive points is rejected outright.
        if (reNumberHasPrecision.match(tmp)) {
            if (reNumberHasIncorrectPrecision.match(tmp)) {
                return false;
            }
            
            String [] numbers = reNumberHasPrecision.split(tmp);
            if (numbers.length > 1) {
                // With size 5 and precision 2, "123.456" fails on three decimals, while "12345.67"
                // passes because 5 + 2 is within 7. The counted length includes any minus sign and
                // commas.
                if (numbers[1].length() > precision_length) {
                    return false;
                }

                if (numbers[0].length() + numbers[1].length() > number_length + precision_length) {
                    return false;
                }
            } else {
                if (numbers[0] != null && numbers[0].length() > number_length + precision_length) {
                    return false;
                }
            }
        } else {
            // Without a decimal point the whole string must fit in size + precision characters;
            // with size 5 and precision 2, "12345678" has 8 characters and fails.
            if (tmp.length() > number_length + precision_length) {
                return false;
            }
        }
        
        // The final pattern allows an optional minus, plain digits or comma-grouped thousands, an
        // optional fraction and trailing whitespace; "1,234.5" matches, "1,23.5" does not.
        return reNumber.match(tmp);
    }

    /**
     * Returns the cached domain or loads and caches it; a PersistenceException is swallowed, so
     * the caller gets null and the next call tries again, since nothing was cached.
     */
    private IDataDomainData getDataDomain(String dataDomainId) {
        if (this.dataDomainsMap == null) {
            this.dataDomainsMap = new HashMap();
        }
        IDataDomainData ddData = (DataDomainData)this.dataDomainsMap.get(dataDomainId);
        if (ddData == null) {
            try {
                ddData = dataDomainBO.getDataDomain(dataDomainId);
                this.dataDomainsMap.put(ddData.getId(), ddData);
            } catch (PersistenceException e) {
            }
        }
        return ddData;
    }
    
    /**
     * Loaded on first use into a name map; if the setup list is not found, the map stays empty but
     * non-null, so every later lookup returns null without reloading.
     */
    private ActiveValueData getTermUnit(String termUnit) {
        if (this.termUnitMap == null) {
        	this.termUnitMap = new HashMap();
            try {
    			List list = simpleSetUpBO.getActiveValueList(SimpleSetUpEnum.TERMUNIT.toString());
    			for (int i = 0; i < list.size(); i++) {
    				ActiveValueData data = (ActiveValueData) list.get(i);
    		        this.termUnitMap.put(data.getName(), data);
    			}
            } catch (ObjectNotFoundException e) {
            }
        }
        return (ActiveValueData)this.termUnitMap.get(termUnit);
    }

    /**
     * Formats the date with the user's short date format, time format, time zone and locale.
     */
    private String getDateString(IUserInfo uc, Date date) {
    	return DateFormatter.formatDate(date, uc.getShortDateFormat(), uc.getTimeFormat(),
    			uc.getTimeZone(), DateFormatter.getLocaleById(uc.getLocaleId()));
    }
    
    /**
     * Validates field values.
     * @param dbFldDef
     * @param fieldValue
     * @param fieldMapFaults
     * @param lineNum
     * @param fieldNum
     * @return
     */
    private boolean validateFieldValue(IFieldDefinition dbFldDef, String fieldValue, List fieldMapFaults, int lineNum, int fieldNum, IUserInfo uc) {
		boolean valid = true;
		// Only the branch for entry type ordinal 1 does a check, against the list of values; every
		// other entry type passes.
		switch (dbFldDef.getEntryType().ord) {
			case 1: // list of values
				valid = validateInLOVs(dbFldDef, fieldValue, fieldMapFaults, lineNum, fieldNum, uc);
				break;
			default:
				break;
		}
		return valid;
	}
	
	/**
	 * Validates whether the data value passed is from the list of values or not.
	 * @param dbFldDef
	 * @param fieldValue
	 * @param fieldMapFaults
	 * @param lineNum
	 * @param fieldNum
	 */
	private boolean validateInLOVs(IFieldDefinition dbFldDef, String fieldValue, List fieldMapFaults, int lineNum, int fieldNum, IUserInfo uc) {
    	// Returns true only when the value matches an active entry of the field's setup value
    	// list, and starts as not valid. If the data definition cannot be loaded, a null control
    	// id is passed to the setup lookup. When no list comes back, the method returns false
    	// without adding a fault, so the value is dropped from the row.
    	boolean valid = false;
		String simpleSetUpControlId = null;
	    String selectedStringValue = "";
	    String valueStringInTheList = "";
	    DataDefinitionViewableData dataDefinitionViewableData = null;

	    // Load the full data definition to get its simple setup control id.
	    try {
	      dataDefinitionViewableData =
	        DataDefinitionBO.getInstance().getDataDefinition(dbFldDef.getId());
	      simpleSetUpControlId = dataDefinitionViewableData.getSimpleSetupControlId();
	      dataDefinitionViewableData = null;
	    } catch(PersistenceException e) {
	      simpleSetUpControlId = null;
	    }

	    List valueLists = simpleSetUpBO.getSimpleSetupValuesList(simpleSetUpControlId);
	    if (valueLists != null) {
	    StringBuffer faultString = new StringBuffer();
	      for (Iterator iter = valueLists.iterator(); iter.hasNext();) {
	         SSetUpValuesListData valueListData = (SSetUpValuesListData) iter.next();
	         // Inactive entries are skipped and the loop stops at the first active match; for
	         // example, a list with inactive "A" and active "B" accepts "B" and rejects "A".
	         if (valueListData.isActive()) {
		        DataTypeEnum dataType = valueListData.getDataType();
		         // Strings must match exactly, case included; other types compare numerically, so
		         // "5.0" matches a list value of 5.
		         if (dataType == DataTypeEnum.STRING) {
		           selectedStringValue = fieldValue;
		           valueStringInTheList = valueListData.getStringValue();
		           valid = selectedStringValue.equals(valueStringInTheList);
		         } else if (fieldValue != null) {
		           BigDecimal selectedDecimalValue = new BigDecimal(fieldValue);
		           BigDecimal valueDecimalInTheList = valueListData.getDecimalValue();
		           valid = selectedDecimalValue.compareTo(valueDecimalInTheList) == 0;
		         }
	         }
	         if (valid) {
	        	 break;
	         }
	      }
	      if (!valid) {
			  faultString.append(ResourceManager.getString("error.kmgr.webService.invalidDataDefinitionValue",
			  		I18NUtil.getLocaleById(uc.getLanguageId().toString())));
			  fieldMapFaults.add(new LineFieldValueFault(dbFldDef.getName(), fieldValue, new 
		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
	      }
	    }
	    return valid;
	}

	/**
	 * Validate that the product associated with the productName and productNumber specified actually exists.
	 * @param userInfo
	 * @param productName
	 * @param productNumber
	 * @param fieldMapFaults
	 * @param productNameField
	 * @param productNumberField
	 * @param productNameFieldNum
	 * @param productNumberFieldNum
	 * @param lineNum
	 * @return
	 */
	private boolean validateProductByNameAndNumber(IUserInfo userInfo, String productName, String productNumber, List fieldMapFaults, String productNameField, String productNumberField, int productNameFieldNum, int productNumberFieldNum, int lineNum) {
		// Both conditions use equality, so name and number must belong to the same product of the
		// contract's category.
		boolean valid = true;
		ProductSearchCriteria criteria = new ProductSearchCriteria();
		criteria.setNameCondition("equals");
		criteria.setProdName(productName);
		criteria.setNumberCondition("equals");
		criteria.setProdNumber(productNumber);	
		valid = validateProduct(userInfo,criteria, fieldMapFaults, productNameField, productNumberField, productNameFieldNum, productNumberFieldNum, lineNum);
		return valid;
	}
	
	/**
	 * Validate that the product associated with the productName specified actually exists. 
	 * @param userInfo
	 * @param productName
	 * @param fieldMapFaults
	 * @param productNameField
	 * @param productNumberField
	 * @param productNameFieldNum
	 * @param productNumberFieldNum
	 * @param lineNum
	 * @return
	 */
	private boolean validateProductByName(IUserInfo userInfo, String productName, List fieldMapFaults, String productNameField, String productNumberField, int productNameFieldNum, int productNumberFieldNum, int lineNum) {
		// Only the name is matched exactly; any product of the contract's category with that name
		// satisfies it.
		boolean valid = true;
		ProductSearchCriteria criteria = new ProductSearchCriteria();
		criteria.setNameCondition("equals");
		criteria.setProdName(productName);
		valid = validateProduct(userInfo,criteria, fieldMapFaults, productNameField, productNumberField, productNameFieldNum, productNumberFieldNum, lineNum);
		return valid;
	}

	/**
	 * Validate that the product associated with the productNumber specified actually exists.
	 * @param userInfo
	 * @param productNumber
	 * @param fieldMapFaults
	 * @param productNameField
	 * @param productNumberField
	 * @param productNameFieldNum
	 * @param productNumberFieldNum
	 * @param lineNum
	 * @return
	 */
	private boolean validateProductByNumber(IUserInfo userInfo, String productNumber, List fieldMapFaults, String productNameField, String productNumberField, int productNameFieldNum, int productNumberFieldNum, int lineNum) {
		// Only the number is matched exactly; any product of the contract's category with that
		// number satisfies it.
		boolean valid = true;
		ProductSearchCriteria criteria = new ProductSearchCriteria();
		criteria.setNumberCondition("equals");
		criteria.setProdNumber(productNumber);		
		valid = validateProduct(userInfo,criteria, fieldMapFaults, productNameField, productNumberField, productNameFieldNum, productNumberFieldNum, lineNum);
		return valid;
	}

	/**
	 * Validate that the product specified by the criteria (one, or both, of product name or product number)
	 * actually exists.
	 * @param userInfo
	 * @param criteria
	 * @param fieldMapFaults
	 * @param productNameField
	 * @param productNumberField
	 * @param productNameFieldNum
	 * @param productNumberFieldNum
	 * @param lineNum
	 * @return
	 */
	private boolean validateProduct(IUserInfo userInfo, ProductSearchCriteria criteria, List fieldMapFaults, String productNameField, String productNumberField, int productNameFieldNum, int productNumberFieldNum, int lineNum) {
        // The product type is set to the contract category here, so every product search is
        // limited to that category; an empty result adds one fault and returns false, while search
        // errors become SystemException.
        boolean valid = true;
        criteria.setProdType(contractCategory);
        String productName = criteria.getProdName();
        String productNumber = criteria.getProdNumber();
        ProductsDataIterator iterator = null;
        String errorMsg = null;				
        try {
            iterator = m_productBO.findBySQLWhere(criteria);
            iterator.prefetch();
            if (!iterator.hasNext()) {
                // Which criteria fields are set decides the message; when both are set the fault
                // is placed on the product name field and position.
                if (null != productName && null != productNumber) { // product name and number given to identify product
                	errorMsg = ResourceManager.getString("error.kmgr.webService.productWithGivenNameNumberNotAvailable",
                		I18NUtil.getLocaleById(userInfo.getLanguageId().toString())); 
                    fieldMapFaults.add(new LineFieldValueFault(productNameField, productName, new 
       		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(productNameFieldNum + 1)), errorMsg));
                    valid = false;
                } else if (null != productName) { // product number not given
                	errorMsg = ResourceManager.getString("error.kmgr.webService.productWithGivenNameNotAvailable",
                		I18NUtil.getLocaleById(userInfo.getLanguageId().toString())); 
                    fieldMapFaults.add(new LineFieldValueFault(productNameField, productName, new 
       		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(productNameFieldNum + 1)), errorMsg));
                    valid = false;
                } else if (null != productNumber) { // product name not given
                	errorMsg = ResourceManager.getString("error.kmgr.webService.productWithGivenNumberNotAvailable",
                		I18NUtil.getLocaleById(userInfo.getLanguageId().toString())); 
                    fieldMapFaults.add(new LineFieldValueFault(productNumberField, productNumber, new 
       		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(productNumberFieldNum + 1)), errorMsg));
                    valid = false;
                }
            }
        } catch (ProductException e) {
            throw new SystemException(e);
        } catch (PersistenceException e) {
            throw new SystemException(e);
        }
        return valid;
	}
		
	 private boolean validatePriceList(IUserInfo userInfo, String priceListNameField, String priceListName, String productNameField, String productName, String productNumberField, String productNumber, List fieldMapFaults, int priceListFieldNum, int productNameFieldNum, int productNumberFieldNum, int lineNum) {
        // Returns true when nothing is wrong; with a found price list, the product must have a
        // price in that list, and without one, naming a product is itself a fault.
        boolean valid = true;
        
        String priceListId = null;		
		// The id is looked up only when a name was given; an unknown name already records a
		// price-list-not-found fault and leaves the id null.
		if (priceListName.length() > 0 ) { // get the price list id
			priceListId = getPriceListId(userInfo, priceListNameField, priceListName, fieldMapFaults, priceListFieldNum, lineNum);		
		}
		
        // The branches run in order, so name-and-number wins over name alone, which wins over
        // number alone; each builds an equality search restricted to the price list id.
        if (productName.length() > 0 && productNumber.length() > 0 && priceListId != null) { 
            		ProductSearchCriteria criteria = new ProductSearchCriteria();
            		criteria.setNameCondition("equals");
            		criteria.setProdName(productName);
            		criteria.setNumberCondition("equals");
            		criteria.setProdNumber(productNumber);	
            		criteria.setPriceListId(priceListId);
            		valid = validatePriceListProduct(userInfo, criteria, fieldMapFaults, priceListName, priceListNameField, productNameField, productNumberField, priceListFieldNum, productNameFieldNum, productNumberFieldNum, lineNum);
        } else if (productName.length() > 0 && priceListId != null) {
            		ProductSearchCriteria criteria = new ProductSearchCriteria();
            		criteria.setNameCondition("equals");
            		criteria.setProdName(productName);
            		criteria.setPriceListId(priceListId);
            		valid = validatePriceListProduct(userInfo, criteria, fieldMapFaults, priceListName, priceListNameField, productNameField, productNumberField, priceListFieldNum, productNameFieldNum, productNumberFieldNum, lineNum);
        } else if (productNumber.length() > 0 && priceListId != null) {
            		ProductSearchCriteria criteria = new ProductSearchCriteria();
            		criteria.setNumberCondition("equals");
            		criteria.setProdNumber(productNumber);	
            		criteria.setPriceListId(priceListId);
            		valid = validatePriceListProduct(userInfo, criteria, fieldMapFaults, priceListName, priceListNameField, productNameField, productNumberField, priceListFieldNum, productNameFieldNum, productNumberFieldNum, lineNum);
        } else if (productName.length() > 0 && productNumber.length() > 0 && priceListId == null ) {
                       	String errorMsg = ResourceManager.getString("error.kmgr.webService.priceListNotProvidedWithProductNameAndNumber",
                    		I18NUtil.getLocaleById(userInfo.getLanguageId().toString())) ; 
                        fieldMapFaults.add(new LineFieldValueFault(productNameField, productName, new 
            		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(productNameFieldNum + 1)), errorMsg));
                        valid = false;
        } else if (productName.length() > 0 && priceListId == null ) {
        				String errorMsg = ResourceManager.getString("error.kmgr.webService.priceListNotProvidedWithProductName",
        					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())) ; 
                        fieldMapFaults.add(new LineFieldValueFault(productNameField, productName, new 
            		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(productNameFieldNum + 1)), errorMsg));
                        valid = false;
        } else if (productNumber.length() > 0 && priceListId == null ) {
        				String errorMsg = ResourceManager.getString("error.kmgr.webService.priceListNotProvidedWithProductNumber",
        					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())); 
                        fieldMapFaults.add(new LineFieldValueFault(productNumberField, productNumber, new 
            		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(productNumberFieldNum + 1)), errorMsg));
                        valid = false;
        }
        return valid;
	}

	

	/** Returns the price list id given the price list name 
	 * @param priceListName
	 * @param fieldMapFaults
	 * @param fieldNum
	 * @param lineNum
	 * @return
	 */
	private String getPriceListId(IUserInfo userInfo, String priceListNameField, String priceListName, List fieldMapFaults, int fieldNum, int lineNum) {
		// Searches active price lists by exact name, filtered by the contract category as buy or
		// sell; the first match's id is used and an empty result records a fault and returns null.
		PLSelectorCriteria criteria = new PLSelectorCriteria();
		criteria.setNameOp("equals");
		criteria.setName(priceListName);
		criteria.setBuySell(contractCategory);
		PLSearchDataFromIterator iterator = null;
		PLSearchData plSearchData = null;
		String priceListId = null;
		try {
			iterator = m_priceListBO.getActivePriceLists(criteria);
			iterator.prefetch();
			if (!iterator.hasNext()) {
				String errorMsg = ResourceManager.getString("error.kmgr.webService.priceListNotFound",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())) ; 
				fieldMapFaults.add(new LineFieldValueFault(priceListNameField, priceListName, new 
		            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), errorMsg));
			} else {
	            plSearchData = (PLSearchData) iterator.next();
	            priceListId = plSearchData.getPkid();
	            plSearchData = null;
			}
		} catch (PriceListException e) {
			throw new SystemException(e);
		} catch (PersistenceException e) {
			throw new SystemException(e);
		} 
		return priceListId;
	}
	
	private boolean validatePriceListProduct(IUserInfo userInfo, ProductSearchCriteria criteria, List fieldMapFaults, String priceListName, String priceListNameField, String productNameField, String productNumberField, int priceListFieldNum, int productNameFieldNum, int productNumberFieldNum, int lineNum) {
        // Counts prices for the product in the given price list; a count of zero or less faults on
        // the price list field when name, number and list are all given, otherwise on the product
        // name or number field.
        boolean valid = true;
        criteria.setProdType(contractCategory);
        String productName = criteria.getProdName();
        String productNumber = criteria.getProdNumber();
        String priceListId = criteria.getPriceListId();
        String errorMsg = null;
        int total = 0;
		try {
			total = m_productBO.getProdPriceCount(criteria);
			if (total <= 0) {
			    if (null != priceListId && null != productName && null != productNumber) { // price list, product name and number given to identify product price
			    	 errorMsg = ResourceManager.getString("error.kmgr.webService.priceListWithGivenNameNumberNotAvailable",
			 			I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
			         fieldMapFaults.add(new LineFieldValueFault(priceListNameField, priceListName, new 
			                BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(priceListFieldNum + 1)), errorMsg));
			         valid = false;				        		 
			    } else if (null != priceListId && null != productName) { // product number not given
			    	 errorMsg = ResourceManager.getString("error.kmgr.webService.priceListWithGivenNameNotAvailable",
					 	I18NUtil.getLocaleById(userInfo.getLanguageId().toString())); 
			         fieldMapFaults.add(new LineFieldValueFault(productNameField, productName, new 
			                BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(productNameFieldNum + 1)), errorMsg));
			         valid = false;
			    } else if (null != priceListId && null != productNumber) { // product name not given
			        errorMsg = ResourceManager.getString("error.kmgr.webService.priceListWithGivenNumberNotAvailable",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())); 
			        fieldMapFaults.add(new LineFieldValueFault(productNumberField, productNumber, new 
			                BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(productNumberFieldNum + 1)), errorMsg));
			        valid = false;
			    }
			}
		} catch (ProductException e) {
			throw new SystemException(e);
		}
		return valid;
	}


	/**
	 * Transform add lines into java beans for creation.
	 * @param uc
	 * @param linesData
	 * @param contractId
	 * @param fault
	 * @param isContractExecuted
	 * @return
	 */
	public LineInstancesData transformAddLines(IUserInfo uc, LinesCreateData linesData, String contractId, ContractCreationFault fault, boolean isContractExecuted) {
    	// Same flow as transformCreateLines, but definitions come from the contract itself, and
    	// for executed contracts lines whose type the contract already has are refused with their
    	// own fault group.
    	if(linesData != null && linesData.getLine() != null) {
    		this.lineInstances = new ArrayList();
    		this.lineDefinitionFaults = new ArrayList();
    		this.lineMappingFaults = new ArrayList();
    		lineDefinitionsFault = new ArrayList();
    		getContractLineDefinitions(contractId, uc); // Get the contract line definitions.
    		ILineDefinition lineDef = null;
    		try {
				contractCategory = m_contractBO.getContractCategoryById(contractId);
			} catch (PersistenceException e) {
				String errorMsg = ResourceManager.getString("error.kmgr.webService.errorRetrievingContractCategory", 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())) ;
				throw new SystemException(errorMsg);
			} catch (ObjectNotFoundException e) {
				String errorMsg = ResourceManager.getString("error.kmgr.webService.errorRetrievingContractCategory",
					I18NUtil.getLocaleById(uc.getLanguageId().toString())) ;
				throw new SystemException(errorMsg);
			}
		    LineCreateData[] createLines = linesData.getLine();
		    
		    // Line types already in the contract's active language; only loaded for executed contracts.
		    Set lineTypesInLanguage = Collections.EMPTY_SET;
		    // For an amendment, the line types are read from the contract it amends; for a
		    // non-executed contract the set stays empty and no line is refused for this reason. A
		    // persistence failure aborts the whole request.
		    try {
		    	ContractData baseContract = AmendmentServicesBO.getInstance().getOriginalContractForAmendment(contractId);
		    	boolean isAmendment = baseContract!=null;
		    	String baseContractId = isAmendment?baseContract.getId():null;
		    	lineTypesInLanguage = isContractExecuted?LinesUtil.getLineTypesInLanguage(isAmendment?baseContractId:contractId):Collections.EMPTY_SET;
		    } catch (PersistenceException pe) {
		    	String errorMsg = ResourceManager.getString("error.kmgr.webService.errorOccuredTryingToAddLines",
			    	I18NUtil.getLocaleById(uc.getLanguageId().toString())) ;
		    	throw new SystemException(errorMsg);
		    }
		    
    		for (int i = 0; i < createLines.length; i++) {
    			lineDef = validateCreateLineDefinition(createLines[i]); // Validate the contract line definition.
    			if(lineDef != null) {
    				// A refused line is recorded in lineDefinitionsFault by the check and its
    				// fields are not validated or transformed.
    				boolean existsInActiveLanguage = checkLineInActiveContractLanguage(isContractExecuted, lineTypesInLanguage, lineDef);
    				if(!existsInActiveLanguage) {
    					transformAndValidateCreateLineFields(uc, lineInstances, createLines[i], lineDef); // Validate fields of the valid line definition.
    				}
    			}
			}
    		// Up to three fault groups are attached: unknown definitions, field failures and line
    		// types already present in the executed contract.
    		if(lineDefinitionFaults.size() > 0 || lineMappingFaults.size() > 0 || lineDefinitionsFault.size() > 0) {
    			fault.setLinesMappingFault(new LinesMappingFault());
    			if(lineDefinitionFaults.size() > 0) {
    				LineDefinitionNamesFault lineDefFault = new LineDefinitionNamesFault();
    				lineDefFault.setFaultString(ResourceManager.getString("error.kmgr.webService.lineDefinitionNotExistInContractTemplate",
    					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    				String[] faults = new String[lineDefinitionFaults.size()];
    				lineDefinitionFaults.toArray(faults);
    				lineDefFault.setLineDefinitionName(faults);
    				fault.getLinesMappingFault().setLineDefinitionNamesFault(lineDefFault);
    			}
    			if(lineMappingFaults.size() > 0) {
    				LineMappingFaults mapFaults = new LineMappingFaults();
    				mapFaults.setFaultString(ResourceManager.getString("error.kmgr.webService.lineDefinitionValidationFailure",
    					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    				LineMappingFault[] faults = new LineMappingFault[lineMappingFaults.size()];
    				lineMappingFaults.toArray(faults);
    				mapFaults.setLineMappingFaults(faults);
    				fault.getLinesMappingFault().setLineMappingFaults(mapFaults);
    			}
    			if(lineDefinitionsFault.size() > 0) {
    				LineDefinitionsFault lineDefsFault = new LineDefinitionsFault();
    				lineDefsFault.setFaultString(ResourceManager.getString("error.kmgr.webService.lineDefinitionExistsInActiveContractLanguage", 
    					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    				String[] faults = new String[lineDefinitionsFault.size()];
    				lineDefinitionsFault.toArray(faults);
    				lineDefsFault.setLineDefinition(faults);
    				fault.getLinesMappingFault().setLineDefinitionsFault(lineDefsFault);
    			}
    		}
    		if(lineInstances.size() > 0) {
    			return new LineInstancesData(null, lineInstances);
    		}
        }
		return null;
    }
	
	/**
	 * Get the contract line definitions
	 * @param contractId
	 * @param uc
	 */
    private void getContractLineDefinitions(String contractId, IUserInfo uc) {
        try {
        	// Same as the template load, but with the CONTRACT_INSTANCE parent type and the
        	// contract id appended to the error message.
        	List lineDefinitions = lineDefinitionLoader.getLineDefinitions(contractId, ParentObjectTypeEnum.CONTRACT_INSTANCE);
            this.lineDefinitionsMap = new HashMap();
            for (Iterator iter = lineDefinitions.iterator(); iter.hasNext();) {
				ILineDefinition lineDef = (ILineDefinition)iter.next();
				this.lineDefinitionsMap.put(lineDef.getName(), lineDef);
			}
        } catch (PersistenceException e) {
        	throw new SystemException(ResourceManager.getString("error.kmgr.webService.failedWhileGettingLineDefinitionsOfContract",
				I18NUtil.getLocaleById(uc.getLanguageId().toString())) + contractId);
        }
    }
	
	/**
	*
	* @param uc
	* @param stDate Start date
	* @param endDate End date
	* @param fieldValue Quantity
	* @param unit Unit
	* @param fieldMapFaults Faults
	* @param field field
	* @param lineNum Line number
	* @param fieldNum field number
	* @return boolean
	 */
	
	private boolean checkTermDatesValidation(IUserInfo uc,Date stDate, Date endDate, String fieldValue, String unit, List fieldMapFaults, String field,int lineNum, int fieldNum){

		boolean valid = true;
	    // Only checks whether the term quantity and unit produce an in-range date; the dates
	    // computed here are local and are not written back to the row. The quantity is parsed with
	    // Double.parseDouble, so it must be a numeric string.
	    double qty = Double.parseDouble(fieldValue);
	    StringBuffer faultString = null;
	    // negative quantities are treated as zero
        if(qty < 0){
            qty = 0.00;
        }
	    // With zero quantity and a date missing there is nothing to derive, so the check passes;
	    // for example quantity 0 with only a start date is valid.
	    if(qty == 0 && (stDate == null || endDate == null)){
	    	return valid;
    	}
	    
	    // An empty or missing unit defaults to days.
	    if(unit == null || unit.equals("")){
    		unit = "Day";
    	}
	    
	   
	    if(stDate != null) {
	    	if(endDate != null) {
				// With both dates present the quantity is recomputed in days from the dates; the
				// result is not used for validity, so this path returns true.
				unit = "Day";
				qty = (int) DateUtils.computeQty(stDate,endDate,unit); 
			} else {
				// With only a start date, the end date is derived from quantity and unit; a
				// computed end date in year 12000 formats as five digits and fails with the
				// end-date fault on the term quantity field.
				endDate = DateUtils.computeEndDate(stDate, qty, unit);
				// a year of more than four digits means the computed date is out of range
				if((new SimpleDateFormat("yyyy")).format(endDate).length() > 4) {
					endDate = null;
					valid = false;
					faultString = new StringBuffer();
					faultString.append(ResourceManager.getString("error.appfound.lineInstance.termQtyEndDate", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
					fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, new 
		    	            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
				}
				
				}
		 } 
		 else { 
			 // Only the end date is given; derive the start date.
			 stDate = DateUtils.computeStartDate(endDate, qty, unit);
			// a year of more than four digits means the computed date is out of range
			 if((new SimpleDateFormat("yyyy")).format(stDate).length() > 4) {
					stDate = null;
					valid = false;
					faultString = new StringBuffer();
					faultString.append(ResourceManager.getString("error.appfound.lineInstance.termQtyStDate", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
					fieldMapFaults.add(new LineFieldValueFault(field, fieldValue, new 
		    	            BigInteger(String.valueOf(lineNum + 1)), new BigInteger(String.valueOf(fieldNum + 1)), faultString.toString()));
					}
			  }
		return valid;
	}
	
	private boolean checkLineInActiveContractLanguage(boolean isContractExecuted, Set lineTypesInLanguage, ILineDefinition lineDef) {
		// Only executed contracts are checked; when the set holds the definition id, the
		// definition name is recorded in lineDefinitionsFault as a side effect and true tells the
		// caller to skip the line.
		boolean exists = false;
		if(isContractExecuted) {
			if(lineTypesInLanguage.contains(lineDef.getId())) {
				lineDefinitionsFault.add(lineDef.getName());
				exists = true;
			}
		}
		return exists;
	}
}
