/*
 * Splits host:port text into a host and a port, falling back to a default port, and can build an
 * InetSocketAddress from the result.
 */
package unnamed;

import java.net.InetSocketAddress;

public final class HostPortPair {
    private String host;
    private int port;

    public HostPortPair(String host,int port) {
        this.host=host;
        this.port=port;
    }

    public static HostPortPair parseHostAndPort(String hostPort, int defaultPort) {
        // Splits at the last colon. With default 443, "node:8080" gives node and 8080; "node:abc"
        // or "node:0" give node and 443; "node" alone becomes the whole host.
        int splitPos = hostPort.lastIndexOf(":");
        String host = hostPort;
        int port = defaultPort;
        if (splitPos != -1) {
            host = hostPort.substring(0, splitPos);
            try {
                int parsedPort = Integer.parseInt(hostPort.substring(splitPos + 1));
                if(parsedPort > 0) {
                    port = parsedPort;
                }
            } catch (NumberFormatException ex) {
            }
        }
        return new HostPortPair(host,port);
    }

    public static InetSocketAddress toSocketAddress(String hostPort, int defaultPort) {
        HostPortPair hostAndPort = parseHostAndPort(hostPort, defaultPort);
        return new InetSocketAddress(hostAndPort.getHost(), hostAndPort.getPort());
    }

    public int getPort() {
        return port;
    }

    public String getHost() {
        return host;
    }

    @Override
    public String toString(){
        // A port of 0 or less is left out, leaving only the host.
        if(port > 0){
            return host + ":" + port;
        }
        return host;
    }
}
