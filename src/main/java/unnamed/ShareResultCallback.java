package unnamed;

/**
 * Result of a QQ weibo post (WeiboShareManager.shareStatus): the response's msg, or an error text.
 */
public interface ShareResultCallback {
	void onShareResult(String result);
}
