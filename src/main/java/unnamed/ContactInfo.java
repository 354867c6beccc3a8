/*
 * Serializable contact with an id, name and phone that start as placeholder values, plus a key
 * string built from the creation time in milliseconds followed by a random double, which setKey
 * can replace.
 */
package unnamed;

import java.io.Serializable;

public class ContactInfo implements Serializable {
	private int contactId = 0;
	private String key = "" + System.currentTimeMillis() + Math.random();
	private String contactName = "defaultContactName";
	private String contactPhone = "contactPhone";

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

}
