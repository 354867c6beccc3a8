/*
 * Adds one address and two contacts through the add page, makes the second contact the default,
 * deletes the first, and then reads the server's contact-and-address book to check the result. add
 * wraps the round trip from the manager to the add page and back and takes the fill-in steps as a
 * Runnable. row finds a list row by its text, and serverBook fetches the book for user 10001 with
 * non-default entries included.
 */
package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivovo.wanshida.activity.AddContactAddressActivity;
import com.brivovo.wanshida.activity.ContactAddressManagerActivity;
import com.brivovo.wanshida.activity.MainTabFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J20: from Myself "地址管理" the user adds an address (region picked from the shipped city
 * database) and two contacts, makes the second contact the default and deletes the first; on Back
 * the server holds exactly that.
 */
public class J20ContactAddressTest extends AppDriver {
	@Test
	public void managesContactsAndAddresses() throws Exception {
		login();
		tab(3);
		click(R.id.myself_fragment_address);
		follow(ContactAddressManagerActivity.class);

		add(() -> {
			click(R.id.add_address_city);
			Dialog picker = ShadowDialog.getLatestDialog();
			((Spinner) picker.findViewById(R.id.province_spinner)).setSelection(2); // 河北省
			// Each pump after a spinner change lets its selection handling run before the next
			// spinner is set.
			pump();
			((Spinner) picker.findViewById(R.id.city_spinner)).setSelection(1); // 唐山市
			pump();
			((Spinner) picker.findViewById(R.id.zone_spinner)).setSelection(0);
			picker.findViewById(R.id.select_pcz_ok).performClick();
			// The district is read back from the spinner rather than written out, so the check
			// holds whichever district comes first.
			String district = ((Spinner) picker.findViewById(R.id.zone_spinner)).getSelectedItem().toString();
			// The city field shows province, city and district joined with no separator.
			assertEquals("河北省唐山市" + district, ((TextView) current.findViewById(R.id.add_address_city)).getText().toString());
			type(R.id.add_address_street, "新华道1号");
			type(R.id.add_address_mail_code, "063000");
		});
		add(() -> { type(R.id.add_address_person, "张三"); type(R.id.add_address_phone, "13912345678"); });
		add(() -> { type(R.id.add_address_person, "李四"); type(R.id.add_address_phone, "13987654321"); });

		ListView contacts = (ListView) current.findViewById(R.id.list_contact);
		waitFor("two contacts", () -> contacts.getChildCount() == 2);
		// The default flag is set before the delete, so the contact that stays must keep isDefault
		// 1 on the server.
		row(contacts, "李四").findViewById(R.id.tv_cb_default).performClick();
		pump();
		row(contacts, "张三").findViewById(R.id.tv_del).performClick();
		// Deleting only asks; nothing is removed until the dialog's confirm button is clicked.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		pump();
		waitFor("one contact left", () -> contacts.getChildCount() == 1);
		click(R.id.topbar_left_btn);
		follow(MainTabFragment.class);

		JSONObject book = serverBook();
		JSONArray left = book.getJSONArray("contacts");
		assertEquals(1, left.length());
		assertEquals("李四", left.getJSONObject(0).getString("contactName"));
		assertEquals(1, left.getJSONObject(0).getInt("isDefault"));
		JSONObject address = book.getJSONArray("addresses").getJSONObject(0);
		// Joins four fields with "|" so that one assertion reports them all; the district is not
		// part of the check.
		assertEquals("河北省|唐山市|新华道1号|063000", address.getString("province") + "|" + address.getString("city") + "|"
				+ address.getString("addressName") + "|" + address.getString("zipCode"));
	}

	/** Taps "add" (which syncs first), fills the add page and confirms it, back on the manager. */
	private void add(Runnable fill) {
		click(R.id.btn_add);
		follow(AddContactAddressActivity.class);
		fill.run();
		click(R.id.add_address_ok);
		follow(ContactAddressManagerActivity.class);
	}

	/**
	 * Searches only the list's current child views and returns the first one whose texts contain
	 * the text. If none matches, it throws an AssertionError that names the text.
	 */
	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
		}
		throw new AssertionError("no row " + text);
	}

	private JSONObject serverBook() throws Exception {
		// isOnlyDefault=0 asks for every contact and address, not only the default ones.
		return new JSONObject(api("getContactAndAddress?uid=10001&isOnlyDefault=0")).getJSONObject("data");
	}
}
