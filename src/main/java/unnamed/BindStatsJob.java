/*
 * Push-service job whose b() tells the PushBindHandler it was built with to send its bind result,
 * and whose a() returns a fixed description.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

class BindStatsJob extends XMPushService.j {
    final PushBindHandler service;

    BindStatsJob(PushBindHandler pushBindHandler, int i) {
        super(i);
        this.service = pushBindHandler;
    }

    @Override
    public void b() {
        this.service.sendBindResult();
    }

    @Override
    public String a() {
        return "Handling bind stats";
    }
}
