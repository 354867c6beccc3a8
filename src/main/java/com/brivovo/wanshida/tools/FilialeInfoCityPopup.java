/*
 * Builds a full-screen, focusable popup that lists city strings, copied from the caller's list
 * with duplicates removed in first-seen order. FilialeInfoCityPopupAdapter reads mList and
 * mContext directly to draw one text row per entry, and gives each row its own click listener.
 * That listener acts only after setCityListener has supplied a callback; it then dismisses the
 * popup and reports the tapped string. Strings added later through addItem or addItems are
 * appended without removing duplicates. The popup can be shown as a drop-down under an anchor view
 * or centered.
 */
package com.brivovo.wanshida.tools;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brivovo.tjrenyi.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.DisplayUtil;

public class FilialeInfoCityPopup {
	public static final String TAG = FilialeInfoCityPopup.class.getSimpleName();
	/**
	 * Holds the city strings; the adapter and the row click listener both index into this same
	 * list by position.
	 */
	ArrayList mList =null;
	
	Context mContext =null;
	private PopupWindow mPopupWindow =null;
	private ListView mListView =null;
	private View mPopView;
	/**
	 * Read by the row click listener; while it is null, tapping a row neither dismisses the popup
	 * nor reports anything.
	 */
	OnCitySelectedListener mCityListener =null;
	
	/**
	 * Copies the caller's list, so the caller's list is never modified; any non-String element
	 * throws ClassCastException, and a null list throws NullPointerException. For example,
	 * ["A","B","A"] becomes ["A","B"].
	 */
	@SuppressWarnings("unchecked")
	public FilialeInfoCityPopup(Context context,List cityList) {
		this.mContext = context;
		mList = new ArrayList();
		for (String str : (List<String>) cityList) { 
			mList.add(str);
        }
		removeDuplicateWithOrder(mList);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mPopView = inflater.inflate(R.layout.filiale_info_city_popup, null, false);
		
		// Runs before the ListView gets its adapter; the layout change applies whenever the view
		// is first laid out.
		resetPopupLayout(mPopView);
		mListView = (ListView) mPopView.findViewById(R.id.lv_filiale_info_city_popup);
		mListView.setAdapter(new FilialeInfoCityPopupAdapter(this));
		mListView.setFocusableInTouchMode(true);
		mListView.setFocusable(true);
		
		// MATCH_PARENT in both dimensions plus the focusable flag makes the popup cover the window
		// and take key input.
		mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is what lets a PopupWindow close on an outside touch or Back on
        // older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
	
	private void resetPopupLayout(View popupView) {
		ListView lv =(ListView) popupView.findViewById(R.id.lv_filiale_info_city_popup);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lv.getLayoutParams();
		// Converts 120 dp through DisplayUtil; the cast requires the list's parent to be a
		// RelativeLayout, otherwise a ClassCastException is thrown.
		params.width = DisplayUtil.dpToPx(120.0F);
	}
	
	public void addItem(String itemStr) {
		mList.add(itemStr);
	}
	
	/**
	 * A null array throws NullPointerException; duplicates are kept.
	 */
	public void addItems(String[] items) {
		for(String str :items) {
			mList.add(str);
		}
	}
	
	public void dismiss() {
		mPopupWindow.dismiss();
	}
	
	public int getCityCount() {
		return mList!=null?mList.size():0;
	}
	
	public View getmPopView() {
		return mPopView;
	}
	
	@SuppressWarnings("unchecked")
	public void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext();) {
                Object element = iter.next();
                if (set.add(element))
                        newList.add(element);
        }
        list.clear();
        list.addAll(newList);
}

	public void setCityListener(OnCitySelectedListener cityListener) {
		mCityListener = cityListener;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);	
	}

	/**
	 * The Chinese comment notes that the last two arguments are the x and y offsets: here 10 dp
	 * right and 5 dp below the anchor's bottom-left corner.
	 */
	public void showAsDropDown(View anchor) {
		//后两个参数是对x轴和y轴偏移的量
		int x = DisplayUtil.dpToPx(10.0F);
		int y = DisplayUtil.dpToPx(5.0F);
		mPopupWindow.showAsDropDown(anchor, x, y);
		mPopupWindow.setFocusable(true); // 使其聚集  
		mPopupWindow.setOutsideTouchable(true);
		// Focus and outside-touch are set after showing, so update() is needed to apply them to
		// the window already on screen.
		mPopupWindow.update();
	
	}
	
	public void showAtLocation(View anchor) {
		// Centers the popup in the window that holds the anchor, with no offset.
		mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	public interface OnCitySelectedListener {
		void onCitySelected(String city);
	}
		
}
