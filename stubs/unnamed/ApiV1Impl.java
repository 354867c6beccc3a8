/*
 * Stand-in for the Tencent Weibo SDK's ApiV1Impl: the OAuth 1.0 client behind OpenApi ("1.0").
 * No network: it answers the posting calls the app makes (t/add, t/add_pic) itself, in the API's
 * JSON form, from the request. Params and files are lists of NameValuePair.
 * - signed (token and token secret present): {"ret":0,"msg":"ok","errcode":0,"data":{"id","time"}}
 * - unsigned: ret 3 "check sign error"; add_pic without a pic file: ret 1 "pic is empty";
 *   any other API: ret 4 "api not supported".
 */
package unnamed;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class ApiV1Impl implements OpenApiClient {

	public String request(String uri, List params, OpenApiParams param) {
		return request(uri, params, null, param);
	}

	public String request(String path, List params, List files, OpenApiParams openApiParam) {
		try {
			if (!path.endsWith("/t/add") && !path.endsWith("/t/add_pic")) {
				return reply(4, 0, "api not supported", null);
			}
			if (!isAuthorized(openApiParam)) {
				return reply(3, 0, "check sign error", null);
			}
			if (path.endsWith("/t/add_pic") && value(files, "pic") == null) {
				return reply(1, 0, "pic is empty", null);
			}
			long time = System.currentTimeMillis() / 1000;
			String content = value(params, "content");
			JSONObject data = new JSONObject();
			data.put("id", String.valueOf(time * 1000 + Math.abs(String.valueOf(content).hashCode()) % 1000));
			data.put("time", time);
			return reply(0, 0, "ok", data);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	public void release() {
	}

	protected boolean isAuthorized(OpenApiParams param) {
		return param != null && !isEmpty(param.accessToken) && !isEmpty(param.tokenSecret);
	}

	static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	private static String value(List pairs, String name) {
		if (pairs == null) {
			return null;
		}
		for (Object o : pairs) {
			NameValuePair pair = (NameValuePair) o;
			if (name.equals(pair.getName())) {
				return pair.getValue();
			}
		}
		return null;
	}

	private static String reply(int ret, int errcode, String msg, JSONObject data) throws JSONException {
		JSONObject reply = new JSONObject();
		reply.put("ret", ret);
		reply.put("msg", msg);
		reply.put("errcode", errcode);
		reply.put("data", data == null ? JSONObject.NULL : data);
		return reply.toString();
	}
}
