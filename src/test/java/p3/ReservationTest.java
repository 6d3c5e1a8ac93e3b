package p3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Calendar.DateAD;

import org.junit.jupiter.api.Test;

/**
 * Tests the rule that every stay lasts at least one night.
 */
public class ReservationTest
{
	/**
	 * A departure on or before arrival becomes the day after arrival.
	 */
	@Test
	public void departureMovesPastArrival()
	{
		DateAD arrive = new DateAD("Friday, 31 December, 2027");
		for (String depart : new String[] {"Friday, 31 December, 2027", "Monday, 1 March, 2027"})
		{
			Reservation stay = new Reservation("Smith", arrive, new DateAD(depart));
			assertEquals("Saturday, 1 January, 2028", stay.getDepartureDate().toString());
		}
	}
}
