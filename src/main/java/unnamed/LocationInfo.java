/*
 * Mutable record of a shop location: name, street, city, district, province, zip code, phone,
 * coordinates and an int status. District is the only field with a getter here; the coordinates
 * are boxed Doubles, so they stay null until set, and status starts at 0.
 */
package unnamed;

public class LocationInfo {
	private String shopName;
	private String street;
	private String city;
	private String district;
	private String province;
	private String zipCode;
	private String phone;
	private Double longitude;
	private Double latitude;
	private int status;

	public String getDistrict() {
		return district;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
