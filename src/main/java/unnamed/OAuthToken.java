package unnamed;

/**
 * Tencent Weibo OAuth2 authorisation: what the app registers (app id and key, redirect URI) and
 * what the authorize page hands back on the redirect (OAuthManager.parseRedirect). It travels as
 * the Serializable "oauth" extra, and WeiboClient passes it to the Tencent API as its
 * OpenApiParams (access token, open id, app key).
 */
public class OAuthToken extends OpenApiParams {

	private String redirectUri;
	private String appId;
	private String expiresIn;
	private String openKey;
	private String refreshToken;
	private String nonce;
	private String signatureMethod = "HMAC-SHA1";
	private String timeStamp;
	/**
	 * 0 once the redirect carried an access token; 1 until then (not authorised).
	 */
	private int statusCode = 1;

	public OAuthToken(String redirectUri) {
		this.redirectUri = redirectUri;
		setVersion("2.a");
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/** The access token, under the name the account tables use. */
	public String getToken() {
		return accessToken;
	}

	public String getOpenId() {
		return openId;
	}

	public String getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}

	public String getSignatureMethod() {
		return signatureMethod;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	/** The open key Tencent returns with the open id, which verifies it. */
	public String getVerifier() {
		return openKey;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
