/*
 * Handles the server reply after a push message is reported as read. On code 100 it grays out the
 * row's title, content and date and sets that message's sort order to 1 in the shared list.
 */
package unnamed;

import android.view.View;

import com.brivovo.tjrenyi.R;

import org.json.JSONException;
import org.json.JSONObject;

class MarkReadCallback
    implements DataLoadListener
{

    MarkReadCallback(PushMessageItemClickListener pushmessageitemclicklistener, View view, int i)
    {
        super();
        parent = pushmessageitemclicklistener;
        this.view = view;
        position = i;
    }

    private void grayOutText(View view)
    {
        // The row view must carry a PushMessageHolder as its tag.
        PushMessageHolder pushmessageholder = (PushMessageHolder)view.getTag();
        pushmessageholder.title.setTextColor(parent.activity.getResources().getColor(R.color.gray_textcolor));
        pushmessageholder.content.setTextColor(parent.activity.getResources().getColor(R.color.gray_textcolor));
        pushmessageholder.date.setTextColor(parent.activity.getResources().getColor(R.color.gray_textcolor));
    }

    @Override
    public void onDataLoaded(String s)
    {
        try
        {
            // Invalid JSON or a missing code is caught and only printed, leaving the row and the
            // list unchanged.
            if((new JSONObject(s)).getInt("code") == 100)
            {
                grayOutText(view);
                ((ArticleInfo)ShareLists.completedItems.get(position)).setSortOrder(1);
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    final PushMessageItemClickListener parent;
    final int position;
    final View view;
}
