/*
 * Serializable holder for per-request API settings: access token and secret, app key, open id,
 * client IP, version, request type and page size.
 */
package unnamed;

import java.io.Serializable;
import java.util.Random;

public class OpenApiParams implements Serializable {

    protected String accessToken = null;
    /**
     * Holds the loopback address until setClientIp supplies another one.
     */
    protected String clientIp = "127.0.0.1";
    protected String appKey = null;
    protected String tokenSecret = null;
    protected String openId = null;
    /**
     * Defaults to "1.0", one of the two versions OpenApi accepts.
     */
    protected String version = "1.0";
    protected String reqType = "all";
    protected Random random = new Random();
    protected int pageSize = 0;

    /**
     * Only setLastRequestPath writes it; because it is protected, subclasses can read it.
     */
    protected String lastRequestPath = null;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public void setTokenSecret(String tokenSecret) {
        this.tokenSecret = tokenSecret;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    public void setLastRequestPath(String path) {
        this.lastRequestPath = path;
    }
}
