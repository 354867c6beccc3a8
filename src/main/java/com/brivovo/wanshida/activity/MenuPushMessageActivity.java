/*
 * Lists the completed push messages held in ShareLists.completedItems. onCreate sizes the list
 * view, binds the top bar and sets its title, back action and clear-button text, then picks one of
 * three states. With no network it shows error layout type 0, an empty list shows type 6, and
 * otherwise a PushMessageAdapter fills the list. Item click and long-click listeners are attached
 * whenever a network is present, even when the list is empty, and the static getters expose the
 * list, adapter, view and tag to outside code.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import java.util.List;

import unnamed.FinishOnClickListener;
import unnamed.PushMessageItemClickListener;
import unnamed.PushMessageLongClickListener;
import unnamed.PushMessageAdapter;
import unnamed.NetworkUtils;
import unnamed.ErrorLayoutBuilder;
import unnamed.ShareLists;
import unnamed.DisplayUtil;

public class MenuPushMessageActivity extends BaseActivity {

	private final String TAG = MenuPushMessageActivity.class.getSimpleName();
	private MenuPushMessageActivity self;

	private TextView titleView;
	private TextView subtitleView = null;
	private Button leftButton = null;
	private Button rightButton;

	private LinearLayout emptyLayout;
	private ListView listView;

	private PushMessageAdapter adapter = null;

	/**
	 * Refers to the same list object as ShareLists.completedItems, not a copy, and the adapter is
	 * given this same reference.
	 */
	private List messages = null;

	public static List getMessages(MenuPushMessageActivity activity) {
		return activity.messages;
	}

	public static PushMessageAdapter getAdapter(MenuPushMessageActivity activity) {
		return activity.adapter;
	}

	public static ListView getListView(MenuPushMessageActivity activity) {
		return activity.listView;
	}

	public static String getTag(MenuPushMessageActivity activity) {
		return activity.TAG;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.menu_pushmessage);

		self = this;

		// Order matters: the list is sized first, findViews binds the views, then
		// initTopBar sets their text and listeners.
		this.initListView();
		this.findViews();

		this.initTopBar();

		messages = ShareLists.completedItems;

		if (!NetworkUtils.isNetworkAvailable(self)) {

			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyLayout.addView(ErrorLayoutBuilder.buildErrorLayout(self, 0));
		} else {

			// messages must be non-null here, because isEmpty is called without a null check.
			if (messages.isEmpty()) {

				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.addView(ErrorLayoutBuilder.buildErrorLayout(self, 6));
			} else {

				adapter = new PushMessageAdapter(this, messages);
				listView.setAdapter(adapter);

			}
			this.setupListeners();
		}
	}

	private void findViews() {

		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		rightButton = (Button) findViewById(R.id.topbar_right_btn);
		emptyLayout = (LinearLayout) findViewById(R.id.exception_ll);

	}

	private void initTopBar() {

		titleView.setText(getString(R.string.menu_pushmessage_title));
		leftButton.setVisibility(View.VISIBLE);

		leftButton.setOnClickListener(new FinishOnClickListener(self));

		// The right button gets its background and clear text here; no click listener is set on it
		// in this class.
		rightButton.setBackgroundResource(R.drawable.xml_comm_right_btn_bg);
		rightButton.setText(getResources().getString(
				R.string.menu_pushmessage_clear));

	}

	private void initListView() {

		listView = (ListView) this.findViewById(R.id.lv_push_msg_list);

		// The margins are written into the existing params in place, and the cast requires the
		// list view's parent to be a LinearLayout; DisplayUtil.dpToPx converts each dp value, such
		// as the 15 dp side margins, to pixels.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.getLayoutParams();

		lp.leftMargin = DisplayUtil.dpToPx(15.0F);
		lp.topMargin = DisplayUtil.dpToPx(102.0F);
		lp.rightMargin = DisplayUtil.dpToPx(15.0F);

	}

	private void setupListeners() {

		listView.setOnItemClickListener(new PushMessageItemClickListener(self));

		listView.setOnItemLongClickListener(new PushMessageLongClickListener(
				self));
	}

}
