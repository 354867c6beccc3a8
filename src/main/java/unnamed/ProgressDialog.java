/*
 * Dialog with a caller-supplied theme whose content is the progress_layout view, set in onCreate,
 * which Dialog runs when the dialog is first created.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brivovo.tjrenyi.R;

public class ProgressDialog extends Dialog {
    Context context;

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_layout);
    }
}
