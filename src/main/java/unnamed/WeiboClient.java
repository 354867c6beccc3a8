package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 腾讯微博 API: publishes a status (t/add) or a status with a picture (t/add_pic) for the user the
 * OAuthToken was authorised for. Each call returns the API's reply text.
 */
public class WeiboClient extends OpenApi {

	public WeiboClient(String version) {
		super(version);
	}

	/**
	 * @param format  返回格式 (json/xml)
	 * @param content 微博内容
	 * @param clientIp 用户ip
	 */
	public String sendStatus(OAuthToken oauth, String format, String content, String clientIp) {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("format", format));
		params.add(new BasicNameValuePair("content", content));
		params.add(new BasicNameValuePair("clientip", clientIp));
		return api.request(baseUrl + "/t/add", params, oauth);
	}

	/**
	 * @param picPath 本地图片路径
	 */
	public String sendStatusWithPic(OAuthToken oauth, String format, String content, String clientIp, String picPath) {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("format", format));
		params.add(new BasicNameValuePair("content", content));
		params.add(new BasicNameValuePair("clientip", clientIp));
		List files = new ArrayList();
		files.add(new BasicNameValuePair("pic", picPath));
		return api.request(baseUrl + "/t/add_pic", params, files, oauth);
	}

	public void close() {
		release();
	}
}
