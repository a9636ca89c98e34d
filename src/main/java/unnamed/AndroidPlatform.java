/*
 * Plugs Android TLS handling into OkHttp's Platform through a list of socket adapters that is
 * filtered once, when the object is built. configureTlsExtensions and getSelectedProtocol both
 * pick the first adapter in that list whose matchesSocket accepts the socket, so list order sets
 * priority. Certificate chain cleaning prefers a trust-root-index cleaner and falls back to the
 * base Platform. Cleartext checks go to Android's NetworkSecurityPolicy. The Companion only
 * creates an instance on Android at API level 29 or higher.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.internal.platform.Platform;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidPlatform extends Platform {
   public static final Companion Companion = new Companion(null);
   /**
    * Evaluated once, when the class loads. It is false off Android and on API levels below 29,
    * which makes createPlatform return null.
    */
   private static final boolean isTlsSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
   /**
    * Holds only the adapters that reported isSupported when constructed, in their construction
    * order. The list is never changed afterwards.
    */
   private final List<SocketAlpnAdapter> socketAdapters;

   @Override
   public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
      Intrinsics.checkNotNullParameter(trustManager, "trustManager");
      // buildIfSupported can return null for this trust manager. In that case the base Platform's
      // cleaner is used instead.
      CertificateChainCleaner cleaner = TrustRootIndexFactory.Companion.buildIfSupported(trustManager);
      return cleaner != null ? cleaner : super.buildCertificateChainCleaner(trustManager);
   }

   @Override
   public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      Intrinsics.checkNotNullParameter(protocols, "protocols");
      // Linear search for the first adapter that matches the socket. If none matches, candidate
      // stays null and the socket is left unconfigured, with no error.
      Iterator iterator = this.socketAdapters.iterator();

      Object candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
      } while(!((SocketAlpnAdapter)candidate).matchesSocket(sslSocket));

      SocketAlpnAdapter adapter = (SocketAlpnAdapter)candidate;
      if (adapter != null) {
         adapter.configureTlsExtensions(sslSocket, hostname, protocols);
      }

   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      Iterator iterator = this.socketAdapters.iterator();

      Object candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
      } while(!((SocketAlpnAdapter)candidate).matchesSocket(sslSocket));

      SocketAlpnAdapter adapter = (SocketAlpnAdapter)candidate;
      // Returns null when no adapter claims the socket, the same as when the matching adapter
      // reports no negotiated protocol.
      return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
   }

   @Override
   public boolean isCleartextTrafficPermitted(String hostname) {
      Intrinsics.checkNotNullParameter(hostname, "hostname");
      return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
   }

   public AndroidPlatform() {
      // listOfNotNull drops the TLS adapter when buildIfSupported returns null. The three
      // delegating providers are always present, and this listing order decides which adapter wins
      // when several match a socket.
      Iterable adapters = (Iterable)CollectionsKt.listOfNotNull(new SocketAlpnAdapter[]{TlsSocketAdapter.Companion.buildIfSupported(), new DelegatingSocketProvider(SecurityProviders.Companion.getFactory()), new DelegatingSocketProvider(SocketAdapterFactory.Companion.getFactory()), new DelegatingSocketProvider(AndroidSocketAdapterFactory.Companion.getFactory())});
      ArrayList<SocketAlpnAdapter> supported = new ArrayList<>();

      for (Object adapter : adapters) {
         // 只保留当前环境支持的适配器
         if (((SocketAlpnAdapter)adapter).isSupported()) {
            supported.add((SocketAlpnAdapter)adapter);
         }
      }

      this.socketAdapters = supported;
   }

   public static final class Companion {
      public boolean isAvailable() {
         return AndroidPlatform.isTlsSupported;
      }

      public Platform createPlatform() {
         // Gives null rather than throwing when isAvailable is false, for example on API level 28.
         return this.isAvailable() ? (Platform)(new AndroidPlatform()) : (Platform)null;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
