/*
 * Exposes contact actions to JS, mostly by relaying them over EventBus. Most methods post a
 * ContactRequestEvent named after the action, carrying a fresh request id and the raw params, and
 * a one-off subscriber waits for the ContactResultEvent with the same id. On a match, it parses
 * the result's string form into a JSONObject for callback.success and then unregisters.
 * createOuterContact instead opens an app deep link and reports success straight away.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import unnamed.WebViewHost;

import java.net.URLEncoder;

import linkbridge.event.contact.model.ContactRequestEvent;
import linkbridge.event.contact.model.ContactResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;
import unnamed.RequestIdGenerator;
import unnamed.UrlOpener;

public class ContactApi implements JsBridgeApi {
    public static String RegisterName = "contact";
    private static final String TAG = ContactApi.class.getSimpleName();

    public static void cancelCollectContact(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        // The id ties the reply to this call. Subscribers left by other calls receive the same
        // events and ignore any with a different id.
        final int requestId = RequestIdGenerator.nextId();
        Object subscriber = new Object() {
            // sticky = true makes registration also deliver the last sticky ContactResultEvent,
            // which is ignored unless its id matches. MAIN runs the handler, and so the callback,
            // on the main thread.
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void subscriberSnoEvent(ContactResultEvent event) {
                if (requestId == event.getRequestId()) {
                    try {
                        // If the result is not valid JSON, the error is logged and success is
                        // never called, but the subscriber still unregisters below.
                        callback.success(new JSONObject(event.getResult().toString()));
                    } catch (JSONException e) {
                        ErrorLogHelper.logError(ContactApi.TAG, "[cancelCollectContact]: " + e.toString());
                    }
                    EventBus.getDefault().unregister(this);
                }
            }
        };
        // Registering before posting means a reply delivered during post itself is not missed.
        EventBus.getDefault().register(subscriber);
        EventBus.getDefault().post(new ContactRequestEvent("cancelCollectContact", requestId, params));
    }

    /**
     * Same request/reply flow as cancelCollectContact, but non-sticky, so only results posted
     * after registration are seen.
     */
    public static void collectContact(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        final int requestId = RequestIdGenerator.nextId();
        Object subscriber = new Object() {
            @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
            public void subscriberSnoEvent(ContactResultEvent event) {
                if (requestId == event.getRequestId()) {
                    try {
                        callback.success(new JSONObject(event.getResult().toString()));
                    } catch (JSONException e) {
                        ErrorLogHelper.logError(ContactApi.TAG, "[collectContact]: " + e.toString());
                    }
                    EventBus.getDefault().unregister(this);
                }
            }
        };
        EventBus.getDefault().register(subscriber);
        EventBus.getDefault().post(new ContactRequestEvent("collectContact", requestId, params));
    }

    /**
     * Same request/reply flow as collectContact, posted under the action name "createNewGroup".
     */
    public static void createNewGroup(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        final int requestId = RequestIdGenerator.nextId();
        Object subscriber = new Object() {
            @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
            public void subscriberSnoEvent(ContactResultEvent event) {
                if (requestId == event.getRequestId()) {
                    try {
                        callback.success(new JSONObject(event.getResult().toString()));
                    } catch (JSONException e) {
                        ErrorLogHelper.logError(ContactApi.TAG, "[createNewGroup]: " + e.toString());
                    }
                    EventBus.getDefault().unregister(this);
                }
            }
        };
        EventBus.getDefault().register(subscriber);
        EventBus.getDefault().post(new ContactRequestEvent("createNewGroup", requestId, params));
    }

    public static void createOuterContact(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        // contactInfo is serialized and URL-encoded into the query string of the deep link.
        UrlOpener.openUrl("cloudlink://hwmeeting/homePage?action=createOuterContact&contactInfo=" + URLEncoder.encode(params.optJSONObject("contactInfo").toString()));
        // Success is reported as soon as the open request is made, without waiting for any result.
        callback.success();
    }

    /**
     * Same request/reply flow as collectContact, posted under "saveCustomContact".
     */
    public static void saveCustomContact(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        final int requestId = RequestIdGenerator.nextId();
        Object subscriber = new Object() {
            @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
            public void subscriberSnoEvent(ContactResultEvent event) {
                if (requestId == event.getRequestId()) {
                    try {
                        callback.success(new JSONObject(event.getResult().toString()));
                    } catch (JSONException e) {
                        ErrorLogHelper.logError(ContactApi.TAG, "[saveCustomContact]: " + e.toString());
                    }
                    EventBus.getDefault().unregister(this);
                }
            }
        };
        EventBus.getDefault().register(subscriber);
        EventBus.getDefault().post(new ContactRequestEvent("saveCustomContact", requestId, params));
    }

    /**
     * Same request/reply flow as collectContact, posted under "saveOuterContactDraft".
     */
    public static void saveOuterContactDraft(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        final int requestId = RequestIdGenerator.nextId();
        Object subscriber = new Object() {
            @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
            public void subscriberSnoEvent(ContactResultEvent event) {
                if (requestId == event.getRequestId()) {
                    try {
                        callback.success(new JSONObject(event.getResult().toString()));
                    } catch (JSONException e) {
                        ErrorLogHelper.logError(ContactApi.TAG, "[saveOuterContactDraft]: " + e.toString());
                    }
                    EventBus.getDefault().unregister(this);
                }
            }
        };
        EventBus.getDefault().register(subscriber);
        EventBus.getDefault().post(new ContactRequestEvent("saveOuterContactDraft", requestId, params));
    }
}
