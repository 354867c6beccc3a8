package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists shared between screens.
 */
public class ShareLists {
	/** Branches (FilialeInfo), loaded at start-up by ShopListCallback. */
	public static List pendingItems = new ArrayList();
	/** Push messages (ArticleInfo), loaded by PushMessageTask. */
	public static List completedItems = new ArrayList();
}
