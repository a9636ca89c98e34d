/*
 * Forwards protocol-negotiation calls on SSL sockets to one adapter that the factory creates
 * lazily, on the first call that passes a socket the factory matches; that adapter is then reused
 * for every later socket. isApplicable only asks the factory and creates nothing, while
 * getSelectedProtocol and setProtocols return null or do nothing until a delegate exists.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Delegates to the adapter that the factory creates for the first socket it matches.
 */
public final class DelegatingSocketProvider implements SocketAlpnAdapter {

    private final SocketAdapterFactory socketAdapterFactory;

    private SocketAlpnAdapter delegate;

    public DelegatingSocketProvider(SocketAdapterFactory socketAdapterFactory) {
        u24.e(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    /**
     * Synchronized so concurrent first calls create at most one delegate; once set, it is returned
     * even for a socket the factory would not match.
     */
    private final synchronized SocketAlpnAdapter getDelegate(SSLSocket sSLSocket) {
        if (delegate != null || !socketAdapterFactory.matches(sSLSocket)) {
            return delegate;
        }
        delegate = socketAdapterFactory.create(sSLSocket);
        return delegate;
    }

    @Override
    public boolean isApplicable(SSLSocket sslSocket) {
        u24.e(sslSocket, "sslSocket");
        return socketAdapterFactory.matches(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        u24.e(sslSocket, "sslSocket");
        SocketAlpnAdapter delegate = getDelegate(sslSocket);
        if (delegate != null) {
            return delegate.getSelectedProtocol(sslSocket);
        }
        // Null while no socket passed so far has matched the factory.
        return null;
    }

    @Override
    public void setProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        u24.e(sslSocket, "sslSocket");
        u24.e(protocols, "protocols");
        SocketAlpnAdapter delegate = getDelegate(sslSocket);
        if (delegate != null) {
            delegate.setProtocols(sslSocket, hostname, protocols);
        }
    }

    @Override
    public boolean isSupported() {
        // Always true, whether or not a delegate exists yet.
        return true;
    }

    public interface SocketAdapterFactory {
        public boolean matches(SSLSocket sslSocket);

        public SocketAlpnAdapter create(SSLSocket sslSocket);
    }
}
