/*
 * Client contract: send a request with parameters, optionally with files, then release resources.
 */
package unnamed;

import java.util.List;

public interface OpenApiClient {
    /**
     * 调用API接口
     */
    public String request(String uri, List params, OpenApiParams param);

    public String request(String path, List params, List files, OpenApiParams openApiParam);

    public void release();

}
