package Calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/**
 * Tests parsing, printing, stepping and ordering of dates.
 */
public class DateADTest
{
	/**
	 * A date string is read and printed back, with its weekday worked out, not copied.
	 */
	@Test
	public void parsesAndPrints()
	{
		assertEquals("Friday, 1 January, 2027", new DateAD("Friday, 1 January, 2027").toString());
		assertEquals("Friday, 1 January, 2027", new DateAD("Monday, 1 January, 2027").toString());
	}

	/**
	 * Strings that are not valid dates are refused, an unknown month name among them.
	 */
	@Test
	public void refusesBadStrings()
	{
		for (String bad : new String[] {"Monday, 5 Mar, 2027", "Friday, 31 April, 2027",
				"Friday, 1 January, 1759", "1 January 2027"})
		{
			assertThrows(IllegalArgumentException.class, () -> new DateAD(bad), bad);
		}
	}

	/**
	 * Next and previous day cross month, leap day and year ends.
	 */
	@Test
	public void stepsAcrossMonthAndYearEnds()
	{
		assertEquals("Saturday, 1 January, 2028", new DateAD("x, 31 December, 2027").getTomorrow().toString());
		assertEquals("Tuesday, 29 February, 2028", new DateAD("x, 28 February, 2028").getTomorrow().toString());
		assertEquals("Friday, 31 December, 2027", new DateAD("x, 1 January, 2028").getYesterday().toString());
		assertEquals("Sunday, 28 February, 2027", new DateAD("x, 1 March, 2027").getYesterday().toString());
	}

	/**
	 * compareTo orders by year first, then by day of the year. equals and hashCode agree, and a
	 * non-date is not equal.
	 */
	@Test
	public void comparesDates()
	{
		DateAD late2027 = new DateAD("x, 31 December, 2027");
		DateAD early2028 = new DateAD("x, 1 January, 2028");
		assertEquals(-1, late2027.compareTo(early2028));
		assertEquals(1, early2028.compareTo(late2027));
		assertEquals(0, late2027.compareTo(late2027.clone()));
		assertEquals(late2027.hashCode(), late2027.clone().hashCode());
		assertFalse(late2027.equals("x, 31 December, 2027"));
	}

	/**
	 * setYear refuses a year in which the day does not exist and takes one in which it does.
	 */
	@Test
	public void setYearKeepsDateValid()
	{
		DateAD leapDay = new DateAD("x, 29 February, 2028");
		leapDay.setYear((short)2027);
		assertEquals("Tuesday, 29 February, 2028", leapDay.toString());
		DateAD yearEnd = new DateAD("x, 31 December, 2028");
		yearEnd.setYear((short)2027);
		assertEquals("Friday, 31 December, 2027", yearEnd.toString());
	}

	/**
	 * The weekday of the first of every month agrees with java.time from 1760 on, across the
	 * century years that are not leap years.
	 */
	@Test
	public void weekdaysMatchJavaTime()
	{
		for (short year = 1760; year <= 2500; year++)
		{
			for (short month = 0; month < 12; month++)
			{
				int expected = LocalDate.of(year, month + 1, 1).getDayOfWeek().getValue() % 7;
				assertEquals(expected, new DateAD((short)1, month, year).getDayOfWeek(), month + "/" + year);
			}
		}
	}
}
