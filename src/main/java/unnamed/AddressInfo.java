/*
 * Holds an address as an id and a display name, both strings that stay null when the no-argument
 * constructor is used; toString prints them as "AddressInfo [id=..., name=...]".
 */
package unnamed;

public class AddressInfo {
	private String addressId;
	private String addressName;

	public AddressInfo() {

	}

	public AddressInfo(String id, String name) {
		this.addressId = id;
		this.addressName = name;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	@Override
	public String toString() {
		return "AddressInfo [id=" + addressId + ", name=" + addressName + "]";
	}

}
