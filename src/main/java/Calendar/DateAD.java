package Calendar;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * Months are 0-based (0 is January). Day of week indexes WEEKDAYNAMES (0 is Sunday). Years below
 * LOWYEAR are rejected.
 */
public class DateAD implements Serializable, Comparable, Cloneable 
{
	// constants
	private static final short STARTYEAR = 1760;
	private static final short LOWYEAR = 1760;
	/**
	 * Weekday index given to 1 January of STARTYEAR. Every other weekday is counted forward from
	 * it.
	 */
	private static final short STARTDAYOFWEEK = 2;
	private static final short MONTHSINYEAR = 12;
	private static final short DAYSINWEEK = 7;

	private short year = STARTYEAR;
	private short month = 0;
	private short dayOfMonth = 1;
	private short dayOfYear = 1;
	private short dayOfWeek = STARTDAYOFWEEK;
	
	public static final String[] MONTHNAMES ={"January", "February", "March",
											"April", "May", "June",
											"July", "August", "September",
											"October", "November", "December"};
	
	public static final String[] WEEKDAYNAMES = {"Sunday", "Monday", "Tuesday",
			"Wednesday", "Thursday", "Friday", "Saturday"};

	/**
	 * No arg constructor. Sets to current date.
	 */
	public DateAD() {
		setCurrentDate();
	}
	
	/**
	 * Parses a date of the form <DayOfWeek>, <Day> <Month>, <Year>
	 * 
	 * @param dateString
	 *            the date to be parsed
	 * @throws IllegalArgumentException
	 *             if the string is not in that form or not a valid date
	 */
	public DateAD(String dateString) {
		
		short monthIn=-1, yearIn=0, dayIn=0;
		String notToForm = "string argument not in allowed form";
		
		setCurrentDate();
		
		try{
			// Expects "Weekday, day Month, year". Everything before the first ", " is discarded,
			// so the weekday text is never checked and dayOfWeek is recomputed. The year follows
			// the last ", ", the day ends at the first space, and the rest must be a full month
			// name.
			dateString = dateString.substring(dateString.indexOf(", ")+2);
			yearIn = (short)Integer.parseInt(dateString.substring
													(dateString.lastIndexOf(", ")+2));
			dateString =dateString.substring(0,dateString.lastIndexOf(", "));
			dayIn = (short)Integer.parseInt(dateString.substring(0,dateString.indexOf(" ")));
			dateString =dateString.substring(dateString.indexOf(" ")+1).trim();
			for (int i = 0; i < MONTHSINYEAR; i ++) {
				if(dateString.equals(MONTHNAMES[i])) {
					monthIn = (short)i;
				}
			
			}
		}
		catch (IndexOutOfBoundsException e) {
			throw new IllegalArgumentException(notToForm); 
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(notToForm); 
		}
		// Years before LOWYEAR would make the weekday count from STARTYEAR negative.
		if (yearIn < LOWYEAR) {
			throw new IllegalArgumentException(notToForm);
		}
		else if ((monthIn < 0) || (monthIn >= MONTHSINYEAR)) {
			throw new IllegalArgumentException(notToForm);
		}
		if ((dayIn > daysInMonth(monthIn, yearIn)) || (dayIn < 1)) {
			throw new IllegalArgumentException(notToForm);
		} else {
			year = yearIn;
			month = monthIn;
			dayOfMonth = dayIn;
			setDayOfYear();
			setDayOfWeek();
		}
	}
	/**
	 * Constructor
	 * 
	 * @param monthIn
	 *            the month to be set
	 */
	public DateAD(short monthIn) {
		setCurrentDate();
		setMonth(monthIn);
		
	}

	/**
	 * Two-argument Constructor.
	 * 
	 * @param monthIn
	 *            the month to be set
	 * @param yearIn
	 *            the year to be set
	 */
	public DateAD(short monthIn, short yearIn) {
		// Any rejected argument leaves today's date unchanged and throws nothing. Today's day of
		// month is kept, so a short month can be refused.
		setCurrentDate();
			
		if (yearIn < LOWYEAR) {
			return;
		}
		else if ((monthIn < 0) || (monthIn >= MONTHSINYEAR)) {
			return;
		}
		if (dayOfMonth > daysInMonth(monthIn, yearIn)) {
			return;
		}
		else if (!isLeapYear(yearIn) & dayOfYear > 365) {
			return;
		} else {
			year = yearIn;
			month = monthIn;
			setDayOfYear();
			setDayOfWeek();
		}
	}

	/**
	 * Three-argument Construct.
	 * 
	 * @param dayIn
	 *            the day of the month to be set
	 * @param monthIn
	 *            the month to be set
	 * @param yearIn
	 *            the year to be set
	 */
	public DateAD(short dayIn, short monthIn, short yearIn) {
		// Invalid arguments give today's date without an exception. clone, getTomorrow and
		// getYesterday all build through here.
		setCurrentDate();
		if (yearIn < LOWYEAR) {
			return;
		}
		else if ((monthIn < 0) || (monthIn >= MONTHSINYEAR)) {
			return;
		}
		else if ((dayIn > daysInMonth(monthIn, yearIn)
				|| (dayIn < 1))) {
			return;
		} else {
			year = yearIn;
			month = monthIn;
			dayOfMonth = dayIn;
			setDayOfYear();
			setDayOfWeek();
		}
	}
	/**
	 * Cloneable requirement
	 */
	@Override
	public DateAD clone() {
		// Rebuilt through the constructor, so the copy shares no state with this date.
		return new DateAD(dayOfMonth,month,year); 
	}

	/**
	 * Sets the date to the current date.
	 */
	private void setCurrentDate() {
		GregorianCalendar cal = new GregorianCalendar();
		// GregorianCalendar.MONTH is 0-based, which matches this class's month numbering.
		month = (short)cal.get(cal.MONTH);
		year = (short)cal.get(cal.YEAR);
		dayOfMonth = (short)cal.get(cal.DATE);
		setDayOfYear();
		setDayOfWeek();
	}

	/**
	 * Detemines whether a year is a leap year.
	 * 
	 * @param yearIn
	 *            the year to be checked
	 * @return true or false according to whether (true) or not (false) the year
	 *         is a leap year
	 */
	public static boolean isLeapYear(short yearIn) {
		// Gregorian rule: 1900 is not a leap year, 2000 is. Years of zero or below never are.
		return (yearIn > 0 && yearIn % 4 == 0 && (yearIn % 100 != 0 || yearIn % 400 == 0));
	}

	/**
	 * Determines the number of days in a month, adjusted for leap year if
	 * necessary.
	 * 
	 * @param monthIn
	 *            the month for which the number of days is to be calculated
	 * @param yearIn
	 *            the year - used to determine whether the year is a leap year
	 * @return the number of days in the specified month for the specified year
	 */
	public static short daysInMonth(short monthIn, short yearIn) {
		// Month is 0-based. Any other value returns 0, so every day-range check using it fails.
		switch (monthIn) {
		case 1: // February
			return (short)(isLeapYear(yearIn) ? 29 : 28);
		case 3: // April
		case 5: // June
		case 8: // September
		case 10:// November
			return 30;
		case 0: // January
		case 2: // March
		case 4: // May
		case 6: // July
		case 7: // August
		case 9: // October
		case 11:// December
			return 31;
		default:
			return 0;
		}
	}

	/**
	 * Counts the leap years between STARTYEAR and the given year.
	 * 
	 * @param yearIn
	 *            the year up to which leap years are counted
	 * @return the number of leap years
	 */
	private short countLeaps(short yearIn) {
		// Leap years counted from STARTYEAR up to yearIn. For example, countLeaps(1765) is 2,
		// counting 1760 and 1764. Multiples of 100 in that span are taken off and multiples of 400
		// put back.
		return (short)(
			((short)Math.floor((yearIn - STARTYEAR + 3) / 4.0)) - 
			((yearIn - 1) / 100 - (STARTYEAR - 1) / 100) + 
			((yearIn - 1) / 400 - (STARTYEAR - 1) / 400));
	}

	/**
	 * Sets the day of the week on which the date falls. Assumes that the year,
	 * month and date are set so should only be called from member functions
	 * that lead to the setting these properties.
	 */
	private void setDayOfWeek() {
		// A common year moves the weekday on by one (365 % 7) and each leap year adds one more. 1
		// January 1761 gives (2 + 1 + 1 + 0) % 7 = 4. This must run after setDayOfYear.
		dayOfWeek = (short)((STARTDAYOFWEEK + (year - STARTYEAR) +
		 countLeaps(year) + (dayOfYear - 1)) % DAYSINWEEK);
	}

	/**
	 * Sets the day of the month to the specified day.
	 * 
	 * @param dayOfMonthIn
	 *            the day of the month to be set
	 */
	public void setDayOfMonth(short dayOfMonthIn) {
		// Days outside the current month are ignored silently.
		if (dayOfMonthIn <= 0) {
			return;
		} else if (dayOfMonthIn > daysInMonth(month, year)) {
			return;
		} else {
			dayOfMonth = dayOfMonthIn;
			setDayOfYear();
			setDayOfWeek();
		}
	}

	/**
	 * Sets the month
	 * 
	 * @param monthIn
	 *            the month to be set
	 */
	public void setMonth(short monthIn) {
		// The change is refused if the current day does not exist in the new month. For example,
		// the 31st cannot move to month 3.
		if ((monthIn < 0) || (monthIn >= MONTHSINYEAR)) {
			return;
		}
		if (dayOfMonth > daysInMonth(monthIn, year)) {
			return;
		} else {
			month = monthIn;
			setDayOfYear();
			setDayOfWeek();
		}
	}

	/**
	 * Sets the year
	 * 
	 * @param yearIn
	 *            the year to be set
	 */
	public void setYear(short yearIn) {
		if (yearIn < LOWYEAR) {
			return;
		} 
		else if (dayOfMonth > daysInMonth(month, yearIn)) {
			return;
		} else {
			year = yearIn;
			setDayOfYear();
			setDayOfWeek();
		}
	}

	/**
	 * Sets the day of the year - assumes that the day, month and year are set
	 * so should only be called from member functions that lead to the setting
	 * these properties.
	 */
	private void setDayOfYear() {
		// dayOfYear is 1-based: 1 March in a common year is 31 + 28 + 1 = 60. month and year must
		// already be set.
		dayOfYear = 0;
		for (short i = 0; i < month; i++) {
			dayOfYear += daysInMonth(i, year);
		}
		dayOfYear += dayOfMonth;
	}
	
	/**
	 * Gets a day of the week for this date
	 * 
	 * @return short corresponding to the day of the week
	 */
	public short getDayOfWeek() {
		return dayOfWeek;
	}

	/**
	 * Gets the day of the month
	 * 
	 * @return day of the month
	 */
	public short getDayOfMonth() {
		return dayOfMonth;
	}

	/**
	 * Gets the month.
	 * 
	 * @return the month
	 */
	public short getMonth() {
		return month;
	}

	/**
	 * Gets the year.
	 * 
	 * @return the year
	 */
	public short getYear() {
		return year;
	}

	/**
	 * Gets the day of the year
	 * 
	 * @return the day of the year
	 */
	public short getDayOfYear() {
		return dayOfYear;
	}

	/**
	 * Gets a date that is one greater than the current date.
	 * 
	 * @return the next date
	 */
	public DateAD getTomorrow() {
		short day = dayOfMonth;
		short month1 = month;
		short year1 = year;
		// The 31st of December rolls over to 1 January of the next year.
		if (day < daysInMonth(month1, year1)) {
			day++;
		} else if (month1 < MONTHSINYEAR - 1) {
			month1++;
			day = 1;
		} else {
			year1++;
			month1 = 0;
			day = 1;
		}
		return new DateAD(day, month1, year1);
	}

	/**
	 * Gets a date that is one less than the current date.
	 * 
	 * @return the previous date
	 */
	public DateAD getYesterday() {
		short day = dayOfMonth;
		short month1 = month;
		short year1 = year;
		// 1 January steps back to 31 December of the previous year. Before LOWYEAR the constructor
		// rejects it and the result is today.
		if (day > 1) {
			day--;
		} else if (month1 > 0) {
			month1--;
			day = daysInMonth(month1, year1);
		} else {
			year1--;
			month1 = MONTHSINYEAR - 1;
			day = daysInMonth(month1, year1);
		}
		return new DateAD(day, month1, year1);
	}

	/**
	 * Determines whether this date is less than the date supplied as an
	 * argument
	 * 
	 * @param otherDate
	 *            a date that will be compared with the current date
	 * @return true if the other date is greater than the current date
	 */
	public boolean lessThan(DateAD otherDate) {
		// Strict comparison, so an equal date gives false. It relies on dayOfYear being up to
		// date.
		if (this.year < otherDate.year) {
			return true;
		} else if (this.year > otherDate.year) {
			return false;
		} else if (this.dayOfYear < otherDate.dayOfYear) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Override to compare this date with the date passed in the parameter
	 * 
	 * @param otherObject
	 *            object supposed to be a date that is compared with the current
	 *            date
	 * @return true if the other date has the same year and day of year - i.e.
	 *         the same date, false if it is null or not a DateAD.
	 */
	@Override
	public boolean equals(Object otherObject) throws ClassCastException {
		DateAD otherDate;
		if (otherObject == null) {
			return false;
		} else if (!(otherObject instanceof DateAD)) {
			return false;
		} else {
			otherDate = (DateAD) otherObject;
			return this.year == otherDate.year
					&& this.dayOfYear == otherDate.dayOfYear;
		}
	}

	/**
	 * Override to agree with equals, so equal dates hash alike
	 * 
	 * @return a hash of the year and day of year
	 */
	@Override
	public int hashCode() {
		return year * 367 + dayOfYear;
	}

	/**
	 * Override compareTo method of Comparable
	 * 
	 * @param otherObject
	 *            object supposed to be a date - compared with current date
	 * @throws ClassCastException
	 *             if otherObject is not a date
	 * @return 0 if the dates match, 1 if the other date is less than the
	 *         current date and -1 if the other date is greater than the current
	 *         date
	 */
	public int compareTo(Object otherObject) throws ClassCastException {
		// Returns -1, 0 or 1. A null argument throws ClassCastException.
		if (otherObject == null) {
			throw new ClassCastException();
		}
		DateAD otherDate = (DateAD) otherObject;
		if (this.equals(otherDate)) {
			return 0;
		} else if (lessThan(otherDate)) {
			return -1;
		} else {
			return 1;
		}
	}

	/**
	 * Gets a string representation of the date of the format <DayOfWeek>, <Day>
	 * <Month>, <Year>
	 * @return String representation of the date
	 */
	public String toString() {
		// Same layout the String constructor parses, so the output can be read back.
		return "" + WEEKDAYNAMES[dayOfWeek] + ", " + dayOfMonth + " "
				+ MONTHNAMES[month] + ", " + year;
	}
}
