/*
 * Hosts a Cordova web view from the Application object instead of an activity, and drives it from
 * in-process local broadcasts. onCreate reads the Cordova configuration, derives the fullscreen
 * flag, builds the app interface and registers two LocalBroadcastManager receivers. The web view
 * is created lazily by the first loadUrl call, so the receivers are what bring the page up. The
 * push receiver loads the index page once and later calls sipResume. The TUP receiver forwards
 * native callbacks into window.notifyJsTupCallback. Page errors reported by the engine come back
 * through handleMessage and are shown as a toast.
 */
package com.huawei.weLink;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.huawei.weLink.util.AppUtil;

import java.util.ArrayList;

import org.apache.cordova.Config;
import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaApplicationInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.LOG;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;

/**
 * Application that hosts the Cordova web view outside of an activity and
 * forwards push and TUP callbacks into the JavaScript side.
 */
public class CordovaApplication extends Application {
	public static String TAG = "CordovaApplication";
	/**
	 * Refreshed from the KeepRunning preference, default true, on every loadUrl call.
	 */
	protected boolean keepRunning = true;
	protected CordovaWebView webView;
	protected CordovaApplicationInterfaceImpl appInterface;
	protected ArrayList<PluginEntry> pluginEntries;
	protected CordovaPreferences preferences;
	/**
	 * True only when Fullscreen is on, the device runs KitKat or later and FullscreenNotImmersive
	 * is off.
	 */
	protected boolean isFullscreen;
	protected String launchUrl;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must run first: preferences, pluginEntries and launchUrl stay null until the
		// configuration is parsed, and the next line already reads preferences.
		loadConfig();
		LOG.setLogLevel(preferences.getString("loglevel", "ERROR"));
		LOG.i(TAG, "Apache Cordova native platform version 6.2.3 is starting");
		LOG.d(TAG, "CordovaActivity.onCreate()");
		// The legacy SetFullscreen key is copied into Fullscreen, so the check below reacts to
		// either one.
		if (preferences.getBoolean("SetFullscreen", false)) {
			LOG.d(TAG, "The SetFullscreen configuration is deprecated in favor of Fullscreen, and will be removed in a future version.");
			preferences.set("Fullscreen", true);
		}
		if (preferences.getBoolean("Fullscreen", false)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				if(!preferences.getBoolean("FullscreenNotImmersive", false)){
					isFullscreen=true;
				}
			}
		}

		// Built before any web view exists; initWebView hands it to webView.init and
		// onCordovaInit, so it must be set before the first loadUrl arrives.
		appInterface = createAppInterface();
		registerPushReceiver();
		registerTupReceiver();
	}

	/**
	 * Hears only in-process local broadcasts; a registration failure is logged and the app runs on
	 * without push handling.
	 */
	private void registerPushReceiver() {
		try {
			IntentFilter infilter = new IntentFilter();
			infilter.addAction("action_unregister_application_push_handle");
			infilter.addAction("action_register_application_push_handle");
			LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, infilter);
		} catch (Exception e) {
			ErrorLogHelper.logError("CordovaApplication", e.getMessage());
		}

	}

	/**
	 * Same pattern for TUP callbacks, but a registration failure here is swallowed without
	 * logging.
	 */
	private void registerTupReceiver() {
		try {
			IntentFilter tupfilter = new IntentFilter();
			tupfilter.addAction("action_tup_callback");
			tupfilter.addAction("action_unregister_tup_callback");
			LocalBroadcastManager.getInstance(this).registerReceiver(tupCallbackReceiver, tupfilter);
		} catch (Exception e) {
		}

	}

	private void unregisterTupReceiver() {
		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(tupCallbackReceiver);
		} catch (Exception e) {
		}
	}

	/**
	 * The register action passes the login response to AppUtil and marks the handle registered.
	 * The first push loads the index page; later pushes call window.sipResume, and indexLoaded
	 * keeps the page from loading twice. The unregister action removes this receiver, and it is
	 * only registered in onCreate, so later register broadcasts go unheard in this process.
	 */
	BroadcastReceiver pushReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context,Intent intent){
		    if(intent == null || intent.getAction() == null){
		        return;
            }
			String action = intent.getAction();
			if ("action_register_application_push_handle".equals(action)) {
				AppUtil.registerPushHandle(ServiceManager.getInstance().loginResponse);
				ServiceManager.getInstance().pushHandleRegistered = true;
				if (!ServiceManager.getInstance().indexLoaded) {
					ErrorLogHelper.logInfo("CordovaApplication", "receive voip push , do load index.html ");
					CordovaApplication.this.loadUrl("file:///android_asset/www/igcode/mIndex.html");
					ServiceManager.getInstance().indexLoaded = true;
				} else {
					ErrorLogHelper.logInfo("CordovaApplication", "receive voip push , do sip resume ");
					CordovaApplication.this.loadUrl("javascript:window.sipResume();");
				}
			} else if ("action_unregister_application_push_handle".equals(action)) {
				AppUtil.unregisterPushHandle();
				LocalBroadcastManager.getInstance(CordovaApplication.this).unregisterReceiver(CordovaApplication.this.pushReceiver);
			}
		}
	};
	BroadcastReceiver tupCallbackReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context,Intent intent){
		    if(intent == null || intent.getAction() == null){
		        return;
            }

			String action = intent.getAction();
			if ("action_tup_callback".equals(action)) {
				// The callback extra is spliced into the script text as is, so it must be a
				// JavaScript expression such as JSON; a missing key defaults to 0. Example: key 3
				// with callback {"id":1} runs window.notifyJsTupCallback(3,{"id":1});.
				String callback = intent.getStringExtra("key_tup_callback");
				int key = intent.getIntExtra("key_tup_key", 0);
				CordovaApplication.this.loadUrl("javascript:window.notifyJsTupCallback(" + key + "," + callback + ");");
			} else if ("action_unregister_tup_callback".equals(action)) {
				// TUP actions are ignored after this until registerTupReceiver runs again, which
				// happens only in onCreate.
				CordovaApplication.this.unregisterTupReceiver();
			}
		}
	};

	/**
	 * Load the url into the webview.
	 *
	 * @param url
	 */
	public void loadUrl(String url) {
		// The first call builds and initializes the web view, so whichever receiver action fires
		// first is the one that creates it.
		if (webView == null) {
			initWebView();
		}
		keepRunning = preferences.getBoolean("KeepRunning", true);
		webView.loadUrlIntoView(url, true);
	}

	/*
	 * init WebView.
	 */
	protected void initWebView() {
		this.webView = createWebView();
		// The view is cast to SystemWebView, so createEngine must produce that view type. The
		// bridge is exposed to pages as window.webView before the engine is initialized.
		CordovaWebView systemWebView = webView;
		((SystemWebView) (systemWebView.getView())).addJavascriptInterface(new WebViewBridge(), "webView");
		setupWebView();
		// init runs only while the view is not yet initialized, but onCordovaInit below runs on
		// every call of this method.
		if (!webView.isInitialized()) {
			webView.init(appInterface, pluginEntries, preferences);
		}
		appInterface.onCordovaInit(webView.getPluginManager());
	}

	protected void setupWebView() {
		this.webView.getView().setId(100);
		this.webView.getView().setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// A BackgroundColor value that fails to parse is logged and the view keeps its default
		// background.
		if (preferences.contains("BackgroundColor")) {
			try {
				// Background color format: 0xAARRGGBB
				int backgroundColor = preferences.getInteger("BackgroundColor", Color.BLACK);
				webView.getView().setBackgroundColor(backgroundColor);
			} catch (NumberFormatException e) {
				ErrorLogHelper.logError("CordovaApplication", e.getMessage());
			}
		}
		webView.getView().requestFocusFromTouch();
	}

	/**
	 * Create a new WebView object.
	 * Override this method to inject a custom WebView that extends SystemWebView.
	 */
	protected CordovaWebView createWebView() {
		// Wraps the engine from createEngine; initWebView later casts this view's underlying view
		// to SystemWebView.
		return CordovaWebViewImpl.getInstance(createEngine());
	}

	/**
	 * Create a new CordovaWebViewEngine object.
	 * Override this method to inject a custom WebView that extends SystemWebView.
	 */
	protected CordovaWebViewEngine createEngine() {
		return CordovaWebViewImpl.createEngine(this, preferences);
	}

	/**
	 * Also stores the parser in the static Config.parser, which is shared across the process.
	 */
	protected void loadConfig() {
		ConfigXmlParser parser = new ConfigXmlParser();
		parser.parse(this);
		preferences = parser.getPreferences();
		launchUrl = parser.getLaunchUrl();
		pluginEntries = parser.getPluginEntries();
		Config.parser = parser;
	}

	/**
	 * Anonymous subclass that routes every engine message to handleMessage.
	 */
	protected CordovaApplicationInterfaceImpl createAppInterface() {
		CordovaApplication activity = this;
		return new CordovaApplicationInterfaceImpl(activity) {
			@Override
			public Object onMessage(String id, Object data) {
				return CordovaApplication.this.handleMessage(id, data);
			}
		};
	}

	/**
	 * Only onReceivedError is acted on. Its data must be a JSONObject with errorCode, description
	 * and url, and a missing key is logged instead of shown. Every id returns null.
	 */
	public Object handleMessage(String id, Object data) {
		if ("onReceivedError".equals(id)) {
			JSONObject d = (JSONObject) data;
			try {
				this.showError(d.getInt("errorCode"), d.getString("description"), d.getString("url"));
			} catch (JSONException e) {
				ErrorLogHelper.logError("CordovaApplication", e.getMessage());
			}
		}
		return null;
	}

	/**
	 * Example: errorCode -2 with description net::ERR_NAME_NOT_RESOLVED shows the toast text
	 * net::ERR_NAME_NOT_RESOLVED errorCode:-2.
	 */
	public void showError(int errorCode, final String description, final String failingUrl) {
		Toast.makeText(this, description + " errorCode:" + errorCode, Toast.LENGTH_LONG).show();
	}
}
