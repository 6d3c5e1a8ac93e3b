package Calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Tests the grid and the printed form of a month.
 */
public class BasicCalendarTest
{
	/**
	 * January 2025 starts on a Wednesday: cells before the 1st hold zero or less, cells after the
	 * 31st hold 0, and the printed grid lines up under the weekday letters.
	 */
	@Test
	public void laysOutAndPrintsMonth()
	{
		BasicCalendar month = new BasicCalendar(0, 2025);
		assertEquals(-2, month.at(0, 0));
		assertEquals(1, month.at(0, 3));
		assertEquals(31, month.at(4, 5));
		assertEquals(0, month.at(4, 6));
		assertEquals(0, month.at(5, 0));
		assertEquals("\n January,  2025\n  S  M  T  W  T  F  S\n"
				+ "           1  2  3  4\n"
				+ "  5  6  7  8  9 10 11\n"
				+ " 12 13 14 15 16 17 18\n"
				+ " 19 20 21 22 23 24 25\n"
				+ " 26 27 28 29 30 31   \n"
				+ "                     \n", month.toString());
	}
}
