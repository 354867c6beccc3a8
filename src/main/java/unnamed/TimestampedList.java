/*
 * Pairs an ArrayList of items with a long timestamp; the list is stored and returned by reference
 * without copying.
 */
package unnamed;

import java.util.ArrayList;

public class TimestampedList {
	private long timestamp;
	private ArrayList items;

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}
	
	public ArrayList getItems() {
		return items;
	}
}
