package Calendar;

/**
 * Holds one month as a 6x7 grid of day numbers, one row per week and one column per weekday,
 * Sunday first. Cells before the 1st hold zero or negative numbers and cells after the last day
 * hold 0.
 */
public class BasicCalendar 
{
	//class constants
	public static final int rows=6;
	public static final int cols=7;
	
	//vars
	private int startDayOfWeek=0, numberOfDays = 31;
	private DateAD aDay;
	
	//calendarArray(row, col)
	private int[][] calendarArray = new int[rows][cols];
	
	/**
	 * No arg constructor assigns current month
	 */
	public BasicCalendar()
	{
		initArray();
		aDay = new DateAD();
		// The 1st is set first so that startDayOfWeek is the weekday of the 1st, not of today.
		aDay.setDayOfMonth((short)1);
		startDayOfWeek=aDay.getDayOfWeek();
		numberOfDays=aDay.daysInMonth(aDay.getMonth(), aDay.getYear());
		// The counter starts at minus the weekday of the 1st, so the leading cells come out as
		// zero or negative. If the 1st is a Wednesday (3), cells 0..3 of row 0 get -2, -1, 0, 1.
		int day=-startDayOfWeek;
		for (int i=0;i<rows;++i)
		{
			for (int j=0;j<cols;++j)
			{	
				if (day>= numberOfDays)
				{
					calendarArray[i][j]=0;
				}
				else
				{
					calendarArray[i][j]=++day;	
				}
			}
		}
	}
	
	/**
	 * One arg constructor
	 * @param monthIn
	 *            the month to be displayed
	 */
	public BasicCalendar(int monthIn)
	{
		initArray();
		aDay = new DateAD();
		// The day must be 1 before setMonth. setMonth ignores a month shorter than the current
		// day, so on the 31st a request for April would be dropped.
		aDay.setDayOfMonth((short)1);
		aDay.setMonth((short)monthIn);
		startDayOfWeek=aDay.getDayOfWeek();
		numberOfDays=aDay.daysInMonth(aDay.getMonth(), aDay.getYear());
		int day=-startDayOfWeek;
		for (int i=0;i<rows;++i)
		{
			for (int j=0;j<cols;++j)
			{	
				if (day>= numberOfDays)
				{
					calendarArray[i][j]=0;
				}
				else
				{
					calendarArray[i][j]=++day;	
				}
			}
		}
	}
	
	/**
	 * Two arg constructor
	 * @param monthIn
	 *            the month to be displayed
	 * @param yearIn
	 *            the year to displayed
	 */
	public BasicCalendar(int monthIn, int yearIn)
	{
		initArray();
		// Out-of-range arguments do not throw here. DateAD keeps today's date, so the grid shows
		// the current month instead, laid out from its 1st.
		aDay = new DateAD((short)1, (short) monthIn, (short) yearIn);
		aDay.setDayOfMonth((short)1);
		startDayOfWeek=aDay.getDayOfWeek();
		numberOfDays=aDay.daysInMonth(aDay.getMonth(),aDay.getYear() );
		int day=-startDayOfWeek;
		for (int i=0;i<rows;++i)
		{
			for (int j=0;j<cols;++j)
			{	
				if (day>= numberOfDays)
				{
					calendarArray[i][j]=0;
				}
				else
				{
					calendarArray[i][j]=++day;	
				}
			}
		}
	}
	
	/**
	 * initArray() gives default values to calendarArray cells
	 */
	private void initArray()
	{
		 for (int i=0;i<rows;++i)
		 {
		 	for (int j=0;j<cols;++j)
		 	{
		 		calendarArray[i][j]=i*j;
		 	}
		}
	}
	
	/**
	 * at(row, col) gets the value of the specified cell
	 * @param row
	 * @param col
	 * @return the value of the cell
	 */
	public int at( int row, int col )
	{
		// row must be 0..5 and col 0..6. Leading cells can return 0 or negative values.
		return calendarArray[row][col];
	}
	
	
	/**
	 * Gets a printable calendar of the month
	 * @return String containing the month, year and a grid of days
	 */
	public String toString()
	{
		String calendarString = "\n ";
		calendarString+=aDay.MONTHNAMES[aDay.getMonth()]+",  "+aDay.getYear()+"\n";
		calendarString+="  S  M  T  W  T  F  S\n";
		for (int i=0;i<rows;++i)
		{
			for (int j=0;j<cols;++j)
			{
				// Cells holding zero or less are blank. Each cell is three characters wide to line
				// up under the "  S  M ..." header.
				if (calendarArray[i][j]<=0)
				{
				    calendarString+= "   ";	
				}
				else if (calendarArray[i][j]<10)
				{
					calendarString+= "  "+calendarArray[i][j] ;	
				}
				else 
					{
					calendarString+= " "+calendarArray[i][j]  ;
					}
			}
			calendarString += "\n";
		}
		return calendarString;
	} 
}
