/*
 * Pairs a list of items with a hasMore flag; the no-argument constructor leaves items null.
 */
package unnamed;

import java.util.List;

public class ItemsPage {
	public ItemsPage(){
		
	}
	public ItemsPage(List items,boolean hasMore){
		this.items = items;
		this.hasMore = hasMore;
	}
	private List items;
	private boolean hasMore;
	public List getItems() {
		return items;
	}
}
