/*
 * Static helpers for device, network, package and display queries. Most methods return a neutral
 * value (false, "", null or 0) rather than throwing when the Context is null or a system service
 * is missing. Screen size is captured once from the system display metrics when the class loads.
 * APK verification chains the helpers: the archive's package name must match this app's, and the
 * SHA-256 of the archive's first certificate must equal that of the installed app's first
 * signature. At or below Android Q, network details come from ConnectivityManager, and above it
 * from NetworkUtils.
 */
package unnamed;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.PatternSyntaxException;

import com.huawei.hwmsdk.enums.DeviceOrient;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.mmrallplatform.network.NetworkUtils;

public class DeviceUtils
{
	private static final String TAG = "fr1";
	
	private static float density;
	private static int screenWidth;
	private static int screenHeight;
	
	/**
	 * Read once at class load from the system resources rather than from an app Context. Nothing
	 * else writes these fields, so width and height keep the orientation of that moment.
	 */
	static
	{
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		density = dm.density;
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/**
	 * Scans up to 100 running tasks, skipping any without a top activity. It moves the first task
	 * whose top activity belongs to this package to the front, with home behind it. A failed move
	 * is logged and the scan still stops, so at most one task is moved.
	 */
	public static void bringAppToFront(Context context)
	{
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if(am == null)
		{
			ErrorLogHelper.logError(TAG, "activityManager == null");
			return;
		}
		List<ActivityManager.RunningTaskInfo> infos = am.getRunningTasks(100);
		if(infos != null)
		{
			String myPackageName = context.getPackageName();
			for(ActivityManager.RunningTaskInfo info : infos)
			{
				if(info.topActivity == null)
				{
					continue;
				}
				if(info.topActivity.getPackageName().equals(myPackageName))
				{
					try
					{
						am.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_WITH_HOME);
					}
					catch (Exception e)
					{
						ErrorLogHelper.logError(TAG, "moveTaskToFront Exception");
					}
					break;
				}
			}
		}
	}

	/**
	 * Case-insensitive mapping of a raw type name to a display label. For example, "eth"
	 * uppercases to "ETH" and gives "Wired Ethernet", and "cellular" gives "Cellular Data". Empty,
	 * null or any other name gives "Unknown".
	 */
	private static String mapNetworkType(String rawType)
	{
		if(TextUtils.isEmpty(rawType))
		{
			return "Unknown";
		}

		String upperType = rawType.toUpperCase(Locale.US);
		switch (upperType)
		{
			case "ETHERNET":
			case "ETH":
				return "Wired Ethernet";
			case "WIFI":
				return "WIFI";
			case "MOBILE":
			case "CELLULAR":
				return "Cellular Data";
			default:
				return "Unknown";
		}
	}

	/*
	 * 方法描述：获取用户隐私处理后的MAC地址
	 * @param macAddress 待处理mac地址
	 * @return 返回隐私处理后的mac地址
	 */
	public static String maskMacAddress(String macAddress)
	{
		// Only strings that pass isMacAddress reach the regex, so six two-character groups are
		// present. For example, "AA:BB:CC:DD:EE:FF" keeps its first four groups and the last
		// separator, and becomes "AA:BB:CC:DD:**:**".
		if (TextUtils.isEmpty(macAddress) || !isMacAddress(macAddress))
		{
			return "";
		}
		try
		{
			return macAddress.replaceAll("((\\S{2}[-,:]){4})(\\S{2})([-,:])(\\S{2})", "$1**$4**");
		}
		catch (PatternSyntaxException ex)
		{
			return "";
		}
	}

	/**
	 * 根据 OPPO/OnePlus 的版本状态判断安装APK成功后是否需要杀死自己
	 */
	private static boolean isKillAfterInstallNeeded ()
	{
		// True unless the brand matches the first name checked (on any release), or the second
		// name on a release above VANILLA_ICE_CREAM. Both comparisons ignore case.
		String brandModel = Build.BRAND;
		return !brandModel.equalsIgnoreCase("oneplus")
				&& ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) || !brandModel.equalsIgnoreCase("OPPO"));
	}

	public static void openAppSettings (Context context, String packageName)
	{
		if (context == null) {
			return;
		}
		// Opens the system app-details page for packageName. FLAG_ACTIVITY_NEW_TASK lets a
		// non-Activity context start it.
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", packageName, null);
		intent.setData(uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ActivityNavigator.startActivity(context, intent);
	}

	/**
	 * 验证传入的apk是不是当前应用的包、签名sha256值
	 * @param context 上下文对象
	 * @param filePathName apk包路径以及名字
	 * @return true - 验证通过; false - 失败
	 */
	public static boolean verifyApk(Context context, String filePathName)
	{
		// The package-name check runs before any hashing, so an archive with a different package
		// is rejected without opening it as a jar.
		if (context == null || TextUtils.isEmpty(filePathName))
		{
			return false;
		}
		String apkPackageName = getApkPackageName(context, filePathName);
		if (!context.getPackageName().equals(apkPackageName))
		{
			ErrorLogHelper.logWarning(TAG, "[verifyApk] verify packageName fail apk packageName = "
					+ apkPackageName + " origin packageName = " + context.getPackageName());
			return false;
		}
		String apkSignatureSha256 = getApkSignatureSha256(filePathName);
		String signSha256 = getSignSha256(context);
		// A null archive hash (missing manifest entry, no certificates, or a read failure) fails.
		// Otherwise both lowercase hex strings must be equal.
		if (apkSignatureSha256 == null || !apkSignatureSha256.equals(signSha256))
		{
			ErrorLogHelper.logWarning(TAG, "[verifyApk] verify SHA256 fail apkSha256 = "
					+ apkSignatureSha256 + " originSha256 = " + signSha256);
			return false;
		}
		return true;
	}

	public static String getAndroidId(Context context)
	{
		ErrorLogHelper.logError(TAG, " enter getAndroidId ");
		String androidId = "";
		if (context == null)
		{
			return androidId;
		}
		// A stored "android_id" preference wins when present. The current secure ANDROID_ID is
		// only the default argument, but it is read on every call.
		androidId = PreferenceUtil.getString("mjet_preferences", "android_id", Settings.Secure.getString(
				context.getContentResolver(),
				Settings.Secure.ANDROID_ID), context);
		// A null result is reported as an event and turned into "", so callers never receive null
		// here.
		if (androidId == null)
		{
			UtReporter.getInstance().reportEvent("ut_event_device_id_empty", null);
			ErrorLogHelper.logWarning(TAG, "androidId is null");
			return "";
		}
		return androidId;
	}

	/**
	 * 获取apk包验签值
	 *
	 * @param filePathName apk路径
	 * @return 验签值
	 */
	public static String getApkSignatureSha256(String filePathName)
	{
		// Returns the lowercase hex SHA-256 of the first certificate on AndroidManifest.xml. It
		// returns null when the entry is missing, has no certificates, or opening, reading or
		// hashing fails. try-with-resources closes both the jar and the stream.
		try (JarFile jarFile = new JarFile(filePathName))
		{
			JarEntry jarEntry = jarFile.getJarEntry("AndroidManifest.xml");
			if (jarEntry != null)
			{
				//进行一次文件读取，让系统填充jarEntry的证书信息
				byte[] buffer = new byte[10240];
				try (InputStream is = new BufferedInputStream(jarFile.getInputStream(jarEntry)))
				{
					// Reads until -1, because JarEntry reports its certificates only after the
					// entry has been read to the end. Each chunk of up to 10240 bytes logs one
					// line.
					while ((is.read(buffer, 0, buffer.length)) != -1)
					{
						ErrorLogHelper.logError(TAG,
								"[getApkSigInfo] read xml to buffer. buffer size:" + buffer.length);
					}
				}

				Certificate[] certificates = jarEntry.getCertificates();
				if (certificates != null && certificates.length > 0)
				{
					// Only the first certificate counts. Its DER encoding is digested and each
					// byte is printed as two lowercase hex digits, so the result has 64
					// characters.
					X509Certificate cert = (X509Certificate) certificates[0];
					byte[] publicKey = MessageDigest.getInstance("SHA-256").digest(
							(cert.getEncoded()));
					StringBuilder stringBuilder = new StringBuilder();
					for (byte b : publicKey)
					{
						stringBuilder.append(String.format("%02X", b & 0xff).toLowerCase(
								Locale.ENGLISH));
					}
					return stringBuilder.toString();
				}
			}
		}
		catch (IOException | NoSuchAlgorithmException | CertificateEncodingException e)
		{
			ErrorLogHelper.logWarning(TAG, "[getApkSigInfo] ");
		}
		return null;
	}

	public static ApplicationInfo getApplicationInfo (Context context, String apkPath)
	{
		// Null when the context or path is missing or the archive cannot be parsed.
		PackageInfo packageInfo = getPackageArchiveInfo2(context, apkPath);
		return packageInfo != null ? packageInfo.applicationInfo : null;
	}

	private static JSONObject getConnectionInfo (NetworkInfo networkInfo)
	{
		// The result has the keys type and extraInfo. type stays "No Connection" unless the
		// network is both connected and available; then getNetworkType labels it, for example "4G"
		// for an LTE subtype.
		String type = "No Connection";
		String extraInfo = "";
		if (null != networkInfo)
		{
			if (networkInfo.isConnected() && networkInfo.isAvailable())
			{
				type = getNetworkType(networkInfo);
			}
			extraInfo = networkInfo.getExtraInfo();
		}
		JSONObject connectionInfo = new JSONObject();
		try
		{
			connectionInfo.put("type", type);
			connectionInfo.put("extraInfo", extraInfo);
		}
		catch (JSONException jsonException)
		{
			ErrorLogHelper.logError(TAG, "getConnectionInfo error");
		}
		return connectionInfo;

	}

	public static String[] getNetworkAccessInfo(Context context)
	{
		// Returns {carrier, access, accessType}, or null for a null context.
		if (context == null)
		{
			ErrorLogHelper.logWarning(TAG, "context is null ");
			return null;
		}

		String carrier = "";
		String networkAccess = "";
		String networkAccessType = "";
		// Above Android Q both network fields come from NetworkUtils. At or below it, access is
		// the mapped type name and accessType is getConnectionInfo's type uppercased. So Wi-Fi
		// gives "WIFI" twice, and an LTE mobile link gives "Cellular Data" and "4G".
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
		{
			NetworkType networkType = NetworkUtils.getNetworkType(context);
			networkAccess = networkType.getAccess();
			networkAccessType = networkType.getAccessSubtype();
		}
		else
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null) {
				ErrorLogHelper.logWarning(TAG, "NetworkInfo info is null ");
				// With no active network the carrier is left empty and both network fields read
				// "No Connection".
				return new String[]{"", "No Connection", "No Connection"};
			}
			String type = networkInfo.getTypeName();
			networkAccess = mapNetworkType(type);
			JSONObject connectionInfo = getConnectionInfo(networkInfo);
			try {
				networkAccessType = connectionInfo.getString("type").toUpperCase(Locale.US);
			} catch (JSONException e) {
				ErrorLogHelper.logWarning(TAG, "JSONException");
			}
		}
		// Both branches take the carrier from the SIM operator name.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		carrier = tm.getSimOperatorName();
		return new String[]{carrier, networkAccess, networkAccessType};
	}

	/**
	 * 获取当前设备名称
	 */
	public static String getDeviceName(Context context)
	{
		if (context == null)
		{
			ErrorLogHelper.logWarning(TAG, "getDeviceName failed, context is null ");
			return "";
		}
		String deviceName = "";
		try
		{
			// Apps targeting below SDK 31 read the Bluetooth adapter name. Newer targets read
			// settings: the secure "bluetooth_name" key up to Android S, and the global device
			// name after it.
			int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
			if (targetSdkVersion < 31)
			{
				BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
				deviceName = defaultAdapter == null ? "" : defaultAdapter.getName();
			}
			else
			{
				deviceName = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S
						? Settings.Secure.getString(context.getContentResolver(), "bluetooth_name")
						: Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
			}
		}
		catch (Exception e)
		{
			ErrorLogHelper.logWarning(TAG, "getDeviceName failed:" + e);
		}
		// An exception, an empty name or a null name falls back to Build.MODEL.
		return TextUtils.isEmpty(deviceName) ? Build.MODEL : deviceName;
	}

	/**
	 * 读取android获取emui
	 */
	public static String getEmuiVersion()
	{
		String emuiVersion = "";
		try
		{
			// Calls the hidden SystemProperties.get(String) by reflection. Because the method is
			// static, the class object passed as receiver is ignored. Any reflection failure is
			// logged and gives "".
			Class<?> classType = Class.forName("android.os.SystemProperties");
			Method getMethod = classType.getDeclaredMethod("get", new Class<?>[]{String.class});
			emuiVersion = (String) getMethod.invoke(classType, "ro.build.version.emui");
		}
		catch (ClassNotFoundException | IllegalAccessException | IllegalArgumentException |
			   NoSuchMethodException | SecurityException | InvocationTargetException e)
		{
			ErrorLogHelper.logWarning(TAG, "getEMUI error" + e.toString());
		}
		return emuiVersion;
	}

	/**
	 * 获取apk包信息
	 * @param context 上下文对象
	 * @param filePathName apk包路径以及名字
	 * @return 软件包信息
	 */
	public static PackageInfo getPackageArchiveInfo2(Context context, String filePathName)
	{
		PackageInfo packageInfo = null;
		if (context == null || TextUtils.isEmpty(filePathName))
		{
			return null;
		}
		PackageManager pm = context.getPackageManager();
		// GET_ACTIVITIES parses the archive's activities as well. The result is null when the
		// package manager cannot read the file.
		packageInfo = pm.getPackageArchiveInfo(filePathName, PackageManager.GET_ACTIVITIES);
		return packageInfo;
	}

	/**
	 * 获取apk包名
	 * @param context 上下文对象
	 * @param filePathName apk包路径以及名字
	 * @return 包名
	 */
	public static String getApkPackageName(Context context, String filePathName)
	{
		if (context == null || TextUtils.isEmpty(filePathName))
		{
			return null;
		}
		// Same parse as getPackageArchiveInfo2, reduced to the package name. A null here makes
		// verifyApk fail, because the running app's name never equals null.
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = pm.getPackageArchiveInfo(filePathName, PackageManager.GET_ACTIVITIES);
		if (packageInfo != null)
		{
			return packageInfo.packageName;
		}
		return null;
	}
	/**
	 * 获取保存在sp中的随机标识，不存在时生成并保存
	 */
	public static String getCloudLinkRandomId(Context context)
	{
		// On first use, generates a 32-character random id and stores it, so later calls return
		// the same id while the preference keeps it. A stored empty value also triggers a new id.
		String randomId = PreferenceUtil.getString("mjet_preferences", "cloud_link_random_id", "", context);
		if (TextUtils.isEmpty(randomId))
		{
			randomId = StringHelper.generateRandomString(32);
			PreferenceUtil.putString("mjet_preferences", "cloud_link_random_id", randomId, context);
		}
		return randomId;
	}

	public static int getScreenHeight()
	{
		return screenHeight;
	}

	public static int getScreenWidth()
	{
		return screenWidth;
	}
	
	public static String getSignSha256(Context context)
	{
		if (context == null)
		{
			return "";
		}
		String signSha256 = "";
		try
		{
			// Hashes the first signature of the installed app with SHA-256 into lowercase hex. It
			// gives "" for a null context, an unknown package name or a missing algorithm.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			Signature signature = packageInfo.signatures[0];
			byte[] publicKey = signature.toByteArray();
			try
			{
				MessageDigest instance = MessageDigest.getInstance("SHA-256");
				if (null != instance)
				{
					byte[] digest = instance.digest(publicKey);
					StringBuilder stringBuilder = new StringBuilder();
					for (byte b : digest)
					{
						stringBuilder.append(String.format("%02X", b & 0xff).toLowerCase(Locale.ENGLISH));
					}
					signSha256 = stringBuilder.toString();
				}
			}
			catch (NoSuchAlgorithmException e)
			{
				ErrorLogHelper.logWarning(TAG, "[getSignSHA256]: " + e.toString());
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			ErrorLogHelper.logWarning(TAG, "[getSignSHA256]: " + e.toString());
		}
		return signSha256;
	}

	public static int getStatusBarHeight(Context context)
	{
		if (context == null) {
			return 0;
		}
		Resources resources = context.getResources();
		// getIdentifier returns 0 when the framework dimension does not exist, so 0 is returned
		// instead of looking up resource 0.
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
	}

	public static String getTerminalType(String productType)
	{
		String deviceType = "android";
		// "android_smart" passes straight through. Otherwise the DisplayUtils tablet check comes
		// first and gives "android_matex", even when productType is "android_box". Next, the ICS
		// model check, productType "android_box" or the model-property check give "android_box".
		// Anything else is "android".
		if (!"android_smart".equals(productType))
		{
			if (DisplayUtils.isHuaweiTabletModel())
			{
				deviceType = "android_matex";
			}
			else
			{
				deviceType = (DeviceRomChecker.isIcsModel()
						|| "android_box".equals(productType)
						|| isIdeaHub())
						? "android_box"
						: "android";
			}
		}
		else
		{
			deviceType = "android_smart";
		}
		ErrorLogHelper.logError(TAG, " getTerminalType type: " + deviceType);
		return deviceType;
	}

	public static String getNetworkType (NetworkInfo networkInfo)
	{
		// Labels a network by its lowercased type name. For example, subtype "HSPA+" lowercases to
		// "hspa+" and gives "4G", while "HSPA" gives "3G". Other types, or a mobile link with an
		// empty or unlisted subtype, give "Unknown".
		if (networkInfo != null)
		{
			String netType = networkInfo.getTypeName().toLowerCase(Locale.US);
			ErrorLogHelper.logError(TAG, "toLower : " + netType.toLowerCase(Locale.ENGLISH));
			String netSubtype = networkInfo.getSubtypeName();
			ErrorLogHelper.logError(TAG, "getSubtypeName : " + netSubtype);
			if (netType.equals("wifi"))
			{
				return "WIFI";
			}
			else if (Arrays.asList(new String[]{"ethernet", "eth"}).contains(netType.toLowerCase(Locale.ENGLISH)))
			{
				return "Wired Ethernet";
			}
			else if (netType.equals("mobile") || netType.equals("cellular"))
			{
				if (TextUtils.isEmpty(netSubtype))
				{
					return "Unknown";
				}
				String netSubtypeLowerCase = netSubtype.toLowerCase(Locale.US);
				if (Arrays.asList(new String[]{"gsm", "gprs", "edge", "2g"}).contains(netSubtypeLowerCase))
				{
					return "2G";
				}
				else if (Arrays.asList(new String[]{"cdma", "umts", "1xrtt", "ehrpd", "hsupa", "hsdpa", "hspa", "3g"}).contains(netSubtypeLowerCase))
				{
					return "3G";
				}
				else if (Arrays.asList(new String[]{"lte", "umb", "hspa+", "4g"}).contains(netSubtypeLowerCase))
				{
					return "4G";
				}
				else if (Arrays.asList(new String[]{"5g", "nr"}).contains(netSubtypeLowerCase))
				{
					return "5G";
				}
				else
				{
					return "Unknown";
				}
			}
			else
			{
				return "Unknown";
			}
		}
		else
		{
			return "No Connection";
		}
	}

	public static String getVersionName(Context ctx)
	{
		if(ctx == null)
		{
			return null;
		}
		// Stays null when the package lookup fails; that failure is logged at fatal level.
		String retVal = null;
		PackageManager pm = ctx.getPackageManager();
		try
		{
			PackageInfo info = pm.getPackageInfo(ctx.getPackageName(), 0);
			retVal = info.versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
			ErrorLogHelper.logFatal("getVersionName", "getVersionName occur nnf excp");
		}
		return retVal;
	}

	public static boolean installApk (Context context, String apkFilePath)
	{
		if (context == null || TextUtils.isEmpty(apkFilePath))
		{
			ErrorLogHelper.logWarning(TAG, "installApk: param is null");
			return false;
		}

		// The path must name an existing regular file. true means the installer activity was
		// started, not that installation finished.
		File apkFile = new File(apkFilePath);
		if (!apkFile.exists())
		{
			ErrorLogHelper.logWarning(TAG, "installApk: file not exist");
			return false;
		}
		if (!apkFile.isFile())
		{
			ErrorLogHelper.logWarning(TAG, "installApk: file type is error");
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			String provider = context.getPackageName() + ".fileprovider";
			Uri cachedUri = UtReporter.getFileProvider().getFileUri(context, provider, apkFile);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(cachedUri, "application/vnd.android.package-archive");
			List<ResolveInfo> resolveLists = context.getPackageManager()
					.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			for (ResolveInfo resolveList : resolveLists)
			{
				String packageName = resolveList.activityInfo.packageName;
				ErrorLogHelper.logError(TAG, "installApk: grantUri packageName: " + packageName);
				context.grantUriPermission(packageName, cachedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
		}
		else
		{
			intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
		}
		ActivityNavigator.startActivity(context, intent);
		// Where isKillAfterInstallNeeded holds, this process is killed right after the installer
		// starts, so nothing after this call can be relied on in that case.
		if (isKillAfterInstallNeeded())
		{
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		return true;
	}

	/*
	 * 方法描述：判断应用是否在前台运行
	 * 返回类型为布尔类型
	 */
	public static boolean isAppAlive(Context context)
	{
		if (context == null)
		{
			return false;
		}
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null)
		{
			return false;
		}
		try
		{
			// The first process named exactly as the package decides the result: true only at
			// IMPORTANCE_FOREGROUND. A null list, no match or a RuntimeException gives false.
			List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
			if (appProcesses == null)
			{
				ErrorLogHelper.logWarning(TAG, "getRunningAppProcesses is null");
				return false;
			}
			String packageName = context.getPackageName();
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
			{
				if (appProcess.processName.equals(packageName))
				{
					return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		catch (RuntimeException e)
		{
			ErrorLogHelper.logWarning(TAG, "isAppAlive failed: " + e.getMessage());
		}
		return false;
	}

	public static boolean isBluetoothEnabled(Context context)
	{
		if (context == null)
		{
			ErrorLogHelper.logWarning(TAG, "isBluetoothEnabled failed, context is null!");
			return false;
		}
		// False for a missing Bluetooth service, a missing adapter or a disabled adapter.
		BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
		if (bluetoothManager == null)
		{
			ErrorLogHelper.logWarning(TAG, "isBluetoothEnabled failed, bluetoothManager is null!");
			return false;
		}
		BluetoothAdapter adapter = bluetoothManager.getAdapter();
		return adapter != null && adapter.isEnabled();
	}

	public static boolean isHuaweiDevice () {
		boolean manufacturerHuawei = false;
		// True when any of three build fields matches: the manufacturer contains the brand string,
		// or the device or fingerprint contains "hw". All three are lowercased before the check.
		String manufacturer = Build.MANUFACTURER;
		manufacturerHuawei = !TextUtils.isEmpty(manufacturer)
				&& manufacturer.toLowerCase().contains("huawei");

		boolean isHwDevice = false;
		String deviceInfo = Build.DEVICE;
		isHwDevice = !TextUtils.isEmpty(deviceInfo) && deviceInfo.toLowerCase().contains("hw");

		boolean isHwFinger = false;
		String fingerInfo = Build.FINGERPRINT;
		isHwFinger = !TextUtils.isEmpty(fingerInfo) && fingerInfo.toLowerCase().contains("hw");

		return manufacturerHuawei || isHwDevice || isHwFinger;
	}

	public static boolean isIdeaHub() {
		// The literal is the receiver of equals, so a missing property gives false rather than
		// throwing.
		return "IdeaHub2"
				.equals(SystemPropertiesUtil.getSystemProperty("ro.product.hw_model"));
	}

	public static boolean isInCall(Context context)
	{
		if (context == null)
		{
			return false;
		}
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Ringing and off-hook both count as in a call; only the idle state gives false.
		return tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;

	}

	public static boolean isNetworkAvailable(Context context)
	{
		if (context == null) {
			return false;
		}
		// Above Android Q, any type other than NETWORK_NO counts. At or below it, an active
		// network that is available counts even if it is not yet connected.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
		{
			NetworkType networkType = NetworkUtils.getNetworkType(context);
			return networkType != NetworkType.NETWORK_NO;
		}
		else
		{
			ConnectivityManager connMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connMgr.getActiveNetworkInfo();
			return (info != null && info.isAvailable());
		}
	}

	public static boolean isArm64 ()
	{
		try {
			// Joins the ABI list into one string and searches it for "arm64-v8a". Any exception
			// gives false.
			return Arrays.toString(Build.SUPPORTED_ABIS).contains("arm64-v8a");
		} catch (Exception e) {
			ErrorLogHelper.logWarning(TAG, "get SUPPORTED_ABIS error.");
			return false;
		}
	}

	public static boolean isMacAddress(String macAddress)
	{
		if (macAddress == null || macAddress.equals(""))
		{
			return false;
		}
		// Six groups of two hex digits, with '-', ',' or ':' after each of the first five.
		// Separators may be mixed, so "aa-bb:cc,dd-ee:ff" matches, while "aabbccddeeff" does not.
		String macAddressPattern = "([A-Fa-f0-9]{2}[-,:]){5}[A-Fa-f0-9]{2}";
		return macAddress.matches(macAddressPattern);
	}

	/**
	 * The carrier's name, the type of the active network and its subtype, for the reports; null
	 * without a connectivity service.
	 */
	public static String[] getCurrentNetInfo(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return null;
		}
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Unlike getNetworkAccessInfo, the carrier here is the registered network operator name.
		// Type and subtype are also the raw names, not mapped labels.
		String carrier = telephonyManager == null ? "" : telephonyManager.getNetworkOperatorName();
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null || !networkInfo.isConnected()) {
			return new String[] {carrier, "No Connection", "No Connection"};
		}
		return new String[] {carrier, networkInfo.getTypeName(), networkInfo.getSubtypeName()};
	}

	/**
	 * The SDK's camera orient for a camera direction index of RotationMode; an index out of range
	 * follows the screen, as the camera direction page treats it.
	 */
	public static DeviceOrient toCameraOrient(int cameraType)
	{
		DeviceOrient orient = DeviceOrient.enumOf(cameraType);
		return orient == null ? DeviceOrient.DEVICE_ORIENT_AUTO : orient;
	}
}
