/*
 * Holds a user's contact details, address parts, profile images and text, an active flag and
 * several counters as a plain bean. Strings start as null and counters at 0. No setter checks its
 * value, so negative counts or empty names are stored as given.
 */
package unnamed;

public class UserProfile {

	private String name;
	private String phone;
	private String email;
	private String avatar;
	private String city;
	private String district;
	private String street;
	private String zipCode;
	private String company;
	private String website;
	private String note;
	private String photo;
	private String banner;
	private String signature;
	/**
	 * Starts false, so a profile reads as inactive until setActive(true) is called.
	 */
	private boolean active;
	/**
	 * level, score, rank, points, visits and likes are independent ints; none is computed from
	 * another here.
	 */
	private int level;
	private int score;
	private int rank;
	private int points;
	private int visits;
	private int likes;

	public String getEmail() {
		return email;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCity() {
		return city;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDistrict() {
		return district;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	/**
	 * Stores the avatar reference as given. photo and banner are separate fields with their own
	 * setters.
	 */
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getStreet() {
		return street;
	}

	public void setVisits(int visits) {
		this.visits = visits;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLikes(int likes) {
		this.likes = likes;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	/**
	 * Kept as a string, so any leading zeros survive.
	 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPhoto() {
		return photo;
	}

	public int getLevel() {
		return level;
	}

	public int getScore() {
		return score;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public int getRank() {
		return rank;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public int getPoints() {
		return points;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public boolean isActive() {
		return active;
	}

	public int getVisits() {
		return visits;
	}

	public int getLikes() {
		return likes;
	}

}
