/*
 * Maps a case constant to a title string resource and, for most cases, a URL string resource. It
 * puts the title, the URL and a case number into an Intent as extras and starts
 * WebViewContainerActivity from the given activity.
 */
package com.brivovo.wanshida.tools;

import android.content.Intent;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.WebViewContainerActivity;
import com.brivovo.wanshida.custom.BaseActivity;

public class WebViewManager
{
    /**
     * Case codes accepted by webviewStartActivity; most are also copied into the webviewCase
     * extra.
     */
    public static final int ABORT_US = 1;
    public static final int COPY_RIGHT = 4;
    public static final int EXCHANGE_RULE = 13;
    public static final int HELP_BOOK_L = 5;
    public static final int MORE_1 = 9;
    public static final int MORE_2 = 10;
    public static final int MORE_3 = 11;
    public static final int MORE_4 = 12;
    public static final int POINT_EXCHANGE = 7;
    public static final int PROTECT = 3;
    public static final int PROTOCOL = 2;
    public static final int UPDATE_VERSION = 8;
    public static final int WOO_TECH = 6;

    public WebViewManager()
    {
    }

    /**
     * Public entry point: builds an explicit intent for WebViewContainerActivity and passes it to
     * the private overload that fills it.
     */
    public static void webviewStartActivity(BaseActivity context, int caseNumber)
    {
        Intent intent = new Intent(context, WebViewContainerActivity.class);
        webviewStartActivity(context, caseNumber, intent);
    }

    private static void webviewStartActivity(BaseActivity context, int caseNumber, Intent intent)
    {
        // url stays null for ABORT_US, UPDATE_VERSION and unknown codes; webviewCase stays 0 for
        // ABORT_US, PROTOCOL and unknown codes.
        String url = null;
        int webviewCase = 0;
        String title;
        switch(caseNumber)
        {
        // Sets only a title: the URL extra is null and the case extra is 0.
        case ABORT_US:
            title = context.getString(R.string.more_about_us);
            break;
        // Sets a URL and a title but leaves webviewCase at 0, so the receiver cannot tell this
        // case from ABORT_US by that extra alone.
        case PROTOCOL:
            url = context.getString(R.string.web_user_protocol);
            title = context.getString(R.string.webview_title_user_protocol);
            break;
        case PROTECT:
            url = context.getString(R.string.web_privacy);
            title = context.getString(R.string.more_protect);
            webviewCase = PROTECT;
            break;
        case COPY_RIGHT:
            url = context.getString(R.string.web_copyright);
            title = context.getString(R.string.more_copyright);
            webviewCase = COPY_RIGHT;
            break;
        case HELP_BOOK_L:
            url = context.getString(R.string.more_help_filename);
            title = context.getString(R.string.more_help);
            webviewCase = HELP_BOOK_L;
            break;
        // WOO_TECH and POINT_EXCHANGE read the same URL resource and differ only in title and case
        // number.
        case WOO_TECH:
            url = context.getString(R.string.web_wadianguanjia);
            title = context.getString(R.string.webview_title_wadiankeji);
            webviewCase = WOO_TECH;
            break;
        case POINT_EXCHANGE:
            url = context.getString(R.string.web_wadianguanjia);
            title = context.getString(R.string.integral_jifenguanji_title);
            webviewCase = POINT_EXCHANGE;
            break;
        // Title and case number only; the URL extra stays null.
        case UPDATE_VERSION:
            title = context.getString(R.string.webview_title_update_version);
            webviewCase = UPDATE_VERSION;
            break;
        // MORE_1 through MORE_4 share one title resource and differ in URL resource and case
        // number.
        case MORE_1:
            url = context.getString(R.string.web_more1_html);
            title = context.getString(R.string.webview_title_wadiankeji);
            webviewCase = MORE_1;
            break;
        case MORE_2:
            url = context.getString(R.string.web_more2_html);
            title = context.getString(R.string.webview_title_wadiankeji);
            webviewCase = MORE_2;
            break;
        case MORE_3:
            url = context.getString(R.string.web_more3_html);
            title = context.getString(R.string.webview_title_wadiankeji);
            webviewCase = MORE_3;
            break;
        case MORE_4:
            url = context.getString(R.string.web_more4_html);
            title = context.getString(R.string.webview_title_wadiankeji);
            webviewCase = MORE_4;
            break;
        case EXCHANGE_RULE:
            url = context.getString(R.string.integral_exchange_filename);
            title = context.getString(R.string.integral_exchange);
            webviewCase = EXCHANGE_RULE;
            break;
        // An unknown code still starts the activity, with a null title, a null URL and case 0.
        default:
            title = null;
            break;
        }
        // These three keys are the names under which the title, URL and case are stored; null
        // strings are stored as null extras.
        intent.putExtra("webviewTitleName", title);
        intent.putExtra("webviewUrl", url);
        intent.putExtra("webviewCase", webviewCase);
        context.startActivity(intent);
    }
}
