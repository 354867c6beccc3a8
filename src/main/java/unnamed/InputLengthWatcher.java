/*
 * Keeps the suggestion text within 200 by the activity's countDisplayWidth measure. After each
 * change it trims characters just before the cursor, restores the text and cursor, and then
 * reports the remaining count.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivovo.wanshida.activity.MenuSuggestionActivity;

/**
 * 意见的输入字数监视
 *
 */
public class InputLengthWatcher implements TextWatcher {

    final MenuSuggestionActivity activity;

    private int selectionStart;
    private int selectionEnd;

    public InputLengthWatcher(MenuSuggestionActivity menuSuggestionActivity) {
        activity = menuSuggestionActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = MenuSuggestionActivity.getInputView(activity).getSelectionStart();
        selectionEnd = MenuSuggestionActivity.getInputView(activity).getSelectionEnd();
        // The watcher detaches itself while it edits, so that its own deletions and setText do not
        // call it again, and it reattaches at the end.
        MenuSuggestionActivity.getInputView(activity).removeTextChangedListener(MenuSuggestionActivity.getTextWatcher(activity));
        // Each pass shows a toast, deletes the character before the cursor and moves the cursor
        // back one, until the measure is at most 200. For example, with start and end both at 10,
        // the first pass deletes range 9 to 10 and leaves both at 9.
        while (MenuSuggestionActivity.countDisplayWidth(editable.toString()) > 200) {
            AppUtils.showOrUpdateToast(null, "亲，意见内容不能超过200字符哦", MenuSuggestionActivity.getSelf(activity));
            // 删除超出长度的输入字符
            editable.delete(selectionStart - 1, selectionEnd);
            selectionStart--;
            selectionEnd--;
        }
        MenuSuggestionActivity.getInputView(activity).setText(editable);
        MenuSuggestionActivity.getInputView(activity).setSelection(selectionStart);
        MenuSuggestionActivity.getInputView(activity).addTextChangedListener(MenuSuggestionActivity.getTextWatcher(activity));
        MenuSuggestionActivity.logRemainingCountOf(activity);
    }

}
