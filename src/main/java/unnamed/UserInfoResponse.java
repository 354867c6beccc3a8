/*
 * Parses a user-info reply and applies it to the shared user object as soon as the object is
 * constructed, so constructing it is the whole operation. The constructor stores the string in
 * json before parseInfo reads it. Fields are copied one at a time from "data", and the woo account
 * details are applied only when the binding flag is 1. A JSONException prints its trace, and any
 * fields set before it stay applied.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the parsed fields straight into AppUtils.currentUser and keeps no result. Absent or null
 * keys leave the user's existing values unchanged.
 */
public class UserInfoResponse {

	private String json;

	public UserInfoResponse(String responseString) {
		json = responseString;
		parseInfo();
	}

	private void parseInfo() {
		try {
			JSONObject obj = new JSONObject(json);
			// AppUtils.currentUser must be non-null whenever "data" is present. Otherwise the
			// first setter throws NullPointerException, which the JSONException catch does not
			// handle.
			UserAccount currentUser = AppUtils.currentUser;
			if (!obj.isNull("data")) {
				JSONObject data = obj.getJSONObject("data");

				if (!data.isNull("uid")) {
					currentUser.setUserId(data.getString("uid"));
				}

				if (!data.isNull("integralCount")) {
					// integralCount is read with getInt, so a non-numeric value throws
					// JSONException and skips every field after it.
					currentUser.setIntegral(data.getInt("integralCount"));
				}
				if (!data.isNull("userphone")) {
					currentUser.setPhoneNumber(data.getString("userphone"));
				}

				if (!data.isNull("isbindingwoo")) {
					// Any value other than 1 clears the binding flag but leaves the existing woo
					// name, password and integral untouched.
					if (data.getInt("isbindingwoo") == 1) {
						currentUser.setBindWoo(true);
						if (!data.isNull("wooname")) {
							currentUser.setWooUserName(data.getString("wooname"));
						}
						if (!data.isNull("woopassword")) {
							currentUser.setWooPassword(data.getString("woopassword"));
						}
						if (!data.isNull("woonumber")) {
							currentUser.setWooIntegral(data.getInt("woonumber"));
						}
					} else {
						currentUser.setBindWoo(false);
					}
				}

				// 会员昵称
				if (!data.isNull("nickname")) {
					currentUser.setUserNickName(data.getString("nickname"));
				}

				if (!data.isNull("sex")) {
					currentUser.setSex(data.getString("sex"));
				}

				// 用户生日
				if (!data.isNull("birthday")) {
					currentUser.setBirthday(data.getString("birthday"));
				}

				// 行业职位
				if (!data.isNull("profession")) {
					currentUser.setProfession(data.getString("profession"));
				}

				// 婚姻状态
				if (!data.isNull("marriage")) {
					currentUser.setMarriage(data.getString("marriage"));
				}

				// 学历
				if (!data.isNull("education")) {
					currentUser.setEducation(data.getString("education"));
				}

				// 所在城市
				if (!data.isNull("city")) {
					currentUser.setCity(data.getString("city"));
				}

				if (!data.isNull("hobby")) {
					JSONArray hobbyJsonArray = data.getJSONArray("hobby");
					StringBuffer hobbyBuffer = new StringBuffer();
					// The separator starts empty and becomes a comma after the first element, so
					// ["read","run","swim"] joins to "read,run,swim", and an empty array stores an
					// empty string.
					String splitter = "";
					for (int i = 0; i < hobbyJsonArray.length(); i++) {
						hobbyBuffer.append(splitter);
						hobbyBuffer.append(hobbyJsonArray.getString(i));

						if (splitter.length() == 0) {
							splitter = ",";
						}
					}

					// 兴趣
					currentUser.setHobby(hobbyBuffer.toString());
				}

				// 个性签名
				if (!data.isNull("signature")) {
					currentUser.setSignature(data.getString("signature"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
