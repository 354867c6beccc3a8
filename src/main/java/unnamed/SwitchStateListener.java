/*
 * Receives a login result for the profile fragment. A true result calls the fragment's
 * invokeLoadUserInfo, and a false one calls invokeOpenLogin.
 */
package unnamed;

import com.brivovo.wanshida.activity.MyselfFragment;

/**
 * 切换登录状态的包装监听器
 *
 *
 */
public class SwitchStateListener implements LoginListener {

    final MyselfFragment fragment;

    public SwitchStateListener(MyselfFragment myselfFragment) {
        fragment = myselfFragment;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            MyselfFragment.invokeLoadUserInfo(fragment);
        } else {
            MyselfFragment.invokeOpenLogin(fragment);
        }
    }
}
