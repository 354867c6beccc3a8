package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the question and answer views of one message row.
 */
class LeaveMessageHolder {
	TextView question;
	TextView questionDate;
	LinearLayout answerLayout;
	TextView answer;
	TextView answerDate;
}
