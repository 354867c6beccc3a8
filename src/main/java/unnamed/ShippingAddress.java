/*
 * Serializable shipping address whose province, city, district, postcode and street start as
 * placeholder text, so an unset field shows a default string instead of null. uniqueKey is built
 * from the creation time in milliseconds followed by a random double, and addressId starts at 0.
 */
package unnamed;

import java.io.Serializable;

public class ShippingAddress implements Serializable {
	private int addressId = 0;
	private String uniqueKey = "" + System.currentTimeMillis() + Math.random();
	private String province = "默认省";
	private String city = "默认市";
	private String district = "默认区";
	/**
	 * The postcode is kept as text, so its six zeros and any leading zero stay intact.
	 */
	private String postcode = "000000";
	private String street = "测试道路的测试小区测试测试门牌号测试长度";

	public int getAddressId() {
		return addressId;
	}

	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvince() {
		return province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDistrict() {
		return district;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreet() {
		return street;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

}
