/*
 * Static helpers that turn maps, JSON text and files into request bodies or query strings, and
 * turn an ApiRequest into a Request. buildRequest picks the URL by HTTP method and copies over the
 * body, tag, cache control and headers. It then logs the URL path and adds a fresh request id plus
 * terminal version, app id, platform and device model headers. The file-based body builders share
 * guessMediaType and skip entries that are not existing regular files, and no state is kept
 * between calls.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.internal.http.HttpMethod;
import okhttp3.CacheControl;
import okhttp3.MultipartBody;

public class HttpRequestUtils {

    private static final String logTag = "f10";

    /**
     * Content type for every toJsonBody result, declaring the JSON text as UTF-8.
     */
    private static final MediaType jsonMediaType = MediaType.parse("application/json;charset=utf-8");

    /**
     * 将map数据转换为form表单格式
     *
     * @param params 请求数据
     * @return request body
     */
    public static MediaBody toFormBody(Map params) {
        // Each entry becomes one form field from toString of its key and value, in the map's
        // iteration order; a null map, key or value throws NullPointerException instead of being
        // skipped.
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            builder.add(entry.getKey().toString(), entry.getValue().toString());
        }
        return builder.build();
    }

    /**
     * 将map数据转换为multipart格式
     *
     * @param params 请求数据
     * @return request body
     */
    public static MediaBody toMultipartBody(Map params, List<KeyedFile> keyedFiles) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM);

        // params and keyedFiles may each be null; a null one simply contributes no parts.
        if (params != null) {
            Iterator<Map.Entry> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = iterator.next();
                builder.addFormDataPart(entry.getKey().toString(), entry.getValue().toString());
            }
        }

        if (keyedFiles != null) {
            for (KeyedFile keyedFile : keyedFiles) {
                // Missing files and directories are skipped, so there can be fewer parts than
                // files. getKey names the part, getValue is passed as the second argument, and the
                // content type is guessed from getName, e.g. report.pdf gives application/pdf.
                if (keyedFile.exists() && keyedFile.isFile()) {
                    MediaBody fileBody = MediaBody.fromFile(guessMediaType(keyedFile.getName()), keyedFile);
                    builder.addFilePart(keyedFile.getKey(), keyedFile.getValue(), fileBody);
                }
            }
        }

        return builder.build();
    }

    /**
     * 将普通json对象转换为json格式
     *
     * @param jsonString json字符串
     * @return request body
     */
    public static MediaBody toJsonBody(String jsonString) {
        return MediaBody.fromString(jsonMediaType, jsonString);
    }

    /**
     * 构建HttpRequest
     *
     * @param apiReq 请求
     * @return Request 已构造后的请求
     */
    public static Request buildRequest(ApiRequest apiReq) {
        Request.Builder builder;

        // GET and HEAD take getUrl while every other method takes getSimpleUrl; the body from
        // getRequestBody is passed for all methods alike.
        HttpMethod method = apiReq.getMethod();
        String url;
        if (method == HttpMethod.GET || method == HttpMethod.HEAD) {
            url = apiReq.getUrl();
        } else {
            url = apiReq.getSimpleUrl();
        }

        builder = new Request.Builder()
                .url(url)
                .tag(apiReq.getTag())
                .method(method.name(), apiReq.getRequestBody());

        // add cache control
        CacheControl cacheControl = apiReq.getCacheControl();
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        // add request headers
        Headers headers = apiReq.getHeaders();
        if (headers != null) {
            builder.headers(headers);
        }

        // request path for logging
        String path = url;
        try {
            URL urlObj = new URL(url);
            path = urlObj.getPath();
        } catch (MalformedURLException e) {
            ErrorLogHelper.logWarning(logTag, "[buildRequest]: " + e.toString());
        }
        // add x-request-id
        final String requestId = UUID.randomUUID()
                .toString()
                .trim()
                .replaceAll("-", "");
        // The id above is a random UUID with its dashes removed, giving 32 hex characters, e.g.
        // 550e8400-e29b-41d4-a716-446655440000 becomes 550e8400e29b41d4a716446655440000; the same
        // value is logged and sent as x-request-id, so a log line can be matched to its request.
        String terminalVersion = UtReporter.getTerminalVersion();
        String terminalAppId = UtReporter.getTerminalAppId();
        String terminalPlatform = UtReporter.getTerminalPlatform();
        String terminalDeviceModel = Build.MODEL;
        ErrorLogHelper.logError(
                "HTTPModule",
                "[request] path: " + path +
                        "; x-request-id: " + requestId +
                        "; x-request-version: " + terminalVersion +
                        "; x-request-appid: " + terminalAppId +
                        "; x-request-platform: " + terminalPlatform +
                        "; x-request-devicemodel: " + terminalDeviceModel
        );
        builder.addHeader("x-request-id", requestId);
        builder.addHeader("x-request-terminal-version", UtReporter.getTerminalVersion());
        builder.addHeader("x-request-terminal-appid", UtReporter.getTerminalAppId());
        builder.addHeader("x-request-terminal-platform", UtReporter.getTerminalPlatform());
        builder.addHeader("x-request-terminal-devicemodel",
                terminalDeviceModel);

        return builder.build();
    }

    /**
     * 根据上传文件构建字节流请求体
     *
     * @param params      请求数据（未使用）
     * @param keyedFiles  上传文件
     * @return 返回字节流请求体。
     */
    public static MediaBody toStreamRequestBody(Map params,
                                                          List<KeyedFile> keyedFiles) {
        // Returns null when keyedFiles is null, when no entry is an existing regular file, or when
        // opening the file throws an IOException, which is only logged.
        MediaBody streamRequestBody = null;
        if (keyedFiles == null) {
            return streamRequestBody;
        }
        try {
            // Only the first existing regular file is wrapped; break ends the loop, so later files
            // are not sent.
            for (KeyedFile keyedFile : keyedFiles) {
                if (keyedFile.exists() && keyedFile.isFile()) {
                    KeyedFile keyedFile1 = keyedFile;
                    streamRequestBody = InputStreamRequestBody.create(guessMediaType(keyedFile1.getName()), new FileInputStream(keyedFile1));
                    break;
                }
            }
        } catch (IOException e) {
            ErrorLogHelper.logWarning(logTag, "[buildStreamRequestBody]: " + e.toString());
        }

        return streamRequestBody;
    }

    private static MediaType guessMediaType(String fileName) {
        // The guess uses only the file name's extension, e.g. photo.png gives image/png; an
        // unknown or missing extension yields null, and the empty check then falls back to
        // application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        contentType = TextUtils.isEmpty(contentType) ? "application/octet-stream" : contentType;
        return MediaType.parse(contentType);
    }

    public static String toJsonString(Map params) {
        JSONObject jsonObject = new JSONObject(params);
        return jsonObject.toString();
    }

    public static String appendQueryParams(String url, Map params) {
        // A null or empty map returns url unchanged, without parsing it.
        if (params == null || params.size() == 0) {
            return url;
        }

        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        Iterator<Map.Entry> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            builder.appendQueryParameter(
                    entry.getKey().toString(),
                    entry.getValue().toString()
            );
        }
        return builder.toString();
    }

    public static String toQueryString(Map map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        Set<Map.Entry> entries = map.entrySet();
        Iterator iterator = entries.iterator();
        Map.Entry entry = null;
        // The first pair is written before the loop, so every later pair is preceded by & and
        // there is no leading or trailing separator: {a=1, b=2} becomes a=1&b=2, in the map's
        // iteration order.
        if (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
        } else {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        while (true) {
            // add key-value
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
            // Keys and values go in through their string form, with a null one written as the text
            // null; unlike appendQueryParams, no percent-encoding is applied.
            if (!iterator.hasNext()) {
                break;
            }
            entry = (Map.Entry) iterator.next();
            stringBuilder.append("&");
        }

        return stringBuilder.toString();
    }
}
