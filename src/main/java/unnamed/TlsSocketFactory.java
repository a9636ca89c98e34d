/*
 * Supplies TLS sockets from a TLSv1.2 SSLContext initialised with the given trust manager,
 * wrapping that context's factory as a delegate. Each host-name createSocket overload delegates,
 * then applies the shared enabledProtocols list to the resulting SSLSocket. Both InetAddress
 * overloads throw SecurityException instead.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {
    public static final String TAG = "wa6";
    /**
     * Shared by all instances; while it is null, sockets keep the delegate's default protocols.
     */
    static String[] enabledProtocols;
    
    
    private javax.net.ssl.SSLSocketFactory delegate;
    
    
    /**
     * Returned as is, not copied, by both cipher-suite getters.
     */
    static String[] cipherSuites;
    
    /**
     * Uses the strong SecureRandom from API 26 on and SHA1PRNG before that; if the lookup fails,
     * the plain SecureRandom created first is kept. A null trust manager passes null to init, so
     * the context falls back to the platform's default trust managers. Any failure creating or
     * initialising the context becomes an AssertionError.
     */
    public TlsSocketFactory(X509TrustManager trustManager) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLSv1.2");
            SecureRandom secureRandom = new SecureRandom();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    secureRandom = SecureRandom.getInstanceStrong();
                } else {
                    secureRandom = SecureRandom.getInstance("SHA1PRNG");
                }
            } catch (NoSuchAlgorithmException e) {
                ErrorLogHelper.logWarning(TAG," NoSuchAlgorithmException use default");
            }
            
            sslContext.init(null, 
                    null != trustManager ? new X509TrustManager[] {trustManager} : null,
                    secureRandom);
            this.delegate = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new AssertionError();
        }
    }
    
    private void applyProtocols(SSLSocket socket) {
        if (null != enabledProtocols)
            socket.setEnabledProtocols(enabledProtocols);
    }
    
    /**
     * Layers TLS over the existing socket s; with autoClose true, closing the TLS socket also
     * closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket resultSocket = delegate.createSocket(s, host, port, autoClose);
        if (resultSocket instanceof SSLSocket) {
            applyProtocols((SSLSocket)resultSocket);
        }
        return resultSocket;
    }
    
    @Override
    public String[] getDefaultCipherSuites() {
        return cipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return cipherSuites;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket resultSocket = delegate.createSocket(host, port);
        if (resultSocket instanceof SSLSocket) {
            applyProtocols((SSLSocket) resultSocket);
        }
        return resultSocket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket resultSocket = delegate.createSocket(host, port, localHost, localPort);
        if (resultSocket instanceof SSLSocket) {
            applyProtocols((SSLSocket) resultSocket);
        }
        return resultSocket;
    }

    /**
     * Both InetAddress overloads refuse with SecurityException, so callers must connect by host
     * name.
     */
    @Override
    public Socket createSocket(InetAddress host, int port) {
        throw new SecurityException();
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
        throw new SecurityException();
    }

	

}
