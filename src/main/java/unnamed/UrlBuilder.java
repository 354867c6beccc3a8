/*
 * Builds request URLs from AppConfig.baseUrl, a path and key/value pairs; buildShopUrl always adds
 * the shopid pair last.
 */
package unnamed;

public class UrlBuilder {
	// Builds base URL + first element, followed by "?key=value&key=value" from the remaining pairs.
	public static String buildUrl(String... params) {
		// The outer loop only logs each parameter; once it passes the end, the URL is built.
		for (int i = 0;; i++) {
			if (i >= params.length) {
				StringBuilder builder = new StringBuilder(AppConfig.baseUrl);
				for (int j = 0;; j++) {
					if (j >= params.length) {
						DebugLog.logVerbose("URLProcessor",
								"URLProcessor url " + builder);
						return builder.toString();
					}
					if (j == 0) {
						builder.append(params[j]);
						if (params.length > 1)
							builder.append("?");
						continue;
					}
					builder.append(params[j]);
					// Even indexes after 0 are values, each followed by & unless it is the last
					// element, while odd indexes are keys followed by =. For example,
					// ("myCard","uid","7","shopid","s") gives myCard?uid=7&shopid=s.
					if (j % 2 == 0) {
						if (j == -1 + params.length)
							continue;
						builder.append("&");
						continue;
					}
					builder.append("=");
				}
			}
			DebugLog.logVerbose("URLProcessor", "URLProcessor  param[" + i + "]"
					+ params[i]);
		}
	}

	// Appends the "shopid" parameter before building the URL.
	public static String buildShopUrl(String... params) {
		String[] extended = new String[2 + params.length];
		for (int i = 0;; i++) {
			if (i >= params.length) {
				extended[params.length] = "shopid";
				extended[(1 + params.length)] = AppConfig.shopId;
				return buildUrl(extended);
			}
			extended[i] = params[i];
		}
	}
}
