/*
 * Gives subclasses the hosting Activity through parentActivity, which stays null until onAttach
 * has run.
 */
package com.brivovo.wanshida.custom;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * 
 * 基础Fragment
 */
public class BaseFragment extends Fragment {

	/** 所在的Activity，onAttach时设置*/
	protected Activity parentActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentActivity = activity;
	}
}
