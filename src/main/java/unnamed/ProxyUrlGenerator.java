/*
 * Rewrites URLs so their host and port point at an access proxy address reported by the native
 * SDK, picking a proxy type for each URL. Loading the class builds domainTypeMap, which maps each
 * AccessAddrType to host names from the proxyDomainType.json asset, then appends IPs from
 * sdkDomainIp.json to the list that holds their domain. generateProxyUrl finds the type whose list
 * contains the URL's host, falls back to the login server address and to OBS-like hosts, and calls
 * the per-type generator. That generator asks the SDK for the network mode of its type and changes
 * the URL only in inner access mode with a usable address; blank input yields an empty result,
 * while other cases and failures yield the source URL unchanged inside a GenerateProxyResult.
 * injectCustomServerAddress and matchesHost lock on INSTANCE to share the host lists.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.huawei.conflogic.SdkDomainIp;
import com.huawei.hwmbiz.GenerateProxyResult;
import com.huawei.hwmbiz.ProxyDomainType;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AccessAddrType;
import com.huawei.hwmsdk.enums.NetworkAccessType;
import com.huawei.hwmsdk.model.result.NetWorkModeInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * proxy扩展，用于判断 ProxyUrl是否需要拼接
 *
 */
public final class ProxyUrlGenerator {
    /**
     * Must stay declared above the static block: static initializers run in textual order, and the
     * block calls initDomainTypes on INSTANCE, which would otherwise still be null.
     */
    public static final ProxyUrlGenerator INSTANCE = new ProxyUrlGenerator();

    /**
     * Filled once at class load. The lists it holds are later searched by matchesHost and grown by
     * injectCustomServerAddress, and both do so under the INSTANCE lock.
     */
    private static final HashMap<AccessAddrType, List<String>> domainTypeMap;

    static {
        HashMap<AccessAddrType, List<String>> hashMap = new HashMap();
        // initDomainTypes catches every exception, so an absent or malformed asset leaves the map
        // partly or wholly empty instead of failing class initialization.
        INSTANCE.initDomainTypes(hashMap);
        domainTypeMap = hashMap;
    }


    private final boolean isValidHostPort(List<String> list) {
        if (list == null) {
            return false;
        } else if (list.size() != 2) {
            return false;
        } else if (list.get(0) == null || StringsKt.isBlank(list.get(0))) {
            return false;
        } else if (list.get(1) == null || StringsKt.isBlank(list.get(1))) {
            return false;
        } else {
            return StringsKt.toIntOrNull(list.get(1)) != null;
        }
    }

    /**
     * Holds the INSTANCE monitor, the same one injectCustomServerAddress takes, so the search
     * never overlaps an insertion into a host list. Matching is exact on the whole host string.
     */
    private final boolean matchesHost(Map.Entry<AccessAddrType, List<String>> entry, URI uri) {
        synchronized (this) {
            return entry.getValue().contains(uri.getHost());
        }
    }


    /**
     * Each public per-type generator sets the type and defers to generateProxyForType, skipping
     * the host lookup that generateProxyUrl does.
     */
    public static final GenerateProxyResult generateGlobalProxy(String input) {
        return INSTANCE.generateProxyForType(input, AccessAddrType.GLOBAL_PROXY);
    }

    public static final GenerateProxyResult generateHttpProxy(String input) {
        return INSTANCE.generateProxyForType(input, AccessAddrType.HTTP_PROXY);
    }

    public static final GenerateProxyResult generateImProxy(String input) {
        return INSTANCE.generateProxyForType(input, AccessAddrType.IM_PROXY);
    }

    public static final GenerateProxyResult generateObsProxy(String input) {
        return INSTANCE.generateProxyForType(input, AccessAddrType.OBS_PROXY);
    }

    public static final GenerateProxyResult generateProxyUrl(String src) {
        // Null or blank input gives an empty result rather than the input.
        if (src == null || StringsKt.isBlank(src)) {
            return new GenerateProxyResult("");
        } else {
            try {
                URI uri = new URI(src);
                String uriHost = uri.getHost();
                // URIs without a host, such as a relative path or a mailto link, are returned
                // unchanged.
                if (uriHost == null || StringsKt.isBlank(uriHost)) {
                    return new GenerateProxyResult(src);
                }
                // Finds the first map entry whose host list contains this host. HashMap iteration
                // order is unspecified, so a host listed under two types may match either one.
                Iterable iterable = domainTypeMap.entrySet();
                Intrinsics.checkNotNullExpressionValue(iterable, "<get-entries>(...)");
                Object found;
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    Map.Entry entry = (Map.Entry) found;
                    ProxyUrlGenerator proxyUrlGenerator = INSTANCE;
                    Intrinsics.checkNotNull(entry);
                    if (proxyUrlGenerator.matchesHost(entry, uri)) {
                        break;
                    }
                }
                Map.Entry entry2 = (Map.Entry) found;
                if (entry2 != null) {
                    GenerateProxyResult result;
                    // The matched type selects its generator; every path of generateProxyForType
                    // builds a new result, so a match returns from here.
                    switch ((AccessAddrType) entry2.getKey()) {
                        case GLOBAL_PROXY:
                            result = generateGlobalProxy(src);
                            break;
                        case REGION_PROXY:
                            result = generateRegionProxy(src);
                            break;
                        case IM_PROXY:
                            result = generateImProxy(src);
                            break;
                        case HTTP_PROXY:
                            result = generateHttpProxy(src);
                            break;
                        case OBS_PROXY:
                            result = generateObsProxy(src);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    if (result != null) {
                        return result;
                    }
                }
                // No listed type matched, so a host equal to the saved login server address is
                // sent through the global proxy.
                String host = uri.getHost();
                String serverAddress;
                LoginSetting loginSet;
                LoginSettingCache loginSettingCache = LoginSettingCache.getInstance(AppContextUtils.getApplication());
                // serverAddress stays null when the cache or its setting is absent;
                // host.equals(null) is false, so the check falls through.
                if (loginSettingCache != null && (loginSet = loginSettingCache.getLoginSetting()) != null) {
                    serverAddress = loginSet.getServerAddress();
                } else {
                    serverAddress = null;
                }
                if (host.equals(serverAddress)) {
                    return generateGlobalProxy(src);
                }
                // A case-sensitive substring test: a host such as bucket.obs.com takes the OBS
                // proxy, but BUCKET.OBS.COM does not.
                if (StringsKt.contains(uri.getHost(), "obs.cn", false)
                        || StringsKt.contains(uri.getHost(), "obs.com", false)) {
                    return generateObsProxy(src);
                }
                GenerateProxyResult generateProxyResult = new GenerateProxyResult(src);
                // isDebugLogging returns false, so the masked log line below is the one that runs.
                if (INSTANCE.isDebugLogging()) {
                    ErrorLogHelper.logError("ProxyExtensions", " generateProxyUrl type not found src : " + generateProxyResult + " ");
                    return generateProxyResult;
                }
                ErrorLogHelper.logError("ProxyExtensions", " generateProxyUrl type not found src : " + StringHelper.maskUrl(generateProxyResult.getResult()) + " , type : " + generateProxyResult.getType() + " ");
                return generateProxyResult;
            } catch (URISyntaxException e) {
                if (INSTANCE.isDebugLogging()) {
                    ErrorLogHelper.logWarning("ProxyExtensions", " generateProxyUrl with valid src : " + src + " ");
                } else {
                    ErrorLogHelper.logError("ProxyExtensions", " generateProxyUrl with valid src : " + StringHelper.maskUrl(src) + " ");
                }
                return new GenerateProxyResult(src);
            } catch (Exception e) {
                ErrorLogHelper.logWarning("ProxyExtensions", " generateProxyUrl error : " + e + " ");
                return new GenerateProxyResult(src);
            }
        }
    }

    private final GenerateProxyResult generateProxyForType(String src, AccessAddrType accessAddrType) {
        // Blank input gives an empty result and a warning; as in generateProxyUrl, parse failures
        // and other failures give the source back unchanged.
        if (src == null || StringsKt.isBlank(src)) {
            ErrorLogHelper.logWarning("ProxyExtensions", " generateProxyUrl url is empty ");
            return new GenerateProxyResult("");
        } else {
            try {
                return buildProxyUri(new URI(src), accessAddrType);
            } catch (URISyntaxException e) {
                if (isDebugLogging()) {
                    ErrorLogHelper.logWarning("ProxyExtensions", " generateProxyUrl with valid src : " + src + " ");
                } else {
                    ErrorLogHelper.logWarning("ProxyExtensions", " generateProxyUrl with valid src : " + StringHelper.maskUrl(src) + " ");
                }
                return new GenerateProxyResult(src);
            } catch (Exception e) {
                ErrorLogHelper.logWarning("ProxyExtensions", " generateProxyUrl error : " + e + " ");
                return new GenerateProxyResult(src);
            }
        }
    }

    private final GenerateProxyResult buildProxyUri(URI uri, AccessAddrType accessAddrType) throws URISyntaxException {
        if (uri == null) {
            return new GenerateProxyResult("");
        } else {
            // The SDK is asked afresh on every call, so a change of network mode applies to the
            // next URL without reloading anything.
            NetWorkModeInfo networkModeInfo = NativeSDK.getNetworkApi().getNetworkModeInfo(accessAddrType);
            GenerateProxyResult generateProxyResult;
            String accessHost;
            String accessAddr;
            if (networkModeInfo == null) {
                // With no mode info for this type, the URL is kept and the type is logged.
                generateProxyResult = new GenerateProxyResult(uri.toString());
                ErrorLogHelper.logWarning("ProxyExtensions", " generateProxyUrl networkMode is null , type : " + accessAddrType);
                return generateProxyResult;
            }
            // Only ACCESS_TYPE_INNER rewrites the URL. Any other access type returns it unchanged,
            // with no proxy type attached.
            if (networkModeInfo.getAccessType() != NetworkAccessType.ACCESS_TYPE_INNER) {
                accessHost = uri.toString();
                return new GenerateProxyResult(accessHost);
            }

            if (networkModeInfo.getAccessAddr() != null && !StringsKt.isBlank(networkModeInfo.getAccessAddr())) {
                String addr = networkModeInfo.getAccessAddr();
                NetworkAccessType accessType = networkModeInfo.getAccessType();
                ErrorLogHelper.logError("ProxyExtensions", " generateProxyUrl start , accessAddr : " + addr + " , type : " + accessAddrType + " , accessType : " + accessType);
                accessHost = extractProxyHost(networkModeInfo.getAccessAddr());
                Integer accessPort = extractProxyPort(networkModeInfo.getAccessAddr());
                if (StringsKt.isBlank(accessHost) || accessPort == null) {
                    generateProxyResult = !StringsKt.isBlank(accessHost) ? new GenerateProxyResult((new URI(uri.getScheme(), uri.getUserInfo(), accessHost, -1, uri.getPath(), uri.getQuery(), uri.getFragment())).toString(), accessAddrType) : new GenerateProxyResult(uri.toString());
                    if (StringsKt.isBlank(accessHost)) {
                        ErrorLogHelper.logWarning("ProxyExtensions", " generateProxyUrl accessHost and accessPort is invalid : " + networkModeInfo.getAccessAddr() + " ");
                    }
                } else {
                    // Scheme, user info, path, query and fragment are kept. The seven-argument URI
                    // constructor quotes any characters that are illegal in each component, and
                    // the result records the proxy type.
                    generateProxyResult = new GenerateProxyResult((new URI(uri.getScheme(), uri.getUserInfo(), accessHost, accessPort, uri.getPath(), uri.getQuery(), uri.getFragment())).toString(), accessAddrType);
                }
                String maskUrl;
                AccessAddrType type;
                if (INSTANCE.isDebugLogging()) {
                    accessAddr = networkModeInfo.getAccessAddr();
                    ErrorLogHelper.logError("ProxyExtensions", " generateProxyUrl finished , src : " + uri + " , dst : " + generateProxyResult + " , proxy : " + accessAddr);
                } else {
                    accessHost = StringHelper.maskUrl(uri.toString());
                    maskUrl = StringHelper.maskUrl(generateProxyResult.getResult());
                    type = generateProxyResult.getType();
                    accessAddr = networkModeInfo.getAccessAddr();
                    ErrorLogHelper.logError("ProxyExtensions", " generateProxyUrl finished , src : " + accessHost + " , dst : " + maskUrl + " , type : " + type + " , proxy : " + accessAddr);
                }
                return generateProxyResult;
            } else {
                // Inner mode with an empty address gives nothing to point at, so the URL is kept
                // and a warning is logged.
                generateProxyResult = new GenerateProxyResult(uri.toString());
                NetworkAccessType accessType = networkModeInfo.getAccessType();
                ErrorLogHelper.logWarning("ProxyExtensions", " generateProxyUrl VPN is on but address is empty , type : " + accessAddrType + " , accessType : " + accessType);
                return generateProxyResult;
            }
        }
    }

    public static final GenerateProxyResult generateRegionProxy(String input) {
        return INSTANCE.generateProxyForType(input, AccessAddrType.REGION_PROXY);
    }


    /**
     * Returns the part before the colon only when the split gives exactly two parts: "a:b:c" and
     * "host" come back whole, and null gives an empty string.
     */
    private final String extractProxyHost(String accessAddr) {
        if (accessAddr == null) {
            return "";
        } else {
            List list = StringsKt.split(accessAddr, new String[]{":"}, false, 0);
            return list.size() == 2 ? (String) list.get(0) : accessAddr;
        }
    }

    /**
     * Gives a port only for a valid host:port pair, so "h:8080" gives 8080, while "h", "h:x" and
     * ":8080" give null.
     */
    private final Integer extractProxyPort(String accessAddr) {
        if (accessAddr == null) {
            return null;
        } else {
            List list = StringsKt.split(accessAddr, new String[]{":"}, false, 0);
            return isValidHostPort(list) ? Integer.parseInt((String) list.get(1)) : null;
        }
    }

    /**
     * Order matters: loadSdkDomainIps adds IPs to lists that loadProxyDomainTypes has already put
     * in the map. An exception in the first load skips the second, and the success log then does
     * not run.
     */
    private final void initDomainTypes(Map<AccessAddrType, List<String>> map) {
        try {
            loadProxyDomainTypes(map);
            loadSdkDomainIps(map);
            ErrorLogHelper.logError("ProxyExtensions", " initDomainTypesMap success : " + map + " ");
        } catch (FileNotFoundException e) {
            ErrorLogHelper.logWarning("ProxyExtensions", " init error : proxyDomainType.json or sdkCommonConfig.json not found ");
        } catch (IOException e) {
            ErrorLogHelper.logWarning("ProxyExtensions", " init error : read proxyDomainType.json or sdkCommonConfig.json error ");
        } catch (Exception e) {
            ErrorLogHelper.logWarning("ProxyExtensions", " init error : " + e + " ");
        }
    }

    /**
     * Counts keys, not hosts: true once every AccessAddrType has an entry, even one with an empty
     * list, and false after a failed or partial load.
     */
    public static final boolean isDomainTypesLoaded() {
        return domainTypeMap.size() == AccessAddrType.values().length;
    }

    /**
     * Null or blank addresses are ignored, and so is the whole call when no GLOBAL_PROXY list was
     * loaded. A new address is added once, and a repeat call adds nothing.
     */
    public static final void injectCustomServerAddress(String serverAddress) {
        if (serverAddress == null) {
            return;
        }
        if (!StringsKt.isBlank(serverAddress)) {
            ProxyUrlGenerator instance = INSTANCE;
            synchronized (instance) {
                List list = domainTypeMap.get(AccessAddrType.GLOBAL_PROXY);
                if (list == null) {
                    return;
                }
                Intrinsics.checkNotNull(list);
                if (!list.contains(serverAddress)) {
                    ErrorLogHelper.logError("ProxyExtensions", " injectCustomServerAddress " + (instance.isDebugLogging() ? serverAddress : ActivityNavigator.mask(serverAddress)) + " ");
                    // Index 0 puts it ahead of the hosts loaded from the asset; matchesHost uses
                    // contains, so the position does not change which type matches.
                    list.add(0, serverAddress);
                }
            }
        }
    }

    /**
     * Reads proxyDomainType.json from the app assets and puts each entry's host list under its
     * AccessAddrType. A null context, resources or asset manager skips the load without any log,
     * while an absent file makes open throw FileNotFoundException.
     */
    private final void loadProxyDomainTypes(Map<AccessAddrType, List<String>> map) throws IOException {
        Context appCtx = AppContextUtils.getContext();
        if (appCtx != null) {
            Resources res = appCtx.getResources();
            if (res != null) {
                AssetManager assMan = res.getAssets();
                if (assMan != null) {
                    InputStream inputStream = assMan.open("proxyDomainType.json");
                    if (inputStream != null) {
                        try {
                            ProxyDomainType proxyDomainType = (ProxyDomainType) GsonUtils.fromJson(new InputStreamReader(inputStream, StandardCharsets.UTF_8), ProxyDomainType.class);
                            if (proxyDomainType != null) {
                                List domainTypes = proxyDomainType.getDomainTypes();
                                boolean isEmpty = true;
                                if (domainTypes != null) {
                                    if (!domainTypes.isEmpty()) {
                                        isEmpty = false;
                                    }
                                }

                                if (!isEmpty) {
                                    List domains = proxyDomainType.getDomainTypes();
                                    Intrinsics.checkNotNullExpressionValue(domains, "getDomainTypes(...)");
                                    Iterator proxyIt = domains.iterator();

                                    while (proxyIt.hasNext()) {
                                        ProxyDomainType.DomainTypesDTO dto = (ProxyDomainType.DomainTypesDTO) proxyIt.next();
                                        // If enumOf returned null, the Kotlin not-null check would
                                        // throw and end the load for every later entry.
                                        AccessAddrType type = AccessAddrType.enumOf(dto.getType());
                                        Intrinsics.checkNotNullExpressionValue(type, "enumOf(...)");
                                        List hosts = dto.getHosts();
                                        Intrinsics.checkNotNullExpressionValue(hosts, "getHosts(...)");
                                        // The parsed list object itself is stored, so later
                                        // appends by loadSdkDomainIps and
                                        // injectCustomServerAddress change this same list. A
                                        // repeated type replaces the earlier entry.
                                        map.put(type, hosts);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Rethrows the failure once closeWithSuppressed has received it in
                            // finally; the success path closes the stream below with a null cause.
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeWithSuppressed(inputStream, e);
                            }
                        }

                        CloseableUtils.closeWithSuppressed(inputStream, (Throwable) null);
                    }

                }
            }
        }
    }


    /**
     * Reads sdkDomainIp.json, splits each domain's fixIp value into IPs, and adds them to
     * whichever type already lists that domain. A null context, resources or asset manager skips
     * the load, as in loadProxyDomainTypes.
     */
    private final void loadSdkDomainIps(Map<AccessAddrType, List<String>> map) throws IOException {
        Context appCtx = AppContextUtils.getContext();
        if (appCtx != null) {
            Resources res = appCtx.getResources();
            if (res != null) {
                AssetManager assMan = res.getAssets();
                if (assMan != null) {
                    InputStream inputStream = assMan.open("sdkDomainIp.json");
                    if (inputStream != null) {
                        try {
                            SdkDomainIp sdkDomainIp = (SdkDomainIp) GsonUtils.fromJson(new InputStreamReader(inputStream, StandardCharsets.UTF_8), SdkDomainIp.class);
                            if (sdkDomainIp != null) {
                                List domains = sdkDomainIp.getDomains();
                                boolean isEmpty = true;
                                if (domains != null) {
                                    if (!domains.isEmpty()) {
                                        isEmpty = false;
                                    }
                                }

                                if (!isEmpty) {
                                    List domainIps = sdkDomainIp.getDomains();
                                    Intrinsics.checkNotNullExpressionValue(domainIps, "getDomains(...)");
                                    Iterable domainIpIt = (Iterable) domainIps;
                                    // LinkedHashMap keeps the asset's domain order. Its capacity
                                    // is derived from the domain count but is never less than 16.
                                    int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(domainIpIt, 10));
                                    Map sdkDomainIpsMap = (Map) (new LinkedHashMap(RangesKt.coerceAtLeast(mapCapacity, 16)));

                                    // domain -> fixed IPs listed in the asset
                                    for (Object item : domainIpIt) {
                                        SdkDomainIp.DomainEntry domain = (SdkDomainIp.DomainEntry) item;
                                        String host = domain.getDomain();
                                        String fixIps = domain.getFixIp();
                                        List hosts;
                                        if (fixIps != null && !StringsKt.isBlank(fixIps)) {
                                            fixIps = domain.getFixIp();
                                            Intrinsics.checkNotNullExpressionValue(fixIps, "getFixIp(...)");
                                            hosts = CollectionsKt.toList((Iterable) StringsKt.split(fixIps, new String[]{";"}, false, 0));
                                        } else {
                                            hosts = CollectionsKt.emptyList();
                                        }
                                        Pair pair = TuplesKt.to(host, hosts);
                                        // A domain listed twice keeps only the IPs of its last
                                        // entry.
                                        sdkDomainIpsMap.put(pair.getFirst(), pair.getSecond());
                                    }

                                    // add the fixed IPs to the type whose hosts contain the domain
                                    for (Object element : sdkDomainIpsMap.entrySet()) {
                                        Map.Entry domainEntry = (Map.Entry) element;
                                        Iterator typeIt = map.entrySet().iterator();
                                        Object typeEntry;
                                        while (true) {
                                            if (!typeIt.hasNext()) {
                                                typeEntry = null;
                                                break;
                                            }
                                            typeEntry = typeIt.next();
                                            // The first type whose list holds the domain takes its
                                            // IPs, and a domain listed under no type is dropped.
                                            // Once added, the IPs match as hosts in
                                            // generateProxyUrl, so a URL addressed by IP gets the
                                            // same proxy type as its domain.
                                            if (((List) ((Map.Entry) typeEntry).getValue()).contains(domainEntry.getKey())) {
                                                break;
                                            }
                                        }
                                        Map.Entry matchingEntry = (Map.Entry) typeEntry;
                                        if (matchingEntry != null) {
                                            List value = (List) matchingEntry.getValue();
                                            if (value != null) {
                                                value.addAll((Collection) domainEntry.getValue());
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeWithSuppressed(inputStream, e);
                            }
                        }

                        CloseableUtils.closeWithSuppressed(inputStream, (Throwable) null);
                    }
                }
            }
        }
    }

    /**
     * Returns false, so every log line that checks it masks URLs through StringHelper.maskUrl or
     * ActivityNavigator.mask.
     */
    private final boolean isDebugLogging() {
        return false;
    }

    /**
     * Private, so INSTANCE is the only instance and the static methods all work through it.
     */
    private ProxyUrlGenerator() {
    }

}
