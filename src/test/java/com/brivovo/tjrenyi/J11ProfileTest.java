/*
 * Edits every field of the demo user's profile, saves it, then checks the result twice: once
 * against the user record the server returns on a direct login call, and once against the form
 * when the profile screen opens again. The text and checked helpers always read from current, so
 * they reflect whichever screen is showing at the time of the call.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.MyselfInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J11: Myself → 我的资料: the edited profile is stored on the server and shown when the screen opens again. */
public class J11ProfileTest extends AppDriver {
	private String text(int id) {
		return ((TextView) current.findViewById(id)).getText().toString();
	}

	private boolean checked(int id) {
		return ((CompoundButton) current.findViewById(id)).isChecked();
	}

	@Test
	public void savesTheProfile() throws Exception {
		login();
		tab(3);
		click(R.id.myself_fragment_myself_info);
		follow(MyselfInfoActivity.class);
		assertEquals("小万", text(R.id.myself_info_nickname));
		type(R.id.myself_info_nickname, "万万");
		type(R.id.myself_info_city, "北京");
		type(R.id.myself_info_job, "教师");
		type(R.id.myself_info_edu, "硕士");
		type(R.id.myself_info_signature, "天天向上");
		click(R.id.myself_info_women);
		click(R.id.myself_info_marry_yes);
		click(R.id.myself_info_like1); // 音乐, besides the stored 旅游 and 美食
		click(R.id.myself_info_ok);
		waitFor("the save", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

		// A direct login call returns the stored record under data, so the saved values are
		// checked as the server holds them, not as the screen shows them.
		JSONObject user = new JSONObject(api("userLogin?username=demo@example.com&password=e14fcd72fc01736928c70c08a0328de5&shopid=1")).getJSONObject("data");
		// Field order is nickname, sex, birthday, city, profession, marriage, education,
		// signature, hobbies. Choosing women stores sex 0, the unedited birthday keeps its stored
		// value, and the new 音乐 comes before the two stored hobbies.
		assertEquals("万万|0|1990-01-01|北京|教师|已婚|硕士|天天向上|[\"音乐\",\"旅游\",\"美食\"]",
				String.join("|", user.getString("nickname"), user.getString("sex"), user.getString("birthday"), user.getString("city"),
						user.getString("profession"), user.getString("marriage"), user.getString("education"),
						user.getString("signature"), user.getJSONArray("hobby").toString()));

		click(R.id.topbar_left_btn);
		follow(MainTabFragment.class);
		click(R.id.myself_fragment_myself_info);
		follow(MyselfInfoActivity.class);
		assertEquals("万万|北京|教师|硕士|天天向上|1990-01-01", String.join("|", text(R.id.myself_info_nickname), text(R.id.myself_info_city),
				text(R.id.myself_info_job), text(R.id.myself_info_edu), text(R.id.myself_info_signature), text(R.id.myself_info_birthday)));
		// Gender, marriage and hobby choices are compound buttons, so their checked state is
		// compared instead of text.
		assertTrue(checked(R.id.myself_info_women) && checked(R.id.myself_info_marry_yes) && checked(R.id.myself_info_like1));
	}
}
