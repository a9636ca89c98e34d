/*
 * Contract for setting and reading an SSLSocket's negotiated application protocols, with checks
 * for whether an implementation applies and is supported.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAlpnAdapter {
  public abstract boolean isApplicable(SSLSocket socket);

  public abstract String getSelectedProtocol(SSLSocket socket);

  public abstract void setProtocols(SSLSocket socket, String name, List protocols);

  public abstract boolean isSupported();
}
