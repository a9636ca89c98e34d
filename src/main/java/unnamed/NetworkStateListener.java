package unnamed;

/**
 * Callbacks for network availability. Connected passes the current network type.
 */
public interface NetworkStateListener {

    /**
     * 网络可用时调用
     *
     * @param networkStateType 网络类型
     */
    void onNetworkConnected(NetworkType networkStateType);

    /**
     * 网络不可用时调用
     */
    void onNetworkDisconnected();
}
