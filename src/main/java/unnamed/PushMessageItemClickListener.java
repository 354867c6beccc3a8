/*
 * Handles taps on push messages. A tapped message that is still unread is reported to the server,
 * and MarkReadCallback later grays its row and updates the shared list entry. Then the message's
 * tag picks what opens: 2 a product by numeric id, 3 a privilege detail, 4 or 5 the source as a
 * URI in a viewer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.MenuPushMessageActivity;
import com.brivovo.wanshida.activity.PrivilegeDetailActivity;
import com.brivovo.wanshida.activity.ProductDetailActivity;

public class PushMessageItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    public PushMessageItemClickListener(MenuPushMessageActivity menupushmessageactivity)
    {
        super();
        activity = menupushmessageactivity;
    }

    /**
     * Reads the message at index i from the activity's list on each access, so i must be a valid
     * index.
     */
    private void openPushTarget(int i)
    {
        DebugLog.logInfo(MenuPushMessageActivity.getTag(activity), (new StringBuilder()).append(MenuPushMessageActivity.getTag(activity)).append("turnWhere URL ").append(((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getSource()).toString());
        // Tag 2: the source must parse as an integer product id; e.g. "42" opens product 42, while
        // "abc" only logs a debug line and opens nothing.
        if(((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getTag().equals("2"))
        {
            try
            {
                int l = Integer.parseInt(((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getSource());
                Intent intent3 = new Intent();
                intent3.putExtra("productId", l);
                intent3.setClass(activity, ProductDetailActivity.class);
                activity.startActivity(intent3);
            }
            catch(NumberFormatException numberformatexception)
            {
                DebugLog.logDebug(MenuPushMessageActivity.getTag(activity), "String format cann't be transfer productId(number)");
            }
        } else
        {
            // Tag 3 passes the source as id, the content as title and the category as detail.
            if(((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getTag().equals("3"))
            {
                Intent intent2 = new Intent(activity, PrivilegeDetailActivity.class);
                intent2.putExtra("privilegeId", ((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getSource());
                intent2.putExtra("privilegeTitle", ((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getContent());
                intent2.putExtra("privilegeDetail", ((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getCategory());
                activity.startActivity(intent2);
                return;
            }
            // Tags 4 and 5 send a VIEW intent for the source URI. A failure such as no app
            // handling it is logged and ignored. Any other tag opens nothing.
            if(((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getTag().equals("4") || ((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getTag().equals("5"))
            {
                try
                {
                    Uri uri = Uri.parse(((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getSource());
                    Intent intent1 = new Intent("android.intent.action.VIEW", uri);
                    activity.startActivity(intent1);
                    return;
                }
                catch(Exception exception)
                {
                    DebugLog.logInfo(MenuPushMessageActivity.getTag(activity), (new StringBuilder()).append(MenuPushMessageActivity.getTag(activity)).append(exception.getMessage()).toString());
                    exception.printStackTrace();
                    return;
                }
            }
        }
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The read-report URL carries the device id and the message title as msgid.
        String s = UrlBuilder.buildShopUrl("setSystemToRead", "device_id", PreferenceHelper.getDeviceId(activity), "msgid", ((ArticleInfo)MenuPushMessageActivity.getMessages(activity).get(i)).getTitle());
        // sortOrder 0 means unread, and the callback sets it to 1. The check reads
        // ShareLists.completedItems, which is the activity's message list, at the same index.
        BaseRequest shopinforequest = new ShopInfoRequest(s, new MarkReadCallback(this, view, i));
        // only unread messages are reported as read
        if(((ArticleInfo)ShareLists.completedItems.get(i)).getSortOrder() == 0)
            shopinforequest.send(activity);
        // The target opens whether or not the report is sent, and without waiting for its reply.
        openPushTarget(i);
    }

    final MenuPushMessageActivity activity;
}
