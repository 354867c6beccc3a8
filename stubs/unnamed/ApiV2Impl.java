/*
 * Stand-in for the Tencent Weibo SDK's ApiV2Impl: the OAuth 2.0 client behind OpenApi ("2.a").
 * Answers like ApiV1Impl, but a request counts as authorized with an access token and an openid.
 */
package unnamed;

public class ApiV2Impl extends ApiV1Impl {

	@Override
	protected boolean isAuthorized(OpenApiParams param) {
		return param != null && !isEmpty(param.accessToken) && !isEmpty(param.openId);
	}
}
