package unnamed;

/**
 * 微博官方授权回调
 */
public interface AuthCallback {

	/**
	 * 成功授权完成时调用
	 * @param token : 授权后，获得的token
	 */
	public void onAuthSuccess(OAuthToken token);
}
