/*
 * Holds, per header name, a list of value factories and turns them into plain header strings only
 * when getHeaders is first called. The result is cached behind double-checked locking on a
 * volatile field, so each factory is asked for its value once per instance. equals and hashCode
 * compare the factory map, not the built strings. The nested Builder supplies a default User-Agent
 * taken from the "http.agent" system property, with control and non-ASCII characters replaced by
 * '?'.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link HeaderProvider} that joins the values of each header lazily on first access.
 */
public final class LazyHeaders implements HeaderProvider {
    /**
     * Maps each header name to a List of HeaderValueFactory; it is the source for both the lazy
     * build and equality.
     */
    private final Map headers;
    /**
     * Stays null until the first getHeaders call fills it; volatile so other threads see the fully
     * built map once it is assigned.
     */
    private volatile Map headersCache;

    /**
     * Factory that always yields the string it was constructed with.
     */
    static final class StringHeaderFactory implements HeaderValueFactory {
        private final String value;

        StringHeaderFactory(@NonNull String value) {
            this.value = value;
        }

        @Override
        public String buildHeader() {
            return value;
        }

        /**
         * Compares by value, so two LazyHeaders built from equal constant strings are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof StringHeaderFactory) {
                StringHeaderFactory other = (StringHeaderFactory) o;
                return value.equals(other.value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "StringHeaderFactory{" +
                    "value='" + value + '\'' +
                    '}';
        }
    }

    LazyHeaders(Map<String, List<HeaderValueFactory>> map) {
        // Wrapped read-only, so neither getHeaders nor equals can change the map.
        this.headers = Collections.unmodifiableMap(map);
    }

    /**
     * Skips null or empty values and puts a comma between the rest; for example, factories
     * yielding "a", "", "b" give "a,b", and an empty list gives "".
     */
    private String joinValues(List list) {
        StringBuilder expectedValue = new StringBuilder();
        for (int i = 0, size = list.size(); i < size; i++) {
            String value = ((HeaderValueFactory) list.get(i)).buildHeader();
            if (!TextUtils.isEmpty(value)) {
                if (expectedValue.length() > 0) {
                    expectedValue.append(',');
                }
                expectedValue.append(value);
            }
        }
        return expectedValue.toString();
    }

    private Map buildHeaderMap() {
        Map map = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            String values = joinValues((List) entry.getValue());
            // A name whose values all come out empty is left out entirely, rather than mapped to
            // "".
            if (!TextUtils.isEmpty(values)) {
                map.put(entry.getKey(), values);
            }
        }
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public Map getHeaders() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from building the map twice.
        if (headersCache == null) {
            synchronized (this) {
                if (headersCache == null) {
                    headersCache = Collections.unmodifiableMap(buildHeaderMap());
                }
            }
        }
        return headersCache;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{" +
                "headers=" + headers +
                '}';
    }

    /**
     * Builds {@link LazyHeaders}, by default with a sanitized User-Agent header.
     */
    public static final class Builder {

        /**
         * Must be declared before DEFAULT_HEADERS, because static fields initialise in textual
         * order and getDefaultHeaders reads this value; swapped, it would see null and add no
         * User-Agent.
         */
        private static final String DEFAULT_USER_AGENT = getSanitizedUserAgent();

        private static final Map DEFAULT_HEADERS = getDefaultHeaders();

        private boolean copyOnWrite = true;
        private Map headers = DEFAULT_HEADERS;
        private boolean useDefaultUserAgent = true;

        @Nullable
        static String getSanitizedUserAgent() {
            String defaultUserAgent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(defaultUserAgent)) {
                int length = defaultUserAgent.length();
                StringBuilder sb = new StringBuilder(defaultUserAgent.length());
                for (int i = 0; i < length; i++) {
                    char c = defaultUserAgent.charAt(i);
                    // Keeps characters from space up to '~' plus tab and turns anything else into
                    // '?'; for example, "Agent\n" becomes "Agent?".
                    if ((c > '\u001f' || c == '\t') && c < '\u007f') {
                        sb.append(c);
                    } else {
                        sb.append('?');
                    }
                }
                defaultUserAgent = sb.toString();
            }

            return defaultUserAgent;
        }

        private static Map getDefaultHeaders() {
            Map result = new HashMap(2);
            // With no usable agent string the defaults map is empty, so the built headers carry no
            // User-Agent.
            if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
                result.put("User-Agent", Collections.singletonList(new StringHeaderFactory(DEFAULT_USER_AGENT)));
            }
            // Read-only because this one map is shared as the starting headers of every Builder.
            return Collections.unmodifiableMap(result);
        }

        public LazyHeaders build() {
            copyOnWrite = true;
            // The Builder's current map is passed straight to the new LazyHeaders, which keeps
            // only a read-only view of it.
            return new LazyHeaders(headers);
        }
    }
}
