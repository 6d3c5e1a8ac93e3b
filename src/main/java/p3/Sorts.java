package p3;

/**
 * Sorting for arrays of Comparable objects, such as Reservation and DateAD.
 */
public class Sorts
{
	/**
	 * quickSort sorts part of an array in place by compareTo
	 * @param list the array to be sorted
	 * @param first the index of the first element to sort
	 * @param end one past the index of the last element to sort
	 */
	public static void quickSort(Comparable[] list, int first, int end)
	{
		if (end - first < 2)
		{
			return;
		}
		// The middle element is the pivot, so an array that is already sorted still splits in
		// half. It waits at first while the smaller elements gather after it.
		int middle = first + (end - first) / 2;
		Comparable pivot = list[middle];
		list[middle] = list[first];
		list[first] = pivot;
		int split = first;
		for (int i = first + 1; i < end; i++)
		{
			if (list[i].compareTo(pivot) < 0)
			{
				split++;
				Comparable temp = list[split];
				list[split] = list[i];
				list[i] = temp;
			}
		}
		list[first] = list[split];
		list[split] = pivot;
		quickSort(list, first, split);
		quickSort(list, split + 1, end);
	}
}
