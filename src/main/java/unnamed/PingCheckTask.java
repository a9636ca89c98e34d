/*
 * Deferred check on a ping: when run, it looks at the connection and, if it is still connected but
 * has had no pong since the ping's timestamp, records a ping timeout and calls the push service.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

/**
 * 测试ping的任务
 */
class PingCheckTask extends XMPushService.j {
    /**
     * 被测试的连接
     */
    final Connection connection;
    /**
     * 触发时间
     */
    final long timestamp;
    /**
     * ping的id
     */
    final long pingId;

    PingCheckTask(Connection connection, int generation, long when, long pingId) {
        super(generation);
        this.connection = connection;
        this.timestamp = when;
        this.pingId = pingId;
    }

    @Override
    public String a() {
        return "check the ping-pong." + pingId;
    }

    @Override
    public void b() {
        Thread.yield();
        if (connection.isConnected()) {
            // With when=1000, a timeout is reported only if hasPongSince(1000) is false, and
            // nothing is reported once the connection is down.
            if (!connection.hasPongSince(timestamp)) {
                PushStatsTracker.getInstance(connection.pushService).onPingTimeout();

                connection.pushService.a(22, null);
            }
        }
    }
}
