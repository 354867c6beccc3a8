/*
 * Parses a JSON reply a second time after ApiResponse has read it, keeping its own code and
 * message and filling one ProductForm according to that code. Code 100 reads change_count from a
 * data object into the form's status. Code 101 only requires data to be an array. Code 102 walks a
 * data array of objects into the form's setters. Other codes leave the form empty. A JSONException
 * stops parsing and is printed, so fields read before it keep their values.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountBindResponse extends ApiResponse {

	private String resultMessage;

	private int resultCode;

	private int count;

	/**
	 * Filled by the constructor. With code 102, every array element writes into this one object,
	 * so for each key the value from the last element that carries it is kept.
	 */
	private ProductForm binding;

	public AccountBindResponse(String content) {
		super(content);

		count = 0;
		binding = new ProductForm();
		try {
			JSONObject jsonObject = new JSONObject(content);

			if (!jsonObject.isNull("code")) {
				resultCode = jsonObject.getInt("code");
			}

			if (!jsonObject.isNull("message")) {
				resultMessage = jsonObject.getString("message");
			}

			JSONObject accountJsonObject = null;
			// A reply without a code key leaves resultCode at 0, so it falls to the default branch
			// and nothing is copied.
			switch (resultCode) {
				case 100:
					if (!jsonObject.isNull("data")) {
						accountJsonObject = jsonObject.getJSONObject("data");
						if (!accountJsonObject.isNull("change_count")) {

							binding.setStatus(accountJsonObject.getInt("change_count"));

						}
					}
					break;
				case 101:
					if (!jsonObject.isNull("data")) {
						// 只校验 data 是数组，结果不使用
						jsonObject.getJSONArray("data");

					}
					break;
				case 102:

					if (!jsonObject.isNull("data")) {
						JSONArray bindingDataArray = jsonObject.getJSONArray("data");

						int length = bindingDataArray.length();
						for (int i = 0; i < length; i++) {
							JSONObject dataObject = bindingDataArray.getJSONObject(i);
							if (!dataObject.isNull("id")) {
								binding.setTitle(dataObject.getString("id"));
							}

							if (!dataObject.isNull("uid")) {
								binding.setContent(dataObject.getString("uid"));
							}

							if (!dataObject.isNull("shopid")) {
								binding.setImageUrl(dataObject.getString("shopid"));
							}

							if (!dataObject.isNull("kst_account")) {
								binding.setCategory(dataObject.getString("kst_account"));
							}

							if (!dataObject.isNull("woo_account")) {
								binding.setTag(dataObject.getString("woo_account"));
							}

							if (!dataObject.isNull("change_count")) {
								binding.setStatus(dataObject.getInt("change_count"));
							}

							if (!dataObject.isNull("bind_status")) {
								binding.setRemark(dataObject.getString("bind_status"));
							}
						}
					}
					break;
				default:
					break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public int getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public int getCount() {
		return count;
	}

}
