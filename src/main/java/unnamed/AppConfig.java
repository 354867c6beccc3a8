package unnamed;

/**
 * 应用配置：AppStartActivity.initAppConfig 与 AppUtils.initConfig 在启动时写入
 */
public class AppConfig {
	/** SD卡根目录 */
	public static String sdCardRoot;
	/** 程序包名称 */
	public static String packageName;
	/** 在SD卡的工作目录 */
	public static String appDir;
	public static String shopId;
	/** 接口地址头，接口地址 = baseUrl + 接口名 */
	public static String baseUrl;
	public static String imageBaseUrl;
	public static String imageWooGiftBaseUrl;
	/** 下载地址，%s 为 shopid */
	public static String downloadUrl;
	public static String wooWebUrlHead;
}
