/*
 * Process-wide DnsResolver singleton, created lazily through a holder class, that answers every
 * host lookup by forwarding it to SYSTEM.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultCache implements DnsResolver {
    public interface Listener {

    }

    private Map firstMap = new HashMap();
    private Map secondMap = new HashMap();
    private Listener listener;
    public static ResultCache getInstance() {
        return ResultCache.InstanceHolder.get();
    }

    private static class InstanceHolder {
        private static final ResultCache INSTANCE = new ResultCache();
        static ResultCache get() {
            return INSTANCE;
        }
    }

    @Override
    public List resolve(String host) {
        // No caching happens in this method; the result list and any failure come straight from
        // SYSTEM.
        return SYSTEM.resolve(host);
    }

    private ResultCache() {

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
