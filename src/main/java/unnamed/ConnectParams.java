/*
 * Holds a host, an optional path and a timeout in milliseconds; constructors without a timeout
 * argument keep the 10000 default.
 */
package unnamed;

/**

 * 定义连接参数

 */

public class ConnectParams {

    //url地址

    public String host;

    /**
     * Stays null unless the three-argument constructor is used.
     */
    public String path;

    // 请求超时

    public int timeoutMs = 10000;

    public ConnectParams(String host) {

        this.host = host;

    }

    public ConnectParams(String host, String path,int timeoutMs) {

        this.host = host;

        this.path = path;

        this.timeoutMs = timeoutMs;

    }

    public ConnectParams(String host, int timeoutMs) {

        this.host = host;

        this.timeoutMs = timeoutMs;

    }
}
