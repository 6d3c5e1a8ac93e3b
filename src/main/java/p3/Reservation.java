package p3;

import Calendar.DateAD;

import java.io.Serializable;

/**
 * A named stay whose departure date is always later than its arrival date.
 */
public class Reservation implements Serializable, Comparable
{
	/**
	 * Name, arrival date, departure date, then a separator line.
	 */
	public static final int LINES_IN_RESERVATION=4;
	private String name="";
	DateAD arrive, depart;
	
	//**************************************
	//      Constructors and Overrides
	//**************************************
	
	/**
	 * Construct a Reservation from 3 components
	 * @param nameIn the name of the person for the reservation
	 * @param from the arrival date
	 * @param to the departure date
	 */
	public Reservation (String nameIn, DateAD from, DateAD to)
	{
		name=nameIn;
		arrive=from;
		// A departure on or before arrival is replaced by the day after arrival, so every stay
		// lasts at least one night.
		if (arrive.lessThan(to))
		{
			depart=to;
		}
		else
		{
			//lengthen stay by one night
			depart=arrive.getTomorrow();
		}
	}
	
	//**************************************
	//              workers
	//**************************************
	
	/**
	 * getName returns the name for the reservation
	 * @return String with the name
	 */
	public String getName()
	{
		return name;
	}
	/**
	 * getArrivalDate() returns the date of arrival
	 * @return DateAD with arrival date
	 */
	public DateAD getArrivalDate()
	{
		// A copy is returned, so callers cannot change the stored dates.
		return arrive.clone();
	}
	
	/**
	 * getDepartureDate returns the date of departure
	 * @return DateAD with departure date
	 */
	public DateAD getDepartureDate()
	{
		return depart.clone();
	}
	
	/**
	 * compareTo  makes Reservation Comparable
	 * First compares name, then arrive, then depart
	 */
	@Override
	public int compareTo( Object otherObject) throws ClassCastException
	{
		// Orders by name, then arrival, then departure, which agrees with equals. A
		// non-Reservation throws ClassCastException and null throws NullPointerException.
		int result;
		Reservation otherReservation =(Reservation)otherObject;
		if(!(this.name.compareTo(otherReservation.getName())==0))
		{
			result = this.name.compareTo(otherReservation.getName());
		}
		else if (!(this.arrive.compareTo(otherReservation.arrive)==0))
		{
			result = this.arrive.compareTo(otherReservation.arrive);
		}
		else
		{
			result = this.depart.compareTo(otherReservation.depart);
		}
		return result;
	}
	
	/**
	 * equals method checks whether two Reservation objects are equal
	 * @param otherObject an object of Reservation class to be compared to the current
	 * reservation
	 * @return true if all components match,
	 *   false if otherObject is not a Reservation
	 */
	@Override
	public boolean equals(Object otherObject) throws ClassCastException
	{
		// null and non-Reservation objects both return false here.
		if (!(otherObject instanceof Reservation))
		{
			return false;
		}
		Reservation otherReservation = (Reservation)otherObject; //type cast Obj to Reservation type
		if(!this.name.equals(otherReservation.getName()))
		{
			return false;
		}
		if(!this.arrive.equals(otherReservation.arrive))
		{
			return false;
		}
		if(!this.depart.equals(otherReservation.depart))
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Make Reservation printable 
	 * @return String containing the 
	 * name, arrive date, and depart date
	 */
	@Override
	public String toString()
	{
		// Three lines plus a newline, and println adds a blank line, giving four lines per record.
		// The String date constructor skips text up to the first ", ", so the "Arrive: " prefix
		// still parses.
		return String.format ("%s\nArrive: %s\nDepart: %s\n", this.name, this.arrive.toString(), this.depart.toString());
	}
}
