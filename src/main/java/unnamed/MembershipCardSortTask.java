/*
 * Saves the sort activity's membership cards in the background. On the main thread it then logs
 * the card count, rebuilds the pages and dismisses the progress dialog. doInBackground and
 * onPostExecute only forward to sortCards and onSortFinished.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.MenuMembershipCardSortActivity;

import java.util.ArrayList;

public class MembershipCardSortTask extends AsyncTask
{

    private MembershipCardSortTask(MenuMembershipCardSortActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * The listener argument is not stored.
     */
    public MembershipCardSortTask(MenuMembershipCardSortActivity activity, SortCloseListener sortcloselistener)
    {
        this(activity);
    }

    protected Boolean sortCards(Object arraylist[])
    {
        // Nothing is saved when the list is null or empty; the result is null either way, so
        // onSortFinished always receives null.
        if((MenuMembershipCardSortActivity.getCards(activity) != null) && (MenuMembershipCardSortActivity.getCards(activity).size() > 0))
            MenuMembershipCardSortActivity.getCardDb(activity).saveMembershipCards(MenuMembershipCardSortActivity.getCards(activity));
        return null;
    }

    protected void onSortFinished(Boolean boolean1)
    {
        super.onPostExecute(boolean1);
        // The logged number is the card list's size after the save.
        DebugLog.printDebug((new StringBuilder()).append("\u4F1A\u5458\u5361\u5206\u7C7B:")
                .append(MenuMembershipCardSortActivity.getCards(activity).size())
                .toString());
        MenuMembershipCardSortActivity.callPopulatePages(activity);
        AppUtils.dismissProgress();
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onSortFinished((Boolean)obj);
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return sortCards(aobj);
    }

    final MenuMembershipCardSortActivity activity;
}
