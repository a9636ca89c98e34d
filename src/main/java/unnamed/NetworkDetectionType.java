/*
 * Lists three network probe kinds (internet, server and firewall) with codes 1 to 3 and a
 * description each; only the code has a getter.
 */
package unnamed;

/**
 * 网络探测项
 *
 */
public enum NetworkDetectionType {

    /**
     * internet探测
     */
    INTERNET_DETECTION(1, "internet探测"),

    /**
     * 服务器探测
     */
    SERVER_DETECTION(2, "服务器探测"),

    /**
     * 防火墙探测
     */
    FIREWALL_DETECTION(3, "防火墙探测");

    int code;

    String desc;

    NetworkDetectionType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }
}
