package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/**
 * A Domain Name System for resolving domain names to IP addresses.
 */
public interface DnsResolver {
    DnsResolver.DnsDefaults DEFAULTS = DnsResolver.DnsDefaults.INSTANCE;

    /**
     * Resolves names through InetAddress.getAllByName.
     */
    DnsResolver SYSTEM = new DnsResolver.DnsDefaults.SystemDnsResolver();

    /**
     * Provide the IP addresses for {@code hostname}.
     * <p>
     * @see InetAddress#getAllByName for a suitable default implementation
     */
    List<InetAddress> resolve(String hostname);

    final class DnsDefaults {
        static final DnsResolver.DnsDefaults INSTANCE = new DnsResolver.DnsDefaults();

        private DnsDefaults() {
        }

        private static final class SystemDnsResolver implements DnsResolver {
            @Override
            public List<InetAddress> resolve(String hostname) {
                try {
                    try {
                        // A NullPointerException from the lookup is wrapped in an
                        // UnknownHostException that keeps it as the cause. Callers then see a
                        // single failure type.
                        return Arrays.asList(InetAddress.getAllByName(hostname));
                    } catch (NullPointerException e) {
                        UnknownHostException unknownHostException =
                                new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                        unknownHostException.initCause(e);
                        throw unknownHostException;
                    }
                } catch (UnknownHostException e) {
                    // resolve() declares no checked exception, so the original exception is rethrown unchanged
                    throw SystemDnsResolver.<RuntimeException>sneakyThrow(e);
                }
            }

            public SystemDnsResolver() {
            }

            /**
             * The cast to T is erased, so the checked exception is thrown unchanged without being
             * declared. The return type exists only so callers can write throw.
             */
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
