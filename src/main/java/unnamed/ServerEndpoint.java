/*
 * Holds five string parts of a server endpoint, each empty by default, and compares two endpoints
 * part by part. matchesEndpoint returns false for null and otherwise needs host, query, port,
 * scheme and path all equal by String.equals.
 */
package unnamed;

public class ServerEndpoint {
    private String host = "";
    private String port = "";
    private String scheme = "";
    private String path = "";
    private String query = "";

    public ServerEndpoint() {
    }


    /**
     * Calls equals on the argument's values, so a null part in the argument throws
     * NullPointerException, while a null part here just fails to match.
     */
    private boolean matchesHostAndQuery(ServerEndpoint endpoint) {
        return endpoint.getHost().equals(host) && endpoint.getQuery().equals(query);
    }
    private boolean matchesPortSchemePath(ServerEndpoint endpoint) {
        return endpoint.getPort().equals(port) && endpoint.getScheme().equals(scheme)
                && endpoint.getPath().equals(path);
    }

    public String getPath() {
        return path;
    }

    public String getScheme() {
        return scheme;
    }

    public String getPort() {
        return port;
    }

    public String getQuery() {
        return query;
    }

    public String getHost() {
        return host;
    }
    
    public Boolean matchesEndpoint(ServerEndpoint endpoint) {
        return endpoint != null && matchesHostAndQuery(endpoint) && matchesPortSchemePath(endpoint);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }


    public void setPort(String port) {
        this.port = port;
    }


    public void setQuery(String query) {
        this.query = query;
    }

    public void setHost(String host) {
        this.host = host;
    }


    public ServerEndpoint(String host, String port, String scheme, String path, String query) {
        this.host = host;
        this.port = port;
        this.scheme = scheme;
        this.path = path;
        this.query = query;
    }

    /**
     * Copies the five references; strings are immutable, so the copy stays independent of the
     * source.
     */
    public ServerEndpoint(ServerEndpoint copyEndpoint) {
        this.host = copyEndpoint.host;
        this.port = copyEndpoint.port;
        this.scheme = copyEndpoint.scheme;
        this.path = copyEndpoint.path;
        this.query = copyEndpoint.query;
    }
}
