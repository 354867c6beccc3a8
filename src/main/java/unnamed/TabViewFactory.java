/*
 * Tab content factory that returns a new empty View for every tag, so tabs built with it show no
 * content of their own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

public class TabViewFactory implements TabHost.TabContentFactory {
    private Context context;
    
    public TabViewFactory(Context context) {
        this.context = context;
    }
    
    @Override
    public View createTabContent(String tag) {
        return new View(this.context);
    }
}
