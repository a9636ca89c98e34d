/*
 * Declares adding single or mapped request parameters, plus an assembly flag.
 */
package unnamed;

import java.util.Map;

public interface RequestParams {
    DownloadRequest2 add(String name, Object value);

    DownloadRequest2 add(Map params);

    boolean isAssemblyEnabled();
}
