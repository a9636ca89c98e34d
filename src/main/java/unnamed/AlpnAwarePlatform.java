/*
 * Configures ALPN on SSLSockets through the standard SSLParameters API and reads back the
 * negotiated protocol. Support is computed once in the static initializer and exposed through
 * isSupported. PlatformFactory checks that flag, so createIfSupported returns an instance only
 * when ALPN is available and null otherwise.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public class AlpnAwarePlatform extends TlsPlatform
{

    /**
     * Shared factory; the null marker argument only routes to the private constructor.
     */
    public static final PlatformFactory factory = new PlatformFactory(null);
    private static final boolean alpnSupported;

    public static final class PlatformFactory
    {
        public PlatformFactory(DefaultConstructorMarker marker)
        {
            this();
        }

        public final AlpnAwarePlatform createIfSupported()
            {
                return isAvailable() ? new AlpnAwarePlatform() : null;
            }

        public final boolean isAvailable()
        {
            return AlpnAwarePlatform.isSupported();
        }

        private PlatformFactory()
        {
        }
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String str, List list)
    {
        ParameterChecks.checkNotNullParameter(sslSocket, "sslSocket");
        ParameterChecks.checkNotNullParameter(list, "protocols");
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        // Protocols pass through companion.encodeProtocols first and then become a String array
        // for setApplicationProtocols; the changed parameters take effect only once they are
        // written back on the next line.
        sslParameters.setApplicationProtocols((String[])((Collection)companion.encodeProtocols(list)).toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public String selectProtocol(SSLSocket sslSocket)
    {
        ParameterChecks.checkNotNullParameter(sslSocket, "sslSocket");

        String applicationProtocol;
        try
            {
                // Runtimes without ALPN throw UnsupportedOperationException here, and that is
                // reported as no protocol.
                applicationProtocol = sslSocket.getApplicationProtocol();
            } catch (UnsupportedOperationException unused)
        {
            return null;
        }

        // Null and the empty string both collapse to null, so callers see a single value for "no
        // protocol".
        if (applicationProtocol != null && !ParameterChecks.areEqual(applicationProtocol, ""))
            {
                return applicationProtocol;
            }

        return null;
    }

    public static final boolean isSupported()
    {
        return alpnSupported;
    }

    // Supported from Java 9, or wherever SSLSocket offers getApplicationProtocol
    static {
        Integer intVersion;
        // Example: "17" gives 17, so ALPN is supported, while "8" gives 8, so it is not; a missing
        // property or a null toIntOrNull result falls through to the reflection check.
        String javaVersion = System.getProperty("java.specification.version");
        if (javaVersion != null)
            {
                intVersion = StringConversions.toIntOrNull(javaVersion);
            } else
        {
            intVersion = null;
        }
        boolean supported = true;
        if (intVersion != null)
            {
                if (intVersion.intValue() < 9)
                    {
                        supported = false;
                    }
            } else {
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
            } catch (NoSuchMethodException unused)
            {
                supported = false;
            }
        }

        alpnSupported = supported;
    }
}
