/*
 * Converts contract data between the server-side contract manager objects and the web service
 * domain types, in both directions. On the way out, contractData2Contract first fills the scalar
 * properties through contractData2ContractProperties, then attaches collections built by private
 * helpers. Each helper turns a list or a data iterator into a typed array wrapper, and dates are
 * shifted into the caller's timezone from IUserInfo. On the way in, update and execute requests
 * become server property objects or anonymous interface implementations that convert client dates
 * back to server time and, for most fields, fall back to existing contract values when the request
 * leaves them out. Helpers that take an iterator read it to the end and close it.
 */
package com.solmevex.webservices.services.contract;

import static com.solmevex.webservices.common.Transform.convertToClientTimezone;
import static com.solmevex.webservices.common.Transform.convertToServerTimezone;
import static com.solmevex.webservices.common.Transform.getAuditInfo;
import static com.solmevex.webservices.common.Transform.getCustomDateValue;

import com.solmevex.app.kmgr.IContractPartiesData;
import com.solmevex.app.kmgr.IContractPartiesProperties;
import com.solmevex.app.kmgr.IExecuteAuthoredContractProperties;
import com.solmevex.app.kmgr.IExecuteNonAuthoredContractProperties;
import com.solmevex.app.kmgr.IGroupContractsExecuteProperties;
import com.solmevex.app.kmgr.ILoadExecuteAuthoredContractInfo;
import com.solmevex.app.kmgr.client.forms.ExecuteGroupContractsForm;
import com.solmevex.app.kmgr.server.ContarctCompanySignatoryData;
import com.solmevex.app.kmgr.server.SignatoryData;
import com.solmevex.app.kmgr.server.bo.ClauseDetailsData;
import com.solmevex.app.kmgr.server.persistence.ClauseForLanguageView;
import com.solmevex.app.kmgr.server.persistence.ContractPartiesProperties;
import com.solmevex.appfound.bocustom.common.data.CustomPropValueData;
import com.solmevex.appfound.comment.server.CommentHistoryData;
import com.solmevex.appfound.common.Comment;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.common.IComment;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contract.ActivityLogViewData;
import com.solmevex.appfound.contract.server.persistence.ContractRelationData;
import com.solmevex.appfound.contract.server.persistence.ContractRelationshipViewData;
import com.solmevex.appfound.contractmanager.attachment.common.AttachmentData;
import com.solmevex.appfound.contractmanager.attachment.common.AttachmentDataIterator;
import com.solmevex.appfound.contractmanager.attachment.common.ContractAttachmentData;
import com.solmevex.appfound.contractmanager.btv.common.ContractBTVData;
import com.solmevex.appfound.contractmanager.contract.common.ContractActionAuditData;
import com.solmevex.appfound.contractmanager.contract.common.ContractAddressData;
import com.solmevex.appfound.contractmanager.contract.common.ContractData;
import com.solmevex.appfound.contractmanager.contract.common.ContractPropertiesData;
import com.solmevex.appfound.contractmanager.contract.common.util.ExecutionMethodEnum;
import com.solmevex.appfound.event.server.persistence.ContractEventBasicData;
import com.solmevex.appfound.line.FieldMandatoryFlagEnum;
import com.solmevex.appfound.line.values.IFieldDefinitionForEditing;
import com.solmevex.appfound.line.values.IFieldInstance;
import com.solmevex.appfound.line.values.ILineDefinitionForEditing;
import com.solmevex.appfound.line.values.ILineInstance;
import com.solmevex.appfound.line.values.LinesData;
import com.solmevex.appfound.line.values.server.persistence.LineViewData;
import com.solmevex.appfound.notification.common.data.INotificationPropertiesData;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.esignature.ceremony.HttpRitual;
import com.solmevex.infra.i18n.ContractNatureEnum;
import com.solmevex.infra.organization.server.persistence.RelatedAddressData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.MimeUtils;
import com.solmevex.infra.utility.format.DateFormatter;
import com.solmevex.infra.utility.format.StringFormatter;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.types.domain.Attachment;
import com.solmevex.webservices.types.domain.AttachmentDescriptor;
import com.solmevex.webservices.types.domain.AttachmentReference;
import com.solmevex.webservices.types.domain.AuditInfo;
import com.solmevex.webservices.types.domain.ClauseDescriptor;
import com.solmevex.webservices.types.domain.ClauseReference;
import com.solmevex.webservices.types.domain.CommentDescriptor;
import com.solmevex.webservices.types.domain.CommentReference;
import com.solmevex.webservices.types.domain.Contract;
import com.solmevex.webservices.types.domain.ContractActivities;
import com.solmevex.webservices.types.domain.ContractActivityDescriptor;
import com.solmevex.webservices.types.domain.ContractActivityReference;
import com.solmevex.webservices.types.domain.ContractApprovalStatus;
import com.solmevex.webservices.types.domain.ContractAttachments;
import com.solmevex.webservices.types.domain.ContractCategory;
import com.solmevex.webservices.types.domain.ContractClauses;
import com.solmevex.webservices.types.domain.ContractComments;
import com.solmevex.webservices.types.domain.ContractCustomProperties;
import com.solmevex.webservices.types.domain.ContractEvents;
import com.solmevex.webservices.types.domain.ContractLines;
import com.solmevex.webservices.types.domain.ContractNature;
import com.solmevex.webservices.types.domain.ContractProperties;
import com.solmevex.webservices.types.domain.ContractRelations;
import com.solmevex.webservices.types.domain.ContractRelationshipDescriptor;
import com.solmevex.webservices.types.domain.ContractRelationships;
import com.solmevex.webservices.types.domain.ContractTerms;
import com.solmevex.webservices.types.domain.CustomDateValue;
import com.solmevex.webservices.types.domain.CustomPropertyDescriptor;
import com.solmevex.webservices.types.domain.CustomPropertyReference;
import com.solmevex.webservices.types.domain.CustomPropertyValue;
import com.solmevex.webservices.types.domain.EventDescriptor;
import com.solmevex.webservices.types.domain.EventReference;
import com.solmevex.webservices.types.domain.ExternalPartiesData;
import com.solmevex.webservices.types.domain.FieldDefinitionProperties;
import com.solmevex.webservices.types.domain.InternalPartiesData;
import com.solmevex.webservices.types.domain.LineDefinitionProperties;
import com.solmevex.webservices.types.domain.LineDefinitionPropertiesList;
import com.solmevex.webservices.types.domain.LineDescriptor;
import com.solmevex.webservices.types.domain.LineFieldData;
import com.solmevex.webservices.types.domain.LineFieldsData;
import com.solmevex.webservices.types.domain.LineFieldsDataList;
import com.solmevex.webservices.types.domain.LineReference;
import com.solmevex.webservices.types.domain.LinesProperties;
import com.solmevex.webservices.types.domain.MandatoryEnum;
import com.solmevex.webservices.types.domain.NillableDecimal;
import com.solmevex.webservices.types.domain.NullDate;
import com.solmevex.webservices.types.domain.PrimitiveType;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;
import com.solmevex.webservices.types.domain.RelationshipDescriptor;
import com.solmevex.webservices.types.domain.RelationshipReference;
import com.solmevex.webservices.types.domain.Term;
import com.solmevex.webservices.types.domain.TermDescriptor;
import com.solmevex.webservices.types.domain.TermReference;
import com.solmevex.webservices.types.domain.TerminationInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.types.Time;

/**
 * The class declares no fields, so its methods share no state between calls. Each method builds
 * its result only from its arguments, apart from the current time used for modified and created
 * stamps.
 */
public class Transform 
{

	/**
	 * Fills obj when it is given, or a new Contract when obj is null, and returns that same
	 * instance. The attachment, relationship, event and activity iterators are closed while the
	 * contract is built, so callers must not reuse them.
	 */
	public static Contract contractData2Contract(IUserInfo uc, Contract obj, ContractData _contractData,
										      InternalPartiesData _internalPartiesData,ExternalPartiesData _externalPartiesData,
										      List _customPropertiesList, ArrayList _btvList, List _contractCommentsList,
										      List _contractLinesList, AttachmentDataIterator _attachmentDataIterator, List _contractClausesList,
										      IDataIterator _contractRelationshipIterator, NullDate _executionDate, IDataIterator _contactEventIterator, IDataIterator _contactActivity,ContractActionAuditData terminationInfo)
	{
		
		// When the caller passes a Contract, it is filled in place. Every setter below replaces
		// whatever value that field held, so only fields no step touches keep their earlier
		// content.
		Contract contract = obj;
		if(contract == null)
		{
			contract = new Contract();
		}
		
		// A Contract is passed where a ContractProperties parameter is declared, so Contract is a
		// subtype of it. Ids, dates, parties, totals and approval status are therefore written
		// onto this same object before any collection is attached.
		contractData2ContractProperties(uc, _contractData, contract, _internalPartiesData, _externalPartiesData, _executionDate,terminationInfo);
		// The custom property, term, comment and line helpers call iterator() with no null check,
		// so those four lists must be non-null. An empty list gives a wrapper around a zero-length
		// array.
		contract.setCustomProperties(getContractCustomProperties(uc, _customPropertiesList));
		contract.setTerms(getContractTerms(_btvList));
		contract.setComments(getContractComments(_contractCommentsList));
		contract.setLines(getContractLines(_contractLinesList));
		// The attachment, relationship, event and activity helpers read their iterators to the end
		// and close them. A PersistenceException from any of them surfaces as a SystemException
		// and stops the build, so a caller-supplied obj keeps the fields already set.
		contract.setAttachments(getContractAttachments(_attachmentDataIterator));
		// The clause list is the only collection argument that may be null. getContractClauses
		// turns null into an empty ClauseContractClauses array.
		contract.setClauses(getContractClauses(_contractClausesList));
		contract.setRelationships(getContractRelationships(_contractRelationshipIterator));
		contract.setEvents(getContractEvents(_contactEventIterator));
		contract.setActivities(getContractActivity(_contactActivity));
		// This builds a second TerminationInfo from the same inputs. It replaces the instance set
		// a moment earlier inside contractData2ContractProperties.
		contract.setTerminationInfo(getTerminationInfo(_contractData, terminationInfo,uc));
		
		return contract;
	}
	
	/**
	 * Always returns a non-null TerminationInfo. Each of its three fields is set only when its own
	 * source is non-null, so a contract with no termination effective date and a null audit record
	 * yields an object whose fields are all unset.
	 */
	private static TerminationInfo getTerminationInfo(ContractData _contractData, ContractActionAuditData terminationInfo,IUserInfo uc) 
	{
		TerminationInfo terminationInfoType= new TerminationInfo();
		Date terminationEffectiveDate = _contractData.getTerminationEffectiveDate();
		if(terminationEffectiveDate!=null)
		{
			// The effective date comes from the contract row itself. The terminated date and the
			// terminated-by name come from the separate audit record. Both dates are shown in the
			// user's timezone, so uc must be non-null.
			Calendar terminationEffectiveDateCal = convertToClientTimezone(terminationEffectiveDate, uc.getTimeZone());
			terminationInfoType.setTerminationEffectiveDate(terminationEffectiveDateCal);
		}
		if(terminationInfo!=null)
		{
			
			
			// The audit record can be present while its date or actor name is null. Each is
			// checked on its own, so one can be set without the other.
			Date terminatedDate = terminationInfo.getActionDate();
			if(terminatedDate!=null)
			{
				Calendar terminatedDateCal = convertToClientTimezone(terminatedDate, uc.getTimeZone());
				terminationInfoType.setTerminatedDate(terminatedDateCal);
			}
			String terminatedBy = terminationInfo.getActionByName();
			if(terminatedBy!=null)
				terminationInfoType.setTerminatedBy(terminatedBy);
		}
		return terminationInfoType;
	}

	public static ContractProperties contractData2ContractProperties(IUserInfo uc, ContractData _contractData, 
			  ContractProperties obj,InternalPartiesData _internalPartiesData,ExternalPartiesData _externalPartiesData, NullDate _executionDate,ContractActionAuditData terminationInfo) 
	{
		
		// Follows the same reuse rule as contractData2Contract: a non-null obj is filled and
		// returned, otherwise a new ContractProperties is created.
		ContractProperties contract = obj;
		if(contract == null)
		{
			
			contract = new ContractProperties();
		}
		
		contract.setId(_contractData.getId());
		contract.setRevision(BigInteger.valueOf(_contractData.getRevision()));
		contract.setTemplateId(_contractData.getTemplateId());
		// Only the title goes through cleanupInvalidXmlCharacters. Name, notes, region and the
		// other strings are copied exactly as stored.
		contract.setTitle(StringFormatter.cleanupInvalidXmlCharacters(_contractData.getTitle()));
		contract.setCategory(ContractCategory.fromValue(_contractData.getCategory()));
		contract.set_class(_contractData.getType());
		// getContractNature() and, further down, getApprovalStatus() are dereferenced with
		// toString(), so both must be non-null. Their string forms are then matched by fromValue
		// on the web service enums.
		contract.setNature(ContractNature.fromValue(_contractData.getContractNature().toString()));
		contract.setCurrency(_contractData.getCurrencyCode());
		// The post-execute total wins only when it is strictly positive. Otherwise the pre-execute
		// total is reported, even when that is zero too. Example: post 0 and pre 1200 gives 1200;
		// post 950 and pre 1200 gives 950.
		if(_contractData.getPostExecuteTotal() > 0)
		{
			contract.setContractTotal(new BigDecimal(_contractData.getPostExecuteTotal()));
		}
		else
		{
			contract.setContractTotal(new BigDecimal(_contractData.getPreExecuteTotal()));
		}
		
		contract.setStatus(_contractData.getStatus());
		contract.setNegotiationType(_contractData.getNegotiationType());
		// The negotiation status field is filled from getPresentationMethod(), while the
		// negotiation type comes from getNegotiationType().
		contract.setNegotiationStatus(_contractData.getPresentationMethod());
		contract.setSubstatus(_contractData.getSubStatus());
		contract.setOrigin(EnumTransform.getContractType(_contractData.getCreationOrigin()));
		contract.setName(_contractData.getName());
		contract.setContractNumber(BigInteger.valueOf(_contractData.getContractNumber()));
		contract.setRegion(_contractData.getRegion());
		contract.setNotes(_contractData.getNotes());
		
		contract.setInternalParties(_internalPartiesData);
		contract.setExternalParties(_externalPartiesData);
		
		// Audit information times are converted to the user's timezone
		AuditInfo auditInfo = getAuditInfo(uc,_contractData.getCreatedOn(), _contractData.getCreatedBy(), _contractData.getModifiedOn(), _contractData.getModifiedBy());
		contract.setAuditInfo(auditInfo);
		
		// Each date is converted into the user's timezone. The date and time fields are set only
		// when the conversion returns a calendar, and both are built from that one calendar so
		// they describe the same moment in the user's zone.
		Calendar convertedCalendar=convertToClientTimezone(_contractData.getEffectiveStartDate(), uc.getTimeZone());
		if(convertedCalendar!=null)
		{
			contract.setEffectiveStartDate(new NullDate(convertedCalendar.getTime()));
			contract.setEffectiveStartTime(new Time(convertedCalendar));
		}

		
		// The end date follows the same rule. When no calendar comes back, both end fields are
		// left as they were on a reused obj.
		convertedCalendar=convertToClientTimezone(_contractData.getEffectiveEndDate(), uc.getTimeZone());
		if(convertedCalendar!=null)
		{
			contract.setEffectiveEndDate(new NullDate(convertedCalendar.getTime()));
			contract.setEffectiveEndTime(new Time(convertedCalendar));
		}
		
		// The execution date arrives wrapped in a NullDate whose end date holds the value. A null
		// wrapper skips conversion entirely and leaves both execution fields untouched.
		convertedCalendar = _executionDate != null ? convertToClientTimezone(_executionDate.getEndDate(), uc.getTimeZone()) : null;
		
		if(convertedCalendar!=null)
		{
			contract.setExecutionDate(new NullDate(convertedCalendar.getTime()));
			contract.setExecutionTime(new Time(convertedCalendar));
		}
		
		// Termination details are computed here so that callers using only
		// contractData2ContractProperties also receive them.
		contract.setTerminationInfo(getTerminationInfo(_contractData, terminationInfo,uc));
		contract.setApprovalStatus(ContractApprovalStatus.fromValue(_contractData.getApprovalStatus().toString()));
		return contract;
	}
	
	/**
	 * The whole attachment file is loaded into memory by getBytesFromFile, and any IOException
	 * from that read propagates to the caller. The MIME type is derived from the file name alone,
	 * not from the file's bytes.
	 */
	public static Attachment attachmentData2Attachment(AttachmentData _data) throws IOException
	{
		
		Attachment attachment= new Attachment();
		attachment.setId(_data.getId());
		attachment.setName(_data.getFileName());
		attachment.setData(getBytesFromFile(_data.getFile()));
		attachment.setMimeType(MimeUtils.fileNameToMime(_data.getFileName()));
		return attachment;
	}
	
	/**
	 * Both the value and the PrimitiveType come from data.getType() and the stored value columns.
	 * Unlike contractBTVData2TermDescriptor, this plain Term carries no reference with an internal
	 * name or revision.
	 */
	public static Term contractBTVData2Term(ContractBTVData _data)
	{
		Term _term = new Term();
		
		PrimitiveTypeValue _value = ContractBTVData2PrimitiveTypeValue(_data);
		PrimitiveType _type = PrimitiveType.fromString(_data.getType());
		
		_term.setLabel(_data.getVariableName());
		_term.setType(_type);
		_term.setValue(_value);
		return _term;
	}
	public static byte[] getBytesFromFile(File file) throws IOException 
	{
        // The stream is opened before the try. If opening fails, for example because the file is
        // missing, there is nothing to close; once it is open, the finally block closes it on
        // every path.
        InputStream is = new FileInputStream(file);
        try {
   
        // Get the size of the file
        long length = file.length();
   
        // Create the byte array to hold the data
        byte[] bytes = new byte[(int)length];
   
        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        // read may return fewer bytes than requested, so the loop advances offset until the array
        // is full or read returns -1. Example: for a 10-byte file, read returns 6 and then 4,
        // offset reaches 10 and the loop stops.
        while (offset < bytes.length
               && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
            offset += numRead;
        }
 
        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            throw new IOException("Error reading file "+file.getName());
        }
        
        // Return bytes; the input stream is closed in the finally block
        return bytes;
        } finally {
            is.close();
        }
    }
	
	/**
	 * Builds a full properties object for an update. Fields the request leaves null are copied
	 * from existingContractData, so the caller must pass the current stored contract.
	 */
	public static ContractPropertiesData updatePropertiesData2ContractPropertiesData(IUserInfo uc, UpdatePropertiesData data, ContractData existingContractData)
	{
		ContractPropertiesData propsData = new ContractPropertiesData();
		
		String contractId = data.getContractId();
		propsData.setId(contractId);
		
		// Name, currency, class, nature and region all follow this rule: a non-null request value
		// wins, otherwise the existing value is kept.
		if(null != data.getName())
			propsData.setName(data.getName());
		else
			propsData.setName(existingContractData.getName());
		
		Date startDate;
		
		NullDate nullStartDate = data.getEffectiveStartDate();
		// Each date follows a three-way rule. A null wrapper copies the existing date. A wrapper
		// whose end date is null leaves the field unset on propsData. A wrapper with a value
		// combines it with the separate time field and converts it from the user's zone to server
		// time.
		if(nullStartDate != null)
		{
			if(null != nullStartDate.getEndDate())
			{
				startDate = convertToServerTimezone(nullStartDate.getEndDate(), data.getEffectiveStartTime(), uc.getTimeZone());
				propsData.setEffectiveStartDate(startDate);
			}
		}
		else
		{
			propsData.setEffectiveStartDate(existingContractData.getEffectiveStartDate());
		}
		
		Date endDate;
		NullDate nullDate = data.getEffectiveEndDate();
		if(nullDate != null)
		{
			if(null != nullDate.getEndDate())
			{
				endDate = convertToServerTimezone(nullDate.getEndDate(), data.getEffectiveEndTime(), uc.getTimeZone());
				propsData.setEffectiveEndDate(endDate);
			}
		}
		else
		{
			propsData.setEffectiveEndDate(existingContractData.getEffectiveEndDate());
		}
		
		// The execution date has no fallback. Both a null wrapper and a null inner date leave it
		// unset, unlike the effective start and end dates above.
		Date executionDate;
		NullDate nullExeDate = data.getExecutionDate();
		if(nullExeDate != null)
		{
			if(null != nullExeDate.getEndDate())
			{
				executionDate = convertToServerTimezone(nullExeDate.getEndDate(), data.getExecutionTime(), uc.getTimeZone());
				propsData.setExecutionDate(executionDate);
			}
		}
		
		
		if(null != data.getCurrency())
			propsData.setCurrencyCode(data.getCurrency());
		else
			propsData.setCurrencyCode(existingContractData.getCurrencyCode());
		
		

		if(null != data.get_class())
			propsData.setType(data.get_class());
		else
			propsData.setType(existingContractData.getType());
		
		
		if(null != data.getNature())
		{
			// The web service nature enum is converted through its string form into
			// ContractNatureEnum.get.
			propsData.setContractNature(ContractNatureEnum.get(data.getNature().toString()));
		}
		else
			propsData.setContractNature(existingContractData.getContractNature());
		
		if(null != data.getRegion())
			propsData.setRegion(data.getRegion());
		else
			propsData.setRegion(existingContractData.getRegion());
		
		// The title is never taken from the request; it is always kept from the existing contract.
		propsData.setTitle(existingContractData.getTitle());
		// The revision is set to the largest int value, the modified time to the current server
		// time, and the modifier to the calling user's id.
		propsData.setRevision(Integer.MAX_VALUE);
		propsData.setModifiedOn(new Date());
		
		propsData.setModifiedById(uc.getId());
		
		return propsData;
	}
	
	/**
	 * Mutates and returns the given createData, so it must be non-null. The address fields are
	 * copied one to one, and the created stamp uses the passed userId and the current server time.
	 */
	public static ContractAddressData relatedAddressData2ContractAddressData(RelatedAddressData relatedAddressData, ContractAddressData createData, String userId)
	{
		
		createData.setAddressCity(relatedAddressData.getCity());
		createData.setAddressCountry(relatedAddressData.getCountry());
		createData.setAddressId(relatedAddressData.getAddressId());
		createData.setAddressRoleId(relatedAddressData.getRoleId());
		createData.setAddressRoleName(relatedAddressData.getRoleName());
		createData.setAddressState(relatedAddressData.getState());
		createData.setAddressStr1(relatedAddressData.getStreet1());
		createData.setAddressStr2(relatedAddressData.getStreet2());
		createData.setAddressZip(relatedAddressData.getPostalCode());
		
		createData.setCreatedBy(userId);
		createData.setCreatedOn(new Date());
		
		return createData;
	}
	
	private static ContractCustomProperties getContractCustomProperties(IUserInfo uc, List _customPropertiesList)
	{
		
		// Elements are cast to CustomPropValueData, so the list must contain only that type. The
		// output keeps the list order.
		Iterator customDataIterator = _customPropertiesList.iterator();
		List contractCustompropertiesList = new ArrayList();
		
		while(customDataIterator.hasNext())
		{
			
			CustomPropValueData customData = (CustomPropValueData)customDataIterator.next();
			contractCustompropertiesList.add(contractCustomProperties2CustomPropertyDescriptor(uc, customData));
		}
		
		CustomPropertyDescriptor[] contractCustomProperties = new CustomPropertyDescriptor[contractCustompropertiesList.size()];
		contractCustompropertiesList.toArray(contractCustomProperties); 
		
		return new ContractCustomProperties(contractCustomProperties);
	}
	
	private static CustomPropertyDescriptor contractCustomProperties2CustomPropertyDescriptor(IUserInfo uc, CustomPropValueData _customData)
	{
		
		CustomPropertyDescriptor _customPropertyDescriptor = new CustomPropertyDescriptor();
		CustomPropertyValue _customPropertyValue;
		
		_customPropertyDescriptor.setLabel(_customData.getLabel());
		
		// A NillableDecimal is always created and passed on, and its value is set only when a
		// decimal value exists. Clients therefore receive an empty decimal wrapper rather than a
		// missing one.
		NillableDecimal _nillableDecimal = new NillableDecimal();
		if(_customData.getDecimalValue() != null)
		{
			
			_nillableDecimal.setValue(_customData.getDecimalValue());
		}
		
		// The date value is converted in the user's timezone through getCustomDateValue. The
		// string value is passed through without the XML cleanup applied to titles.
		CustomDateValue _customDateValue = getCustomDateValue(_customData.getDateValue(),uc.getTimeZone());
		
		_customPropertyValue = new CustomPropertyValue(_customData.getStringValue(),_nillableDecimal,_customDateValue);
		_customPropertyDescriptor.setValue(_customPropertyValue);
		
		CustomPropertyReference _customPropertyReference = new CustomPropertyReference();
		// The descriptor's label comes from getLabel(), while the reference that identifies the
		// property uses getName().
		_customPropertyReference.setName(_customData.getName());
		
		_customPropertyDescriptor.setReference(_customPropertyReference);
		
		return _customPropertyDescriptor;
	}
	
	private static ContractTerms getContractTerms(ArrayList _btvList)
	{
		
		// Produces one TermDescriptor per ContractBTVData, in list order. Any element of another
		// type throws ClassCastException.
		Iterator btvListIterator = _btvList.iterator();
		List contractBtvList = new ArrayList();
		
		while(btvListIterator.hasNext())
		{
			
			ContractBTVData _contractBTV = (ContractBTVData)btvListIterator.next();
			contractBtvList.add(contractBTVData2TermDescriptor(_contractBTV));
		}
		
		TermDescriptor[] termDescriptor = new TermDescriptor[contractBtvList.size()];
		contractBtvList.toArray(termDescriptor);
		
		return new ContractTerms(termDescriptor);
	}
	
	private static TermDescriptor contractBTVData2TermDescriptor(ContractBTVData _data)
	{
		
		TermDescriptor _termDescriptor = new TermDescriptor();
		
		_termDescriptor.setLabel(_data.getVariableName());
		
		PrimitiveType type = ContractBTVData2PrimitiveType(_data);
		PrimitiveTypeValue value = ContractBTVData2PrimitiveTypeValue(_data);
		
		_termDescriptor.setType(type);
		_termDescriptor.setValue(value);
		
		TermReference _termReference = new TermReference();
		// The reference pairs the term's internal name with its revision, whereas the label above
		// uses the variable name.
		_termReference.setName(_data.getInternalName());
		_termReference.setRevision(BigInteger.valueOf(_data.getRevision()));
		
		_termDescriptor.setReference(_termReference);
		
		return _termDescriptor;
	}
	
	private static ContractComments getContractComments(List _contractCommentsList)
	{
		
		// Each comment history entry becomes a descriptor with only a reference id. No comment
		// text or author is copied.
		Iterator contractCommentIterator = _contractCommentsList.iterator();
		List contractCommentsTransformList = new ArrayList();
		
		while(contractCommentIterator.hasNext())
		{
			
			CommentHistoryData commentHistoryData = (CommentHistoryData)contractCommentIterator.next();
			contractCommentsTransformList.add(commentHistoryData2CommentDescriptor(commentHistoryData));
		}
		
		CommentDescriptor[] contractComments = new CommentDescriptor[contractCommentsTransformList.size()];
		contractCommentsTransformList.toArray(contractComments);
		
		return new ContractComments(contractComments);
	}
	
	private static CommentDescriptor commentHistoryData2CommentDescriptor(CommentHistoryData commentHistoryData)
	{
		
		CommentDescriptor commentDescriptor = new CommentDescriptor();
		CommentReference commentReference = new CommentReference();
				
		// The reference id is taken from getContractCommentId(), not from any id of the history
		// entry itself.
		commentReference.setId(commentHistoryData.getContractCommentId());
		commentDescriptor.setReference(commentReference);
		
		return commentDescriptor;
	}
	
	private static ContractLines getContractLines(List _contractLinesList)
	{
		
		// One LineDescriptor is produced per LineViewData, named by its line type name and keeping
		// the list order.
		Iterator contractLineIterator = _contractLinesList.iterator();
		List contractLinesTransformList = new ArrayList();
		
		while(contractLineIterator.hasNext())
		{
			
			LineViewData lineViewData = (LineViewData)contractLineIterator.next();
			contractLinesTransformList.add(cliData2LineDescriptor(lineViewData));
		}
		
		LineDescriptor[] lineDescriptor = new LineDescriptor[contractLinesTransformList.size()];
		contractLinesTransformList.toArray(lineDescriptor);
		
		return new ContractLines(lineDescriptor);
		
	}
	
	private static LineDescriptor cliData2LineDescriptor(LineViewData lineViewData)
	{
		
		LineDescriptor lineDescriptor = new LineDescriptor();
		lineDescriptor.setName(lineViewData.getLineTypeName());
		
		LineReference lineReference = new LineReference();
		lineReference.setId(lineViewData.getId());
		// The revision is optional and stored as a string. new BigInteger parses it, so a
		// non-numeric value throws NumberFormatException and aborts the whole contract conversion.
		if(null != lineViewData.getLineRevisionId())
			lineReference.setRevision(new BigInteger(lineViewData.getLineRevisionId()));
		
		lineDescriptor.setReference(lineReference);
		
		return lineDescriptor;
	}
	
	/**
	 * A PersistenceException while reading events is rethrown as a SystemException. The iterator
	 * is closed in the finally block.
	 */
	private static ContractEvents getContractEvents(IDataIterator contactEventIterator)
	{
		
		List contractEvents = new ArrayList();
		try
		{
		 
			// Each row is cast to ContractEventBasicData and reduced to its name and id.
			while(contactEventIterator.hasNext())
			{
				ContractEventBasicData contractEventBasicData = (ContractEventBasicData)contactEventIterator.next();
				contractEvents.add(contractEventData2EventDescriptor(contractEventBasicData));
			}
		}
		catch(PersistenceException e)
		{
			throw new SystemException("Error in retreiving contract events", e);
		}
		finally
		{
			contactEventIterator.close();
		}
		
		EventDescriptor[] eventDescriptors = new EventDescriptor[contractEvents.size()];
		contractEvents.toArray(eventDescriptors);
		
		return new ContractEvents(eventDescriptors); 
	}
	
	private static ContractActivities getContractActivity(IDataIterator contactActivityterator)
	{
		// Mirrors getContractEvents for activity log rows. Reading stops with a SystemException on
		// a PersistenceException, and the iterator is closed in the finally block.
		List contractActivity = new ArrayList();
		try
		{
		 
			while(contactActivityterator.hasNext())
			{
				ActivityLogViewData activityLogData = (ActivityLogViewData)contactActivityterator.next();
				contractActivity.add(contractActivityData2EventDescriptor(activityLogData));
			}
		}
		catch(PersistenceException e)
		{
			throw new SystemException("Error in retreiving contract events", e);
		}
		finally
		{
			contactActivityterator.close();
		}
		
		ContractActivityDescriptor[] contractActivityDescriptors = new ContractActivityDescriptor[contractActivity.size()];
		contractActivity.toArray(contractActivityDescriptors);
		
		return new ContractActivities(contractActivityDescriptors); 
	}
	
	private static EventDescriptor contractEventData2EventDescriptor(ContractEventBasicData contractEventBasicData)
	{
		EventDescriptor eventDescriptor = new EventDescriptor();
		eventDescriptor.setName(contractEventBasicData.getName());
		EventReference ref = new EventReference();
		ref.setId(contractEventBasicData.getId());
		eventDescriptor.setReference(ref);
		return eventDescriptor;
	}
	
	private static ContractActivityDescriptor contractActivityData2EventDescriptor(ActivityLogViewData activityLogData)
	{
		ContractActivityDescriptor contractActivityDescriptor = new ContractActivityDescriptor();
		// getAction() is dereferenced, so every activity row must have a non-null action. Its
		// string form becomes the descriptor's action.
		contractActivityDescriptor.setAction(activityLogData.getAction().toString());
		ContractActivityReference contractActivityReference = new ContractActivityReference();
		contractActivityReference.setId(activityLogData.getId());
		contractActivityDescriptor.setReference(contractActivityReference);
		return contractActivityDescriptor;
	}
	
	private static ContractAttachments getContractAttachments(AttachmentDataIterator attachmentDataIterator)
	{
		
		// Attachments are reduced to file name, id and revision. The file contents are not read
		// here, unlike attachmentData2Attachment.
		List contractAttachmentList = new ArrayList();
		
		try
		{
		
			while(attachmentDataIterator.hasNext())
			{
				
				ContractAttachmentData contractAttachmentData = (ContractAttachmentData)attachmentDataIterator.next();
				contractAttachmentList.add(contractAttachmentData2AttachmentDescriptor(contractAttachmentData));
			}
		}
		catch(PersistenceException e)
		{
			throw new SystemException("Error in retreiving contract attachments", e);
			
		}
		finally
		{
			// The iterator is closed in the finally block whether reading finished or threw.
			if(null != attachmentDataIterator)
				attachmentDataIterator.close();
		}
		
		AttachmentDescriptor[] attachmentDescriptor = new AttachmentDescriptor[contractAttachmentList.size()];
		contractAttachmentList.toArray(attachmentDescriptor);
		
		return new ContractAttachments(attachmentDescriptor);
	}
	
	private static AttachmentDescriptor contractAttachmentData2AttachmentDescriptor(ContractAttachmentData contractAttachmentData)
	{
		
		AttachmentDescriptor attachmentDescriptor = new AttachmentDescriptor();
		attachmentDescriptor.setName(contractAttachmentData.getFileName());
		
		AttachmentReference attachmentReference = new AttachmentReference();
		attachmentReference.setId(contractAttachmentData.getId());
		// Each attachment revision is carried into the reference as a BigInteger.
		attachmentReference.setRevision(BigInteger.valueOf(contractAttachmentData.getRevision()));
		
		attachmentDescriptor.setReference(attachmentReference);
		
		return attachmentDescriptor;
	}
	
	/**
	 * Package-private and the only collection helper that accepts a null list, which gives an
	 * empty array.
	 */
	static ContractClauses getContractClauses(List _contractClausesList)
	{
		
		ClauseDetailsData data = null;
		// The array is sized from the list up front and filled by index. Example: three clauses
		// fill slots 0, 1 and 2. Each name is cleaned of invalid XML characters, and the reference
		// carries only the id, with no revision.
		ClauseDescriptor[] clauseDescriptors =
			new ClauseDescriptor[_contractClausesList == null ? 0 : _contractClausesList.size()];
		int index = 0;
	if(_contractClausesList != null)
	{
		Iterator _contractClausesListIt = _contractClausesList.iterator();
		//Iterate _contractClausesListIt and fill array.
		while(_contractClausesListIt.hasNext())
		{
			// Elements must be ClauseDetailsData; any other type throws ClassCastException.
			data = (ClauseDetailsData)_contractClausesListIt.next();
			ClauseDescriptor clauseDescriptor = new ClauseDescriptor();
			clauseDescriptor.setName(StringFormatter.cleanupInvalidXmlCharacters(data.getName()));
			
			ClauseReference clauseReference = new ClauseReference();
			clauseReference.setId(data.getId());
			clauseDescriptor.setReference(clauseReference);
			
			clauseDescriptors[index] = clauseDescriptor;
			index++;
		}
	}
		return new ContractClauses(clauseDescriptors);
	}
	
	private static ClauseDescriptor clauseForLanguageView2ClauseDescriptor(ClauseForLanguageView clauseForLanguageView)
	{
		
		// Builds a descriptor from a language-specific clause view and, unlike getContractClauses,
		// also sets the revision on the reference.
		ClauseDescriptor clauseDescriptor = new ClauseDescriptor();
		clauseDescriptor.setName(clauseForLanguageView.getName());
		
		ClauseReference clauseReference = new ClauseReference();
		clauseReference.setId(clauseForLanguageView.getId());
		clauseReference.setRevision(BigInteger.valueOf(clauseForLanguageView.getRevision()));
		
		clauseDescriptor.setReference(clauseReference);
	
		return clauseDescriptor;
	}
	
	private static ContractRelationships getContractRelationships(IDataIterator contractRelationshipIterator)
	{
		
		// Each relationship row is reduced to its relationship name and relationship id. Row
		// errors become SystemException, and the iterator is closed in the finally block.
		List contractRelationshipList = new ArrayList();
		
		try
		{
			
			while(contractRelationshipIterator.hasNext())
			{
				
				ContractRelationshipViewData contractRelationshipViewData = (ContractRelationshipViewData)contractRelationshipIterator.next();
				contractRelationshipList.add(contractRelationshipViewData2RelationshipDescriptor(contractRelationshipViewData));
			}
		}
		catch(PersistenceException e)
		{
			throw new SystemException("Error in retreiving contract relationships", e);
			
		}
		finally
		{
			if(null != contractRelationshipIterator)
				contractRelationshipIterator.close();
		}
		
		RelationshipDescriptor[] relationshipDescriptor = new RelationshipDescriptor[contractRelationshipList.size()];
		contractRelationshipList.toArray(relationshipDescriptor);
		
		return new ContractRelationships(relationshipDescriptor);
	}
	
	private static RelationshipDescriptor contractRelationshipViewData2RelationshipDescriptor(ContractRelationshipViewData contractRelationshipViewData)
	{
		
		RelationshipDescriptor relationshipDescriptor = new RelationshipDescriptor();
		relationshipDescriptor.setName(contractRelationshipViewData.getRelationshipName());
		
		RelationshipReference relationshipReference = new RelationshipReference();
		relationshipReference.setId(contractRelationshipViewData.getContractRelationshipId());
		
		relationshipDescriptor.setReference(relationshipReference);
		
		return relationshipDescriptor;
	}
	
	private static PrimitiveType ContractBTVData2PrimitiveType(ContractBTVData data)
	{
		
		// Converts the stored type string to a PrimitiveType by fromString.
		PrimitiveType pt = PrimitiveType.fromString(data.getType());
		return pt;
	}
	
	private static PrimitiveTypeValue ContractBTVData2PrimitiveTypeValue(ContractBTVData data)
	{

		PrimitiveType.fromString(data.getType());
		
		Calendar calendar = null;
		
		// Convert the date value to a Calendar for PrimitiveTypeValue
		if(data.getValueDate()!=null)
		{
			calendar = Calendar.getInstance();
			calendar.setTime(data.getValueDate());
		}
		// cleanup invalid XML characters from value string
		String valueString = com.solmevex.infra.utility.format.StringFormatter.cleanupInvalidXmlCharacters(data.getValueString());

		
		// The cleaned string, the raw number and the calendar fill the first three constructor
		// slots, and the last two are passed as null.
		PrimitiveTypeValue value = new PrimitiveTypeValue(valueString,
															data.getValueNumber(),
															calendar,
															null,
															null);
		return value;
	}
	
	
	/**
	 * Returns a view over the request rather than a copy. Every getter reads data, info and uc
	 * when it is called, so later changes to those objects are visible, and none of them may be
	 * null.
	 */
	public static IExecuteAuthoredContractProperties executionAuthoredData2ExecuteAuthoredContract(final IUserInfo uc, final ExecuteAuthoredContractData data, final ILoadExecuteAuthoredContractInfo info)
	{
		return new IExecuteAuthoredContractProperties()
	 	{
			
			public ExecutionMethodEnum getExecutionMethod()
			{
				
				// Precedence: an external user always gets INKSIGN. Otherwise a requested InkSign
				// gives INKSIGN, and any other non-null requested method gives RECORDSIGN. With no
				// request value, the method selected in info is used.
				if(uc.isExternalUser())
					return ExecutionMethodEnum.INKSIGN;
				else if(data.getExecutionMethod() != null)
				{
					if(data.getExecutionMethod() == ExecutionMethod.InkSign)
						return ExecutionMethodEnum.INKSIGN;
					
					return ExecutionMethodEnum.RECORDSIGN;
				}
				else
					return info.getSelectedExecutionMethod();
			}
			
			public String getInternalSigner()
			{
				return data.getInternalContactSignature();
			}
			
			public String getExternalSigner()
			{
				return data.getExternalContactSignature();
			}
			
			public Date getInternalSignatureDate()
			{
				Date internalSignatureDate = null;
				
				// Signature dates are unwrapped with getValue(), combined with their own time
				// field and converted from the user's zone to server time. A null date gives null,
				// with no fallback to info.
				if(data.getInternalSignatureDate() != null)
					internalSignatureDate = convertToServerTimezone(data.getInternalSignatureDate().getValue(), data.getInternalSignatureTime(), uc.getTimeZone());
				
				return internalSignatureDate;
			}
			
			public Date getExternalSignatureDate()
			{
				Date externalSignatureDate = null;
				
				if(data.getExternalSignatureDate() != null)
					externalSignatureDate = convertToServerTimezone(data.getExternalSignatureDate().getValue(), data.getExternalSignatureTime(), uc.getTimeZone());
				
				return externalSignatureDate;
			}
			
			public Date getExecutionDate()
			{
				Date executionDate = null;
				
				// Execution and effective dates fall back to info when the request omits them. The
				// execution and start dates are passed as they are, while the end date is
				// unwrapped with getValue().
				if(data.getExecutionDate() != null)
					executionDate = convertToServerTimezone(data.getExecutionDate(), data.getExecutionTime(), uc.getTimeZone());
				else
					executionDate = info.getExecutionDate();
				
				return executionDate;
			}
			
			public Date getEffectiveStartDate()
			{
				Date effectiveStartDate = null;
				
				if(data.getEffectiveStartDate() != null)
				    effectiveStartDate = convertToServerTimezone(data.getEffectiveStartDate(), data.getEffectiveStartTime(), uc.getTimeZone());
				else 
					effectiveStartDate = info.getEffectiveStartDate();
				
				return effectiveStartDate;
					
			}
			
			public Date getEffectiveEndDate()
			{
				Date effectiveEndDate = null;
				
				if(data.getEffectiveEndDate() != null)
					effectiveEndDate = convertToServerTimezone(data.getEffectiveEndDate().getValue(), data.getEffectiveEndTime(), uc.getTimeZone());
				else 
					effectiveEndDate = info.getEffectiveEndDate();
				
				return effectiveEndDate;
			}
			
			// HTTP details, password and notification properties are not supplied through this
			// path and always return null.
			public HttpRitual getHttpDetails()
			{
				return null;
			}
			
			public String getPassword()
			{
				return null;
			}
			
			public INotificationPropertiesData getNotificationProperties()
			{
				return null;
			}
			
			public IComment getComment()
			{
				Comment comment = null;
				// A comment exists only when text is supplied. Its visibility is set only when the
				// flag is present; otherwise Comment's own default applies.
				if(data.getCommentText() != null)
				{
					comment = new Comment();
					comment.setComment(data.getCommentText());
					if(data.getCommentVisibleToAll() != null)
						comment.setPublic(data.getCommentVisibleToAll());
				}
				
				return comment;
			}
			
			public String getId()
			{
				return data.getContractId();
			}
			
			// Reports no untracked changes, and each call returns a new empty signatory map.
			public boolean isUntrackedChangesPresent()
			{
				return false;
			}

			@Override
			public Map getSignatoryInformationMap()
			{
				return new HashMap();
			}
	 	};
	}
	
	public static IExecuteNonAuthoredContractProperties executionAuthoredData2ExecuteNonAuthoredContract( final ExecuteNonauthoredContractData data)
	{
		// The non-authored variant always reports RECORDSIGN and exposes only the comment, the
		// contract id and fixed defaults. It carries no dates or signers.
		return new IExecuteNonAuthoredContractProperties()
	 	{
			
			public ExecutionMethodEnum getExecutionMethod()
			{
				
				return ExecutionMethodEnum.RECORDSIGN;
			}
			
			public INotificationPropertiesData getNotificationProperties()
			{
				return null;
			}
			
			public IComment getComment()
			{
				// Comment handling matches the authored variant: a comment only with text, and
				// visibility only when the flag is non-null.
				Comment comment = null;
				if(data.getCommentText() != null)
				{
					comment = new Comment();
					comment.setComment(data.getCommentText());
					if(data.getCommentVisibleToAll() != null)
						comment.setPublic(data.getCommentVisibleToAll());
				}
				
				return comment;
			}
			
			public String getId()
			{
				return data.getContractId();
			}
			
			public boolean isUntrackedChangesPresent()
			{
				return false;
			}

			@Override
			public Map getSignatoryInformationMap()
			{
				return new HashMap();
			}
			
	 	};
	}
	
	public static IContractPartiesProperties getData(IContractPartiesData partiesData, SetExternalPartyData setExternalPartyData, String contractId, List addressList)
	{
		ContractPartiesProperties props = new ContractPartiesProperties();
		return props;
	}
	
	
	/**
	 * Returns a string only when the value slot that matches the declared type is filled. Example:
	 * type Decimal with only a string value set gives null, and a null type matches no branch and
	 * also gives null.
	 */
	public static String PrimitiveTypeValue2StringValue(IUserInfo uc, PrimitiveType type, PrimitiveTypeValue value)
	{
		String strValue = null;
		
		if(PrimitiveType.Currency.equals(type) && value.getCurrencyValue() != null)
			strValue = value.getCurrencyValue().toString();
		else if(PrimitiveType.Decimal.equals(type) && value.getNumberValue() != null)
			strValue = value.getNumberValue().toString();
		else if(PrimitiveType.Date.equals(type) && value.getDateValue() != null)
			strValue = DateFormatter.formatDate(value.getDateValue().getTime(), uc.getShortDateFormat(), uc.getTimeFormat(), uc.getTimeZone(), DateFormatter.getLocaleById(uc.getLocaleId()));
		else if(PrimitiveType.String.equals(type) && value.getStringValue() != null)
			strValue = value.getStringValue();
		
		return strValue;
	}
	
	/**
	 * Works in two passes: first the line and field definitions, then the filled-in line
	 * instances. data and both of its lists must be non-null.
	 */
	public static LinesProperties linesData2LinesProperties(IUserInfo uc, LinesData data)
	{
		LineDefinitionPropertiesList lineDefinitionPropertiesList = new LineDefinitionPropertiesList();
		
		List lineDefinitionsList = data.getLineDefinitions(); 
		
		ILineDefinitionForEditing ldfe;
		IFieldDefinitionForEditing fdfe;
		
		int lineDefinitionsNumber = lineDefinitionsList.size();
		
		LineDefinitionProperties[] lineDefinitionPropertiesArray = new LineDefinitionProperties[lineDefinitionsNumber];
		
		// Output arrays are indexed in the same order as the definition list, so definition i maps
		// to slot i and field j to slot j.
		for(int i = 0; i < lineDefinitionsNumber; i++)
		{
			ldfe = (ILineDefinitionForEditing)lineDefinitionsList.get(i);
			List fieldsList = ldfe.getFields();
			int fieldsNumber = fieldsList.size();
			FieldDefinitionProperties[] fieldDefinitionPropertiesArray = new FieldDefinitionProperties[fieldsNumber];
			for(int j = 0; j < fieldsNumber; j++)
			{
				fdfe = (IFieldDefinitionForEditing)fieldsList.get(j);
				FieldDefinitionProperties fieldDefinition = new FieldDefinitionProperties();
				fieldDefinition.setName(fdfe.getName());
				fieldDefinition.setLabel(fdfe.getLabel());
				fieldDefinition.setMandatory(FieldMandatoryFlagEnum2MandatoryEnum(fdfe.getMandatoryFlag()));
				fieldDefinition.setDataDomainName(fdfe.getDataDomainName());
				fieldDefinition.setValueType(DataTypeEnum2PrimitiveType(fdfe.getValueType()));
				// Size, digits, minimum and maximum are optional and are copied only when present.
				// Size and digits go through longValue() into BigInteger and BigDecimal.
				if(fdfe.getSize() != null)
					fieldDefinition.setValueSize(BigInteger.valueOf(fdfe.getSize().longValue()));
				if(fdfe.getDigits() != null)
					fieldDefinition.setDigits(BigDecimal.valueOf(fdfe.getDigits().longValue()));
				if(fdfe.getMinValue() != null)
					fieldDefinition.setMinimum(fdfe.getMinValue());
				if(fdfe.getMaxValue() != null)
					fieldDefinition.setMaximum(fdfe.getMaxValue());
				fieldDefinitionPropertiesArray[j] = fieldDefinition;
			}
			LineDefinitionProperties lineDefinition = new LineDefinitionProperties();
			lineDefinition.setId(ldfe.getId());
			lineDefinition.setName(ldfe.getName());
			lineDefinition.setLabel(ldfe.getLabel());
			lineDefinition.setFieldDefinitionProperties(fieldDefinitionPropertiesArray);
			lineDefinitionPropertiesArray[i] = lineDefinition;
		}
		
		lineDefinitionPropertiesList.setLineDefinitionProperties(lineDefinitionPropertiesArray);
		
		LineFieldsDataList lineFieldsDataList = new LineFieldsDataList();
		List lineInstances = data.getLineInstances();
		
		int lineInstancesNumber = lineInstances.size();
		
		LineFieldsData[] lineFieldsDataArray = new LineFieldsData[lineInstancesNumber];
		// This one buffer is reused for every line instance. It is copied into an array and
		// cleared after each instance, so each line gets only its own fields.
		ArrayList lineFieldDataList = new ArrayList();
		
		ILineInstance li;
		IFieldInstance fi;
		
		for(int k = 0; k < lineInstancesNumber; k++)
		{
			li = (ILineInstance)lineInstances.get(k);
			List fieldValues = li.getValues();			
			int fieldValuesNumber = fieldValues.size();
			
			for(int m = 0; m < fieldValuesNumber; m++)
			{
				fi = (IFieldInstance)fieldValues.get(m);
				
				// Fields with a null value are left out, so a line's field array can be shorter
				// than its definition's field list.
				if(fi.getValue() != null)
				{
					LineFieldData lineFieldData = new LineFieldData();
					lineFieldData.setLineFieldName(fi.getFieldDefinition().getName());
					PrimitiveTypeValue fieldValue = new PrimitiveTypeValue();
					
					// The branch follows the ordinal of the field's value type, as labelled on
					// each case. Any other ordinal leaves the PrimitiveTypeValue empty, though the
					// field is still added under its name.
					switch(fi.getFieldDefinition().getValueType().ord)
					{
					case 0: //String
						fieldValue.setStringValue(fi.getStringValue());
						break;
					case 1: //Date
						// Date values are converted into the user's timezone here, unlike the term
						// dates built by ContractBTVData2PrimitiveTypeValue.
						fieldValue.setDateValue(convertToClientTimezone(fi.getDateValue(), uc.getTimeZone()));
						break;
					case 2: //Number
						fieldValue.setNumberValue(fi.getNumberValue());
						// Non-zero numbers are rounded half-up to the defined digits. Example:
						// digits 2 and 3.14159 gives 3.14, and 2.675 gives 2.68. A zero value
						// keeps its original scale.
						if((fi.getFieldDefinition().getDigits() != null) && (fieldValue.getNumberValue().doubleValue() != 0))
							fieldValue.setNumberValue(fieldValue.getNumberValue().setScale(fi.getFieldDefinition().getDigits().intValue(), BigDecimal.ROUND_HALF_UP));
						break;
					case 3: //Currency
						fieldValue.setCurrencyValue(fi.getNumberValue());
						// Currency uses the same number source and the same rounding rule, but
						// fills the currency slot instead of the number slot.
						if((fi.getFieldDefinition().getDigits() != null) && (fieldValue.getCurrencyValue().doubleValue() != 0))
							fieldValue.setCurrencyValue(fieldValue.getCurrencyValue().setScale(fi.getFieldDefinition().getDigits().intValue(), BigDecimal.ROUND_HALF_UP));
						break;
					}
					
					lineFieldData.setLineFieldValue(fieldValue);
					
					lineFieldDataList.add(lineFieldData);
				}
			}
			
			LineFieldData[] lineFieldDataArray = new LineFieldData[lineFieldDataList.size()];
			// The array is sized exactly, so toArray fills and returns that same array before the
			// buffer is cleared.
			lineFieldDataArray = (LineFieldData[])lineFieldDataList.toArray(lineFieldDataArray);
			
			lineFieldDataList.clear();
			
			LineFieldsData lineFields = new LineFieldsData();
			lineFields.setLineDefinitionName(li.getLineDefinition().getName());
			lineFields.setLineFieldData(lineFieldDataArray);
			
			lineFieldsDataArray[k] = lineFields;
		}
		
		lineFieldsDataList.setLineFieldsData(lineFieldsDataArray);
		
		LinesProperties lines = new LinesProperties(lineDefinitionPropertiesList, lineFieldsDataList);
		
		return lines;
	}
	
	public static ContractRelations contractRelationsTransform(IUserInfo uc, IDataIterator contractRelationsIterator)
	{		
		// One descriptor is made per related contract, in iterator order. The creation time is
		// converted to the user's zone, and the contract number is carried as a BigInteger.
		ArrayList crList = new ArrayList();
		try
		{
			while(contractRelationsIterator.hasNext())
			{
				ContractRelationData data = (ContractRelationData)contractRelationsIterator.next();
				
				ContractRelationshipDescriptor crDescriptor = new ContractRelationshipDescriptor();
				crDescriptor.setRelationship(data.getRelationshipName());
				
				// Creation time is converted to the user's timezone
				Calendar calendar = convertToClientTimezone(data.getCreationDate(), uc.getTimeZone());
				
				crDescriptor.setCreatedOn(calendar);
				// createdBy receives the creator's id, not a display name.
				crDescriptor.setCreatedBy(data.getCreatedById());
				crDescriptor.setRelatedContractId(data.getContractId());
				crDescriptor.setRelatedContractName(data.getContractName());
				crDescriptor.setRelatedContractNumber(BigInteger.valueOf(data.getContractNumber()));
				crList.add(crDescriptor);
			}
		}
		catch(PersistenceException e)
		{
			throw new SystemException("Error in retreiving contract relationships", e);
		}
		finally
		{
			// Closed whether the loop completes or a PersistenceException is rethrown.
			contractRelationsIterator.close();
		}
		
		ContractRelationshipDescriptor[] crDescriptors = new ContractRelationshipDescriptor[crList.size()];
		crList.toArray(crDescriptors);
		
		return new ContractRelations(crDescriptors);		
	}
	
	private static MandatoryEnum FieldMandatoryFlagEnum2MandatoryEnum(FieldMandatoryFlagEnum enumer)
	{
		MandatoryEnum result = null;
		
		// Ordinals 0, 1 and 2 map to None, Execute and PresentAndExecute. Any other ordinal
		// returns null, and enumer must be non-null.
		switch(enumer.ord)
		{
			case 0:
				result = MandatoryEnum.None;
				break;
			case 1:
				result = MandatoryEnum.Execute;
				break;
			case 2:
				result = MandatoryEnum.PresentAndExecute;
				break;
			
		}
		
		return result;
	}
	
	private static PrimitiveType DataTypeEnum2PrimitiveType(DataTypeEnum enumer)
	{
		// The data type is converted through its string form with PrimitiveType.fromString.
		return PrimitiveType.fromString(enumer.toString());
	}
	
	public static IGroupContractsExecuteProperties executeContractDataToExecuteGroupContractForm(final IUserInfo uc, final ExecuteContractData executeContractData,final ContractPropertiesData contractPropertiesData)
	{
		// Adapts a single-contract execute request to the group execution form by overriding its
		// getters. Dates fall back to the stored contract properties, and the contract list holds
		// only this contract.
		return new ExecuteGroupContractsForm()
		{
			
			public ExecutionMethodEnum getExecutionMethod()
			{
			
						// This path always executes by record signing, whatever the request
						// contains.
						return	 ExecutionMethodEnum.RECORDSIGN;	
											
			}
							
			public java.util.Date getExecutionDate()
			{
				Date executionDate = null;
				// Each date combines the request date with its time field and converts it from the
				// user's zone to server time. When the request omits it, the value stored in
				// contractPropertiesData is used.
				if(executeContractData.getExecutionDate() != null) 
					executionDate = convertToServerTimezone(executeContractData.getExecutionDate(),executeContractData.getExecutionTime(),uc.getTimeZone());
				else
					executionDate = contractPropertiesData.getExecutionDate();
				return executionDate;
			}
			
			public java.util.Date getEffectiveStartDate()
			{
				Date effectiveStartDate = null;
				if(executeContractData.getEffectiveStartDate() != null) 
					effectiveStartDate = convertToServerTimezone(executeContractData.getEffectiveStartDate(),executeContractData.getEffectiveStartTime(),uc.getTimeZone());
				else
					effectiveStartDate = contractPropertiesData.getEffectiveStartDate();
				return effectiveStartDate;
			}
			
			public java.util.Date getEffectiveEndDate()
			{
				Date effectiveEndDate = null;
				if(executeContractData.getEffectiveEndDate() != null) 
					effectiveEndDate = convertToServerTimezone(executeContractData.getEffectiveEndDate(),executeContractData.getEffectiveEndTime(),uc.getTimeZone());
				else
					effectiveEndDate = contractPropertiesData.getEffectiveEndDate();
				return effectiveEndDate;
			}
			
			public HttpRitual getHttpDetails()
			{
				return null;
			}
			
			public String getPassword()
			{
				return null;
			}
			
		

			// Group id, group name and the contract id string are not used for a single contract
			// and return null.
			public String getGroupId()
			{
				return null;
			}

			public String getGroupName()
			{
				return null;
			}

			
			public String getBaseOrganization()
			{
				
				// The base organization is the stored contract's owning organization id.
				return contractPropertiesData.getOwningOrganizationId();
			}

			public String getContractsIdString()
			{
				return null;
			}


			public List getContracts()
			{
				// A new one-element list is built on every call, holding only the request's
				// contract id.
				List contractIdList = new ArrayList();
				contractIdList.add(executeContractData.getContractId());			
				return contractIdList;
			}
			
			public boolean isIgnoreWarnings()
			{
				// Warnings are not ignored, and dates are taken from the request rather than from
				// the contract.
				return false;
			}
			
			public boolean isUseDatesFromContract()
			{
				return false;
			}

			public INotificationPropertiesData getNotificationProperties()
			{
				return null;
			}
			public IComment getComment()
			{
				Comment comment = null;
				if(executeContractData.getCommentText() != null)
				{
					comment = new Comment();
					comment.setComment(executeContractData.getCommentText());
					if(executeContractData.getCommentVisibleToAll() != null)
						comment.setPublic(executeContractData.getCommentVisibleToAll());
					else
						comment.setPublic(false);
				}

				return comment;
			}

			@Override
			public boolean isDownloadDocumentRequired()
			{
				return false;
			}

			public Map getContractsSignatoryData()
			{
				// Result shape: contract id mapped to a map from party key to that party's
				// signatories. It is rebuilt from the request on every call.
				Map<String, Map<ContarctCompanySignatoryData,List<SignatoryData>>> allContractSignatories = new HashMap<String,Map<ContarctCompanySignatoryData,List<SignatoryData>>>();
				Map<ContarctCompanySignatoryData,List<SignatoryData>> signatoryInformationMap = new HashMap<ContarctCompanySignatoryData,List<SignatoryData>>();
				if(executeContractData.getInternalSignatures() != null){
					//add internal party signatures data in map
					InternalSignaturesData internalSignatures = executeContractData.getInternalSignatures();
					if(internalSignatures!= null && internalSignatures.getInternalPartiesSignatures() != null){
						PartySignature[] internalPartiesSignatures = internalSignatures.getInternalPartiesSignatures();
						for (PartySignature internalPartySignatures : internalPartiesSignatures) {
							// Parties without an id are skipped. For a party with an id, the
							// signatures array is iterated directly, so it must be non-null.
							if(internalPartySignatures.getPartyId() != null )  {
								Signature[] signatures = internalPartySignatures.getSignatures();
								List<SignatoryData> signatoriesData = new ArrayList<SignatoryData>();
								ContarctCompanySignatoryData ccsd = new ContarctCompanySignatoryData();
								ccsd.setCompanyId(internalPartySignatures.getPartyId());
								// The internal flag is the string "1" for internal parties and "0"
								// for external ones, which are built by the block below.
								ccsd.setIsInternal("1");
								for (Signature signature : signatures) {
									SignatoryData signatoryData = new SignatoryData();
									signatoryData.setSignatoryName(signature.getSignatoryName());
									signatoryData.setSignatoryTitle(signature.getSignatoryTitle());
									// Each signature's date and time are combined and converted
									// from the user's zone to server time.
									Date date =  convertToServerTimezone(signature.getSignatureDate(),signature.getSignatureTime(),uc.getTimeZone());
									signatoryData.setSignatureDate(date);
									signatoriesData.add(signatoryData);
								}
								// A new key object is created for each party, and its list holds
								// that party's signatures in request order.
								signatoryInformationMap.put(ccsd, signatoriesData);
							}
						}
						
					}
				}
				if(executeContractData.getExternalSignatures() != null){
					//add external party signatures data in map
					ExternalSignaturesData externalSignatures = executeContractData.getExternalSignatures();
					if(externalSignatures!= null && externalSignatures.getExternalPartiesSignatures() != null){
						PartySignature[] externalPartiesSignatures = externalSignatures.getExternalPartiesSignatures();
						for (PartySignature externalPartySignatures : externalPartiesSignatures) {
							// External parties follow the same rules as internal ones: an id is
							// required and a non-null signatures array is expected.
							if(externalPartySignatures.getPartyId() != null )  {
								Signature[] signatures = externalPartySignatures.getSignatures();
								List<SignatoryData> signatoriesData = new ArrayList<SignatoryData>();
								ContarctCompanySignatoryData ccsd = new ContarctCompanySignatoryData();
								ccsd.setCompanyId(externalPartySignatures.getPartyId());
								ccsd.setIsInternal("0");
								for (Signature signature : signatures) {
									SignatoryData signatoryData = new SignatoryData();
									signatoryData.setSignatoryName(signature.getSignatoryName());
									signatoryData.setSignatoryTitle(signature.getSignatoryTitle());
									Date date =  convertToServerTimezone(signature.getSignatureDate(),signature.getSignatureTime(),uc.getTimeZone());
									signatoryData.setSignatureDate(date);
									signatoriesData.add(signatoryData);
								}
								signatoryInformationMap.put(ccsd, signatoriesData);
							}
						}
						
					}
				}
				// The outer map always holds exactly one entry for this contract. It maps to an
				// empty inner map when no signatures were sent.
				allContractSignatories.put(executeContractData.getContractId(), signatoryInformationMap);
			return allContractSignatories;
			}
				
      };

	}
}
