/*
 * Tracks whether a touch is in progress on the attached view. Actions 0 and 2 (ACTION_DOWN and
 * ACTION_MOVE) set the fragment's visible flag to false. Every other action, including 1
 * (ACTION_UP), sets it to true. Returning false lets the view still handle the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brivovo.wanshida.activity.ProductFragment;

public class ProductFragmentTouchListener implements View.OnTouchListener {
    final ProductFragment fragment;

    public ProductFragmentTouchListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
            case 2:
                ProductFragment.setVisible(this.fragment, false);
                break;
            case 1:
                ProductFragment.setVisible(this.fragment, true);
                break;
            default:
                ProductFragment.setVisible(this.fragment, true);
                break;
        }
        return false;
    }
}
