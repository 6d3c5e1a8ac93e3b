/*
 * Merges reservations from a text file into the serialized store Reservations.dat, sorts them,
 * drops duplicates, and rewrites both the store and a text copy. main counts the text records and
 * the stored objects to size one array. It fills the array with stored reservations, then parsed
 * text ones, then sorts and compacts it. The -clean flag, in either argument position, also drops
 * reservations that depart before today.
 */
package p3;

import Calendar.DateAD;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.Scanner;

public class FileSort 
{
	public static final String DB_FILENAME = "Reservations.dat";

	public static void main(String[] args) 
	{
		String fileName="", fileName2="", name="";
		Reservation oneReservation=null;
		Scanner keyboard = new Scanner(System.in);
		File infile = null, db = null;
		DateAD today=new DateAD();
		int lineCount=0, arraySize=0, finalArraySize=0, dbCount=0;
		boolean dbCanRead=false, hasValidName=false, clean=false;
		if(args.length > 0)
		{
			fileName = args[0];
			if (fileName.equals("-clean"))
			{
				clean=true;
				fileName="";
			}
			else
			{
				infile = new File(fileName);
				if(infile.exists() && infile.canRead())
				{
					hasValidName=true;
				}
			}
		}
		// A second argument other than -clean replaces the first as the file to sort.
		if(args.length > 1)
		{
			fileName2 = args[1];
			if (fileName2.equals("-clean"))
			{
				clean=true;
				fileName2="";
			}
			else
			{
				fileName=fileName2;
				infile = new File(fileName);
				if(infile.exists() && infile.canRead())
				{
					hasValidName=true;
				}
			}
		}
		// Reached when no argument names a readable file; with no input line, the empty name fails
		// the existence check below.
		if (!hasValidName)
		{
			System.out.println("Enter name of file to sort");
			if (keyboard.hasNextLine())
			{
				fileName=keyboard.nextLine().trim();
			}
			infile = new File(fileName);
		}
		if(!infile.exists())
		{
			System.out.println(fileName+" does not exist.");
			return;
		}
		if(!infile.canRead())
		{
			System.out.println(fileName+" is not readable.");
			return;
		}
	
		BufferedReader inBuffer;
		try
		{
			inBuffer = new BufferedReader (new FileReader(infile));
		}
		catch (FileNotFoundException e)
		{
			System.out.println(fileName+" does not exist.");
			return;
		}
		Reservation[] dbArray;
		try 
		{
			name = inBuffer.readLine();
			while(name!=null)
			{
				lineCount+=1;
				name = inBuffer.readLine();
			}
			// Four lines make one record, so 9 lines count as 2. Stored objects are added to this
			// total next.
			lineCount=lineCount/Reservation.LINES_IN_RESERVATION;
			inBuffer.close();
			db=new File(DB_FILENAME);
			if ((dbCanRead=db.exists()) && (dbCanRead=db.canRead()))
			{
				ObjectInputStream dbInStream = new ObjectInputStream(new FileInputStream(db));
				try
				{	
					// Reading stops at the first exception, normally the end of the stream, so
					// dbCount holds the objects read before it.
					while (true)
					{
				    	// read the object from db
				    	oneReservation=(Reservation)dbInStream.readObject();
				    	lineCount+=1;
				    	dbCount+=1;
					}
				}
				catch (Exception e)
				{
					dbInStream.close();
				}
			}
			arraySize=lineCount;
			if (arraySize==0)
			{
				System.out.println("No records in the database");
				return;
			}
			dbArray= new Reservation[arraySize];
			// read Reservations.dat
			lineCount=0;
			try
			{
				// If the store is missing, opening it throws FileNotFoundException, an
				// IOException, so the message below prints and text records fill the array from
				// index 0.
				ObjectInputStream dbInStream = new ObjectInputStream
						(new FileInputStream(db));
				while ( lineCount<dbCount)
					//while there are objects in the stream
				{
			    	// read the object from db
			    	dbArray[lineCount]=(Reservation)dbInStream.readObject();
			    	lineCount+=1;
				}
				if (dbCanRead)
				{
					dbInStream.close();
				}
			}
			catch (IOException e)
			{
				System.out.println(DB_FILENAME +
						" does not exist. Creating "+ DB_FILENAME);
			}
			inBuffer = new BufferedReader (new FileReader(infile));
			// Each pass consumes name, arrival and departure lines plus one separator line. A
			// badly formed date throws IllegalArgumentException, which the handler below prints
			// before quitting with nothing written. With no full record in the file the loop does not
			// run, so the stored reservations are still sorted and rewritten.
			while (lineCount<arraySize)
			{
				name=inBuffer.readLine();
				String arrive=inBuffer.readLine();
				String depart=inBuffer.readLine();
				dbArray[lineCount++]=new Reservation(name, new DateAD(arrive), new DateAD(depart));
				inBuffer.readLine();
			}
			inBuffer.close();
		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
			return;
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			return;
		}
			
		//sort the array
		try
		{
			// The duplicate pass below drops only equal reservations that sit next to each other,
			// so it relies on this sort.
			Sorts.quickSort(dbArray, 0, arraySize);
		}
		catch ( ArrayIndexOutOfBoundsException e)
		{
			System.out.println(e.getMessage());
			return;
		}
		//remove duplicates if present
		Reservation[] tempDBArray= new Reservation[arraySize];
		int newCount=0;
		
		// Keeps dbArray[i-1] only when it differs from its successor; a slot that is not advanced
		// is overwritten. Sorted A, A, B: i=1 writes A to slot 0 and stays; i=2 writes A again and
		// advances to 1; the last element, B, then fills slot 1.
		for (int i = 1; i < arraySize;i++)
		{
			tempDBArray[newCount]=dbArray[i-1];
			if (!dbArray[i-1].equals(dbArray[i]))
			{
				// With -clean, a record departing before today is written but not counted, so it
				// is dropped.
				if (clean && tempDBArray[newCount].getDepartureDate().lessThan(today))
				{
					//do nothing
				}
				else
				{
					newCount+=1;
				}
			}
		}
		// The loop stores elements only up to the second to last, so the last one is placed here
		// under the same -clean rule.
		if (clean && dbArray[arraySize-1].getDepartureDate().lessThan(today))
		{
			//do nothing
		}
		else
		{
			tempDBArray[newCount++]=dbArray[arraySize-1];
		}

		finalArraySize=newCount;
		dbArray= new Reservation[finalArraySize];
		for (int i=0;i<finalArraySize;i+=1)
		{
			dbArray[i]=tempDBArray[i];
		}
		tempDBArray=null;
		// write Reservations.dat
		try
		{
			// Opening the stream creates or empties the store, so the check below passes even when
			// no store existed before.
			ObjectOutputStream dbOutStream = new
					ObjectOutputStream(new FileOutputStream(db));
			db=new File(DB_FILENAME);
			if(db.exists() && db.canWrite())
			{
				for (Reservation res:dbArray)
				{
					dbOutStream.writeObject(res);
					System.out.println(res);
				}
				dbOutStream.close();
			}
			// strip the extension, if any: the text after the last dot of the file's own name
			int dot = fileName.lastIndexOf(".");
			// With / as separator, data.txt becomes data, while .list and dir.d/list are
			// unchanged, because the dot must follow the name's first character.
			if (dot > fileName.lastIndexOf(File.separatorChar) + 1)
			{
				fileName=fileName.substring(0, dot);
			}
			fileName = fileName+"_db.txt";
			PrintWriter outBuffer = new PrintWriter(new FileOutputStream(fileName));
			for (Reservation res:dbArray)
			{
				outBuffer.println(res);
			}
			outBuffer.close();			
		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
			return;
		}
		System.out.println("files updated");
	}
}
