/*
 * Reads code and message from a JSON reply and classifies its data member as non-empty (4) or
 * empty (3). dataStatus stays 0 when data is missing, or when the character after "data": is
 * neither "[" nor "{". Subclasses call this constructor first and then parse the same text again
 * for their own fields.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse implements Serializable {

	/**
	 * 返回请求的状态码
	 */
	public int code;

	/**
	 * 返回数据说明
	 */
	public String message;

	/**
	 * 数据状态：4 有数据，3 数据为空
	 */
	public int dataStatus;

	public ApiResponse(String content) {

		if (content != null) {
			String contentStr = content.replace(" ", "");
			try {
				JSONObject jsonObject = new JSONObject(content);
				if (!jsonObject.isNull("code")) {
					code = jsonObject.getInt("code");
				}

				if (!jsonObject.isNull("message")) {
					message = jsonObject.getString("message");
				}

				JSONObject tempJsonObject = new JSONObject(contentStr);

				String curKey = "\"data\":";
				// Without "data":, pos is -1 and no character is read, so dataStatus stays 0.
				int pos = contentStr.indexOf(curKey);

				// 取 "data": 之后的第一个字符，判断数据是数组还是对象
				int prePos = pos + curKey.length();
				int len = 1;
				// Example: {"code":1, "data": []} becomes {"code":1,"data":[]} once spaces are
				// removed. The prefix is then "[", the array has length 0, and dataStatus becomes
				// 3.
				String prefix = pos < 0 ? "" : contentStr.substring(prePos, pos + curKey.length() + len);

				if (prefix.equals("[")) {

					if (tempJsonObject.getJSONArray("data").length() > 0) {
						dataStatus = 4;
					} else {
						dataStatus = 3;

					}
				} else if (prefix.equals("{")) {

					if (tempJsonObject.getJSONObject("data").length() > 0) {
						dataStatus = 4;
					} else {
						dataStatus = 3;

					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
