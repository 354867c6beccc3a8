/*
 * Swaps the visible fragment when a main tab changes. It looks up the five tab fragments by tag
 * and detaches each one that exists. It then shows the fragment for the chosen tab and records
 * that tab's number, from 1 to 5, on MainTabFragment. All of this happens inside one transaction
 * kept in fragment.transaction and committed at the end; an unknown tab id re-shows the last
 * recorded tab.
 */
package unnamed;

import android.widget.TabHost;

import com.brivovo.wanshida.activity.GiftFragment;
import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.MenuFragment;
import com.brivovo.wanshida.activity.MoreFragment;
import com.brivovo.wanshida.activity.MyselfFragment;
import com.brivovo.wanshida.activity.ProductFragment;

public class MainTabChangeListener implements TabHost.OnTabChangeListener {

	final MainTabFragment fragment;

	public MainTabChangeListener(MainTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTabChanged(String tabId) {
		DebugLog.logVerbose(tabId, "onTabChanged   " + tabId);

		// Fragments are looked up again on each change, so one that has not been added yet comes
		// back null and is skipped by the detach checks below.
		MainTabFragment.setMenuFragment(fragment, (MenuFragment) fragment.fragmentManager
				.findFragmentByTag("menu"));
		MainTabFragment.setGiftFragment(fragment, (GiftFragment) fragment.fragmentManager
				.findFragmentByTag("gift"));
		MainTabFragment.setProductFragment(fragment, (ProductFragment) fragment.fragmentManager
				.findFragmentByTag("product"));
		MainTabFragment.setMyselfFragment(fragment, (MyselfFragment) fragment.fragmentManager
				.findFragmentByTag("myself"));
		MainTabFragment.setMoreFragment(fragment, (MoreFragment) fragment.fragmentManager
				.findFragmentByTag("more"));

		// The log line is five concatenated booleans; for example, "falsetruetruetruetrue" means
		// only the menu fragment was found.
		DebugLog.logDebug(MainTabFragment.getTag(fragment),
				""
						+ (MainTabFragment.getMenuFragment(fragment) == null)
						+ (MainTabFragment.getGiftFragment(fragment) == null)
						+ (MainTabFragment.getProductFragment(fragment) == null)
						+ (MainTabFragment.getMyselfFragment(fragment) == null)
						+ (MainTabFragment.getMoreFragment(fragment) == null));

		// The transaction is stored on the fragment and stays open through the show call below. It
		// is committed only once, at the end.
		fragment.transaction = fragment.fragmentManager.beginTransaction();

		// Every existing fragment is detached first, whatever tab was showing before.
		if (MainTabFragment.getMenuFragment(fragment) != null)
			fragment.transaction.detach(MainTabFragment.getMenuFragment(fragment));
		if (MainTabFragment.getGiftFragment(fragment) != null)
			fragment.transaction.detach(MainTabFragment.getGiftFragment(fragment));
		if (MainTabFragment.getProductFragment(fragment) != null)
			fragment.transaction.detach(MainTabFragment.getProductFragment(fragment));
		if (MainTabFragment.getMyselfFragment(fragment) != null)
			fragment.transaction.detach(MainTabFragment.getMyselfFragment(fragment));
		if (MainTabFragment.getMoreFragment(fragment) != null)
			fragment.transaction.detach(MainTabFragment.getMoreFragment(fragment));

		// Tab ids are matched ignoring case, so "Gift" also selects the gift fragment.
		if (tabId.equalsIgnoreCase("menu")) {
			fragment.showMenuFragment();
			MainTabFragment.setCurrentTab(fragment, 1);

		} else if (tabId.equalsIgnoreCase("gift")) {
			fragment.showGiftFragment();
			MainTabFragment.setCurrentTab(fragment, 2);

		} else if (tabId.equalsIgnoreCase("product")) {
			fragment.showProductFragment();
			MainTabFragment.setCurrentTab(fragment, 3);

		} else if (tabId.equalsIgnoreCase("myself")) {
			fragment.showMyselfFragment();
			MainTabFragment.setCurrentTab(fragment, 4);

		} else if (tabId.equalsIgnoreCase("more")) {
			fragment.showMoreFragment();
			MainTabFragment.setCurrentTab(fragment, 5);

		} else {
			// For any other tab id, the fragment recorded by the previous change is shown again. A
			// recorded value outside 1 to 5 falls back to the menu fragment.
			DebugLog.logVerbose(MainTabFragment.getTag(fragment),
					"current tab current tab current tab");
			// 虽然切换了tab 但是在其他界面的时候还是要显示之前的界面
			switch (MainTabFragment.getCurrentTab(fragment)) {
			case 1:
				fragment.showMenuFragment();
				break;
			case 2:
				fragment.showGiftFragment();
				break;
			case 3:
				fragment.showProductFragment();
				break;
			case 4:
				fragment.showMyselfFragment();
				break;
			case 5:
				fragment.showMoreFragment();
				break;
			default:
				fragment.showMenuFragment();
				break;
			}

		}
		// commitAllowingStateLoss commits even after the activity state has been saved, accepting
		// that this change may be lost if that state is restored.
		fragment.transaction.commitAllowingStateLoss();

	}

}
