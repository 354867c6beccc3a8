/*
 * Holds the Weibo app key, secret and redirect uri, copied from ShareHelper when the interface is
 * initialized.
 */
package unnamed;

/**
 * 微博配置信息
 */
public interface WeiboConfig {

	String appKey = ShareHelper.weiboAppKey;
	String appSecret = ShareHelper.weiboAppSecret;
	String redirectUri = ShareHelper.weiboRedirectUrl;
	
}
