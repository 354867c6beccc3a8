/*
 * Holds a member's profile, point balances and the linked state of three outside accounts, each as
 * a flag plus the credential strings that go with it. Each string field starts as the empty string
 * rather than null, point counts start at 0 and flags at false, so getters return defaults on a
 * fresh object. sex starts as the text "0". Accessors only copy values, and each bind flag is set
 * independently of its strings.
 */
package unnamed;

/**
 * 会员信息实体类
 */
public class UserAccount {

	/**
	 * 用户id
	 */
	private String userId = "";

	/**
	 * 用户邮箱
	 */
	private String userEmail = "";

	/**
	 * 用户密码
	 */
	private String userPassword = "";

	/**
	 * 手机号码
	 */
	private String phoneNumber = "";

	/**
	 * 用户昵称
	 */
	private String userNickName = "";

	/**
	 * 积分
	 */
	private int integral = 0;

	/**
	 * 是否绑定Woo账号
	 */
	private boolean bindWoo = false;
	/**
	 * Woo的用户名
	 */
	private String wooUserName = "";

	/**
	 * Woo的密码
	 */
	private String wooPassword = "";

	/**
	 * Woo的积分
	 */
	private int wooIntegral = 0;

	/**
	 * 性别
	 */
	private String sex = "0";
	/**
	 * 生日
	 */
	private String birthday = "";
	/**
	 * 职业
	 */
	private String profession = "";
	/**
	 * 婚姻
	 */
	private String marriage = "";

	/**
	 * 教育
	 */
	private String education = "";

	/**
	 * 爱好
	 */
	private String hobby = "";
	/**
	 * 签名
	 */

	private String signature = "";
	/**
	 * 城市(地址)
	 */
	private String city = "";

	/**
	 * 是否绑定微博
	 */
	private boolean hasBindSina = false;

	/**
	 * 微博的TOKEN
	 */
	private String sinaToken = "";

	/**
	 * 微博的密码
	 */
	private String sinaSecret = "";

	/**
	 * 微博的过期时间
	 */
	private String sinaExpiresIn = "";

	/**
	 * 是否绑定QQ
	 */
	private boolean hasBindQq = false;

	/**
	 * qq的ID
	 */
	private String qqOpenId = "";

	/**
	 * qq的令牌
	 */
	private String qqToken = "";

	/**
	 * qq签名
	 */
	private String qqSignatureMethod = "";

	/**
	 * qq验证器
	 */
	private String qqVerifier = "";

	/**
	 * 不重复字段
	 */
	private String qqNonce = "";

	/**
	 * qq时间戳
	 */
	private String qqTimeStamp = "";

	/**
	 * Like the other string getters here, returns the empty string rather than null until a setter
	 * stores something else.
	 */
	public String getSignature() {
		return signature;
	}

	public String getCity() {
		return city;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Stores the point count with no check, so negative values are kept.
	 */
	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Writes hasBindSina. The method name drops the "has" prefix, and isBindSina reads the same
	 * field.
	 */
	public void setBindSina(boolean hasBindSina) {
		this.hasBindSina = hasBindSina;
	}

	public String getUserNickName() {
		return userNickName;
	}

	/**
	 * Kept separate from integral; this class never combines the two counts.
	 */
	public void setWooIntegral(int wooIntegral) {
		this.wooIntegral = wooIntegral;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	/**
	 * Writes hasBindQq, which isBindQq returns. The QQ id and token strings are not cleared when
	 * the flag is set to false.
	 */
	public void setBindQq(boolean hasBindQq) {
		this.hasBindQq = hasBindQq;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Sets the Woo bind flag alone; wooUserName, wooPassword and wooIntegral keep their values
	 * whatever it is set to.
	 */
	public void setBindWoo(boolean bindWoo) {
		this.bindWoo = bindWoo;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public void setSinaToken(String sinaToken) {
		this.sinaToken = sinaToken;
	}

	public boolean isBindSina() {
		return hasBindSina;
	}

	public String getSinaToken() {
		return sinaToken;
	}

	/**
	 * Stored as received text; nothing here parses it into a time.
	 */
	public void setSinaExpiresIn(String sinaExpiresIn) {
		this.sinaExpiresIn = sinaExpiresIn;
	}

	public String getSinaExpiresIn() {
		return sinaExpiresIn;
	}

	/**
	 * Replaces the empty-string default. Passing null stores null, so the matching getter can then
	 * return null.
	 */
	public void setQqOpenId(String qqOpenId) {
		this.qqOpenId = qqOpenId;
	}

	public void setQqToken(String qqToken) {
		this.qqToken = qqToken;
	}

	public boolean isBindQq() {
		return hasBindQq;
	}

	public String getQqOpenId() {
		return qqOpenId;
	}

	public void setQqSignatureMethod(String qqSignatureMethod) {
		this.qqSignatureMethod = qqSignatureMethod;
	}

	public String getQqToken() {
		return qqToken;
	}

	public void setQqVerifier(String verifier) {
		this.qqVerifier = verifier;
	}

	public String getQqSignatureMethod() {
		return qqSignatureMethod;
	}

	/**
	 * Stored as given; this class neither creates nor checks it.
	 */
	public void setQqNonce(String nonce) {
		this.qqNonce = nonce;
	}

	public String getQqVerifier() {
		return qqVerifier;
	}

	/**
	 * Takes the time stamp as a string and stores it unparsed.
	 */
	public void setQqTimeStamp(String timeStamp) {
		this.qqTimeStamp = timeStamp;
	}

	public String getQqNonce() {
		return qqNonce;
	}

	public void setWooUserName(String wooUserName) {
		this.wooUserName = wooUserName;
	}

	public String getQqTimeStamp() {
		return qqTimeStamp;
	}

	public void setWooPassword(String wooPassword) {
		this.wooPassword = wooPassword;
	}

	public int getIntegral() {
		return integral;
	}

	/**
	 * Replaces the default text "0"; nothing limits it to particular values.
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getWooUserName() {
		return wooUserName;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getWooPassword() {
		return wooPassword;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public int getWooIntegral() {
		return wooIntegral;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public boolean isBindWoo() {
		return bindWoo;
	}

	@Override
	public String toString() {
		// Labels for the outside-account fields differ from the field names; for example,
		// sinaToken prints as SINA_TOKEN and qqVerifier as QQ_VERITIER.
		return "User [userId=" + userId + ", userEmail=" + userEmail + ", userPassword=" + userPassword
				+ ", phoneNumber=" + phoneNumber + ", userNickName=" + userNickName + ", integral=" + integral
				+ ", bindWoo=" + bindWoo + ", wooUserName=" + wooUserName + ", wooPassword=" + wooPassword
				+ ", wooIntegral=" + wooIntegral + ", sex=" + sex + ", birthday=" + birthday + ", profession="
				+ profession + ", marriage=" + marriage + ", education=" + education + ", hobby=" + hobby
				+ ", signature=" + signature + ", city=" + city + ", hasBindSina=" + hasBindSina + ", SINA_TOKEN="
				+ sinaToken + ", SINA_SECRET=" + sinaSecret + ", SINA_EXPIRES_IN=" + sinaExpiresIn + ", hasBindQQ="
				+ hasBindQq + ", QQ_OPEN_ID=" + qqOpenId + ", QQ_TOKEN=" + qqToken + ", QQ_SIGNATURE_METHOD="
				+ qqSignatureMethod + ", QQ_VERITIER=" + qqVerifier + ", QQ_NONCE=" + qqNonce + ", QQ_TIME_STAMP="
				+ qqTimeStamp + "]";
	}

	public String getSex() {
		return sex;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getProfession() {
		return profession;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getMarriage() {
		return marriage;
	}

	public String getEducation() {
		return education;
	}

	public String getHobby() {
		return hobby;
	}

}
