package p3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Calendar.DateAD;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs FileSort as a user does: a java process in a folder of its own, on the classes just built.
 */
public class FileSortTest
{
	@TempDir
	Path dir;

	/**
	 * Starts FileSort in a folder with no standard input and returns what it printed
	 * @param folder the working directory, which holds Reservations.dat
	 * @param args the program's arguments
	 * @return the printed text
	 */
	private static String run(Path folder, String... args) throws Exception
	{
		String classes = new File(FileSort.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		List<String> command = new ArrayList<>(List.of(
				System.getProperty("java.home") + "/bin/java", "-cp", classes, "p3.FileSort"));
		command.addAll(List.of(args));
		Process process = new ProcessBuilder(command).directory(folder.toFile()).redirectErrorStream(true).start();
		process.getOutputStream().close();
		String out = new String(process.getInputStream().readAllBytes());
		assertEquals(0, process.waitFor(), out);
		return out;
	}

	/**
	 * Writes reservations in the input layout: name, arrival, departure, blank line
	 * @param file the file to write
	 * @param lines name, arrival and departure of each stay in turn
	 */
	private static void write(Path file, String... lines) throws IOException
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < lines.length; i++)
		{
			text.append(lines[i]).append(i % 3 == 2 ? "\n\n" : "\n");
		}
		Files.writeString(file, text);
	}

	/**
	 * A second file is merged with Reservations.dat from the first run: sorted by name, arrival
	 * and departure, duplicates dropped, and the written text file can be read back in. A file with
	 * no full record still rewrites the stored ones.
	 */
	@Test
	public void mergesSortsAndDropsDuplicates() throws Exception
	{
		write(dir.resolve("a.txt"),
				"Smith", "Wednesday, 10 March, 2027", "Friday, 12 March, 2027",
				"Adams", "Monday, 4 January, 2027", "Wednesday, 6 January, 2027",
				"Smith", "Friday, 1 January, 2027", "Sunday, 3 January, 2027",
				"Adams", "Monday, 4 January, 2027", "Wednesday, 6 January, 2027");
		run(dir, "a.txt");
		write(dir.resolve("b.txt"),
				"Baker", "Monday, 1 February, 2027", "Tuesday, 2 February, 2027",
				"Smith", "Friday, 1 January, 2027", "Sunday, 3 January, 2027",
				"Adams", "Monday, 4 January, 2027", "Friday, 5 February, 2027");
		String expected = "Adams\nArrive: Monday, 4 January, 2027\nDepart: Wednesday, 6 January, 2027\n\n"
				+ "Adams\nArrive: Monday, 4 January, 2027\nDepart: Friday, 5 February, 2027\n\n"
				+ "Baker\nArrive: Monday, 1 February, 2027\nDepart: Tuesday, 2 February, 2027\n\n"
				+ "Smith\nArrive: Friday, 1 January, 2027\nDepart: Sunday, 3 January, 2027\n\n"
				+ "Smith\nArrive: Wednesday, 10 March, 2027\nDepart: Friday, 12 March, 2027\n\n";
		assertEquals(expected + "files updated\n", run(dir, "b.txt"));
		assertEquals(expected, Files.readString(dir.resolve("b_db.txt")));
		assertEquals(expected + "files updated\n", run(dir, "b_db.txt"));
		Files.writeString(dir.resolve("none.txt"), "Jones\n");
		assertEquals(expected + "files updated\n", run(dir, "none.txt"));
	}

	/**
	 * -clean, before or after the file name, drops stays that departed before today, first or
	 * last in order, and keeps one that departs today or later.
	 */
	@Test
	public void cleanDropsPastStays() throws Exception
	{
		DateAD today = new DateAD();
		DateAD yesterday = today.getYesterday();
		String past = yesterday.getYesterday().toString();
		String kept = "Future\nArrive: " + today + "\nDepart: " + today.getTomorrow() + "\n\n"
				+ "Today\nArrive: " + yesterday + "\nDepart: " + today + "\n\n";
		for (String[] args : new String[][] {{"-clean", "c.txt"}, {"c.txt", "-clean"}})
		{
			Path folder = Files.createDirectory(dir.resolve(args[0]));
			write(folder.resolve("c.txt"),
					"Zoe", past, yesterday.toString(),
					"Today", yesterday.toString(), today.toString(),
					"Adams", past, yesterday.toString(),
					"Future", today.toString(), today.getTomorrow().toString());
			assertTrue(run(folder, args).endsWith(kept + "files updated\n"));
			assertEquals(kept, Files.readString(folder.resolve("c_db.txt")));
		}
	}

	/**
	 * A file name that does not exist is reported and nothing is written.
	 */
	@Test
	public void missingFileWritesNothing() throws Exception
	{
		assertTrue(run(dir, "missing.txt").contains("missing.txt does not exist.\n"));
		assertEquals(0, dir.toFile().list().length);
	}

	/**
	 * A badly formed date stops the run before anything is written.
	 */
	@Test
	public void badDateWritesNothing() throws Exception
	{
		write(dir.resolve("bad.txt"), "Jones", "Monday, 5th March, 2027", "Wednesday, 7 March, 2027");
		assertTrue(run(dir, "bad.txt").endsWith("string argument not in allowed form\n"));
		assertFalse(Files.exists(dir.resolve(FileSort.DB_FILENAME)));
		assertFalse(Files.exists(dir.resolve("bad_db.txt")));
	}
}
