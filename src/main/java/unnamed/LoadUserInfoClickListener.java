/*
 * On click, runs a new EverydayAttendanceTask for the profile fragment with an empty argument
 * array. Each click starts a separate task.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MyselfFragment;

public class LoadUserInfoClickListener implements View.OnClickListener {
    final MyselfFragment fragment;

    public LoadUserInfoClickListener(MyselfFragment myselfFragment) {
        fragment = myselfFragment;
    }

    @Override
    public void onClick(View v) {
        new EverydayAttendanceTask(fragment).execute(new String[0]);
    }

}
