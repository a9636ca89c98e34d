/*
 * Carries one ServerDomainStrategy, set at construction and returned as is by getStrategy, with no
 * setter.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.ServerDomainStrategy;

public class DomainStrategyHolder {
    private ServerDomainStrategy strategy;

    public DomainStrategyHolder(ServerDomainStrategy strategy) {
        this.strategy = strategy;
    }

    public ServerDomainStrategy getStrategy() {
        return this.strategy;
    }
}
