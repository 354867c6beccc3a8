/*
 * Parses an address-book reply into two lists, contacts of ContactInfo and addresses of
 * ShippingAddress, both read from the "data" object inside the constructor. The getters hand out
 * the lists the constructor filled, so they are non-null after construction even when parsing
 * fails. A JSONException is printed and stops parsing at that point, so items already added stay
 * and later ones are dropped.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressBookResponse extends ApiResponse {

	private static final String TAG = AddressBookResponse.class.getSimpleName();
	private ArrayList contacts = null;
	private ArrayList addresses = null;

	public AddressBookResponse(String responseString) {
		super(responseString);

		// Both lists are created before the try block, so a failed parse still leaves empty lists
		// rather than null.
		contacts = new ArrayList();
		addresses = new ArrayList();

		try {
			JSONObject responseObj = new JSONObject(responseString);
			JSONObject dataObj = responseObj.getJSONObject("data");

			if (!responseObj.isNull("data")) {

				JSONArray contactsJsonArray = dataObj.getJSONArray("contacts");

				// Every contact key is read with a strict getter, so a missing or null key ends
				// this loop and also skips the whole addresses loop that follows.
				for (int i = 0, length = contactsJsonArray.length(); i < length; i++) {
					JSONObject itemJsonObj = contactsJsonArray.getJSONObject(i);
					ContactInfo contact = new ContactInfo();
					contact.setKey(itemJsonObj.getString("contactID"));
					contact.setContactName(itemJsonObj.getString("contactName"));

					contact.setContactPhone(itemJsonObj.getString("contactPhone"));

					contact.setContactId(itemJsonObj.getInt("isDefault"));
					contacts.add(contact);
				}

				JSONArray addressesJsonArray = dataObj.getJSONArray("addresses");

				for (int i = 0, length = addressesJsonArray.length(); i < length; i++) {
					JSONObject itemJsonObj = addressesJsonArray.getJSONObject(i);

					ShippingAddress address = new ShippingAddress();
					address.setStreet(itemJsonObj.getString("addressName"));
					address.setUniqueKey(itemJsonObj.getString("addressID"));
					address.setCity(itemJsonObj.getString("city"));
					address.setDistrict(itemJsonObj.getString("district"));

					address.setAddressId(itemJsonObj.getInt("isDefault"));
					address.setProvince(itemJsonObj.getString("province"));
					address.setPostcode(itemJsonObj.getString("zipCode"));
					addresses.add(address);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList getContacts() {
		return contacts;
	}

	public ArrayList getAddresses() {
		return addresses;
	}

}
