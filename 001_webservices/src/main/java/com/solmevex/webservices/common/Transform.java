package com.solmevex.webservices.common;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.IAuditData;
import com.solmevex.infra.common.IExpirableObject;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.webservices.types.domain.AuditInfo;
import com.solmevex.webservices.types.domain.CustomDateValue;
import com.solmevex.webservices.types.domain.ExpirationData;
import com.solmevex.webservices.types.domain.ExternalSystemInfo;
import com.solmevex.webservices.types.domain.NillableDate;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.axis.types.Time;

/**
 * Conversions shared by the services. A date or time the caller sends is a wall-clock value in the
 * user's time zone; the server keeps the instant it names. Going back, the server's instant becomes
 * the wall-clock value in the user's zone. Every member gives null for null.
 */
public class Transform {

	private static final TimeZone GMT = TimeZone.getTimeZone("GMT");

	private static TimeZone zone(TimeZoneEnum timeZone) {
		return timeZone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZone.toString());
	}

	/**
	 * The date whose wall clock in zone "to" is the wall clock of the given date in zone "from".
	 */
	private static Date moveWallClock(Date date, TimeZone from, TimeZone to) {
		Calendar source = Calendar.getInstance(from);
		source.setTime(date);
		Calendar target = Calendar.getInstance(to);
		target.clear();
		target.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH),
				source.get(Calendar.HOUR_OF_DAY), source.get(Calendar.MINUTE), source.get(Calendar.SECOND));
		target.set(Calendar.MILLISECOND, source.get(Calendar.MILLISECOND));
		return target.getTime();
	}

	/**
	 * The day of the date and the time of day (midnight when none) in the user's zone.
	 */
	public static Date convertToServerTimezone(Date date, Time time, TimeZoneEnum timeZone) {
		if (date == null)
			return null;
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		Calendar result = Calendar.getInstance(zone(timeZone));
		result.clear();
		result.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		if (time != null) {
			Calendar clock = time.getAsCalendar();
			result.set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY));
			result.set(Calendar.MINUTE, clock.get(Calendar.MINUTE));
			result.set(Calendar.SECOND, clock.get(Calendar.SECOND));
			result.set(Calendar.MILLISECOND, clock.get(Calendar.MILLISECOND));
		}
		return result.getTime();
	}

	/**
	 * The date and its time of day, read in the user's zone.
	 */
	public static Date convertToServerTimezone(Date date, TimeZoneEnum timeZone) {
		return date == null ? null : moveWallClock(date, TimeZone.getDefault(), zone(timeZone));
	}

	/**
	 * The start of the date's day in the user's zone; its time of day is left out.
	 */
	public static Date convertToServerTimezoneNOTIME(Date date, TimeZoneEnum timeZone) {
		return convertToServerTimezone(date, null, timeZone);
	}

	/**
	 * The server's date as the wall clock of the user's zone.
	 */
	public static Calendar convertToClientTimezone(Date date, TimeZoneEnum timeZone) {
		if (date == null)
			return null;
		Calendar result = Calendar.getInstance();
		result.setTime(moveWallClock(date, zone(timeZone), TimeZone.getDefault()));
		return result;
	}

	/**
	 * The time of day of the server's date in the user's zone.
	 */
	public static Time getTimeFromBOInClientTz(Date date, TimeZoneEnum timeZone) {
		if (date == null)
			return null;
		Calendar clock = Calendar.getInstance(GMT);
		clock.setTime(moveWallClock(date, zone(timeZone), GMT));
		return new Time(clock);
	}

	public static AuditInfo getAuditInfo(IUserInfo uc, Date createdOn, String createdBy, Date modifiedOn,
			String modifiedBy) {
		AuditInfo auditInfo = new AuditInfo();
		auditInfo.setCreatedOn(convertToClientTimezone(createdOn, uc.getTimeZone()));
		auditInfo.setCreatedBy(createdBy);
		auditInfo.setModifiedOn(convertToClientTimezone(modifiedOn, uc.getTimeZone()));
		auditInfo.setModifiedBy(modifiedBy);
		return auditInfo;
	}

	/**
	 * Creation from the first record, last change from the second.
	 */
	public static AuditInfo AuditData2AuditInfo(IUserInfo uc, IAuditData created, IAuditData modified) {
		if (created == null || modified == null)
			return null;
		return getAuditInfo(uc, created.getCreatedOn(), created.getCreatedByName(), modified.getModifiedOn(),
				modified.getModifiedByName());
	}

	public static ExpirationData ExpirableObject2ExpirationData(IUserInfo uc, IExpirableObject data) {
		if (data == null)
			return null;
		return new ExpirationData(convertToClientTimezone(data.getStartDate(), uc.getTimeZone()),
				convertToClientTimezone(data.getEndDate(), uc.getTimeZone()));
	}

	public static ExternalSystemInfo ExternalSystemInfo(String externalId, String externalName) {
		if (externalId == null && externalName == null)
			return null;
		return new ExternalSystemInfo(externalId, externalName);
	}

	/**
	 * The day and time of day of the server's date in the user's zone.
	 */
	public static CustomDateValue getCustomDateValue(Date date, TimeZoneEnum timeZone) {
		if (date == null)
			return null;
		return new CustomDateValue(new NillableDate(convertToClientTimezone(date, timeZone).getTime()),
				getTimeFromBOInClientTz(date, timeZone));
	}
}
