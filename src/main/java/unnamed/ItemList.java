/*
 * Wraps one page of results as an ArrayList plus a hasMore flag; hasMore can only be set, not
 * read.
 */
package unnamed;

import java.util.ArrayList;

public class ItemList {
	private boolean hasMore;
	private ArrayList list;
	public ArrayList getList() {
		return list;
	}
	public void setList(ArrayList arrayList) {
		this.list = arrayList;
	}
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	
}
