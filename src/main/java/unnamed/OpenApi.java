/*
 * Base for API wrappers that pick a client implementation and base URL from the version: "1.0"
 * uses plain HTTP and "2.a" uses HTTPS.
 */
package unnamed;

public abstract class OpenApi {

    protected OpenApiClient api = null;
    protected String baseUrl = null;

    public OpenApi(String version) {
        if ("1.0".equals(version)) {
            api = new ApiV1Impl();
            baseUrl = "http://open.t.qq.com/api";
        } else if ("2.a".equals(version)) {
            api = new ApiV2Impl();
            baseUrl = "https://open.t.qq.com/api";
        }
    }

    /**
     * Requires one of those two versions; with any other version, api is still null here.
     */
    public void release() {
        api.release();
    }
}
