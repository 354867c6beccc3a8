package unnamed;

/**
 * Picks the client implementation and base URL from the version passed in.
 */
public abstract class OpenApi {

    protected OpenApiClient api = null;
    protected String baseUrl = null;

    public OpenApi(String version) {
        if (version == "1.0") {
            api = new ApiV1Impl();
            baseUrl = "http://open.t.qq.com/api";
        } else if (version == "2.a") {
            api = new ApiV2Impl();
            baseUrl = "https://open.t.qq.com/api";
        }
    }

    /**
     * If the constructor matched neither version, api is null and this throws
     * NullPointerException.
     */
    public void release() {
        api.release();
    }
}
