package unnamed;

import com.huawei.hwmbiz.setting.DBPrivateConfigApi;

/**
 * 用于获取局向DB的接口
 */
public class PrivateConfigApiHolder {
    /**
     * The field is package-private, so same-package code can also assign it directly.
     */
    static DBPrivateConfigApi privateConfigApi;

    /**
     * 获取局向接口
     *
     * @return 局向接口
     */
    public static DBPrivateConfigApi getPrivateConfigApi() {
        // Returns null until setPrivateConfigApi is called; each later call replaces the held
        // instance.
        return privateConfigApi;
    }

    /**
     * 设置局向接口
     *
     * @param api 局向接口
     */
    public static void setPrivateConfigApi(DBPrivateConfigApi api) {
        privateConfigApi = api;
    }
}
