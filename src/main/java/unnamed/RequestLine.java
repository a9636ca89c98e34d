package unnamed;

import java.net.Proxy;
import okhttp3.HttpUrl;
import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;

public final class RequestLine {
   public static final RequestLine INSTANCE = new RequestLine();

   public final String get(Request request, Proxy.Type proxyType) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(proxyType, "proxyType");
      StringBuilder builder = new StringBuilder();
      builder.append(request.method());
      builder.append(' ');
      if (this.shouldUseAbsoluteUrl(request, proxyType)) {
         builder.append(request.url());
      } else {
         builder.append(this.requestPath(request.url()));
      }

      builder.append(" HTTP/1.1");
      String line = builder.toString();
      Intrinsics.checkNotNullExpressionValue(line, "StringBuilder().apply(builderAction).toString()");
      return line;
   }

   private final boolean shouldUseAbsoluteUrl(Request request, Proxy.Type proxyType) {
      return !request.isHttps() && proxyType == Proxy.Type.HTTP;
   }

   public final String requestPath(HttpUrl url) {
      Intrinsics.checkNotNullParameter(url, "url");
      String path = url.encodedPath();
      String query = url.encodedQuery();
      // A null query adds nothing, but an empty query still adds the '?' separator.
      if (query != null) {
         path = path + '?' + query;
      }

      return path;
   }

   private RequestLine() {
   }
}
