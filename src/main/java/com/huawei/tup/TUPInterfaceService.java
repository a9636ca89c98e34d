/*
 * Connects a native service library to Java listeners. Loading the class loads the native
 * libraries and builds the single shared instance. Callers register listeners through the setters
 * and start the service with StartUp or the native entry points. processNotifyCallback decodes
 * each notification and routes it to a per-module manager or to the general callback.
 */
package com.huawei.tup;

import android.util.Base64;

import com.google.gson.Gson;
import com.huawei.tup.evvovex.EvvovexNotifyCallback;
import com.huawei.tup.evvovex.EvvovexNotifyManager;
import com.huawei.tup.ctd.CtdNotifyCallback;
import com.huawei.tup.ctd.CtdNotifyManager;
import com.huawei.tup.login.LoginNotifyCallback;
import com.huawei.tup.login.LoginNotifyManager;
import com.huawei.tup.openmedia.OpenmediaNotifyCallback;
import com.huawei.tup.openmedia.OpenmediaNotifyManager;

public class TUPInterfaceService
{
	/**
	 * The libraries load once, in the listed order, when the class is initialized, so they are in
	 * place before any native method runs.
	 */
	static
	{
		System.loadLibrary("securec");
		System.loadLibrary("tup_os_adapter");
		System.loadLibrary("ipsi_crypto");
		System.loadLibrary("ipsi_pse");
		System.loadLibrary("tup_commonlib");
		System.loadLibrary("tup_publiclib");
		System.loadLibrary("tup_msg");
		System.loadLibrary("tup_logone");
		System.loadLibrary("websockets");
		System.loadLibrary("tup_httptrans");
		System.loadLibrary("tupService");
	}
	/**
	 * This instance is created eagerly, after the static block, because static initializers run in
	 * source order.
	 */
	private static TUPInterfaceService interfaceServiceIns = new TUPInterfaceService();
	
	public static TUPInterfaceService getInstance()
	{
		return interfaceServiceIns;
	}
	
	public native void	StartUpService();
	public native int StartUpServiceEx(String param);
	public native void ShutDownService();
	public native void	StartLog(String logFolder);
	public native void	SetAppPath(String appPath);
	public native String CallCMD(String reqComamnd);
	public native void	SendCMD(int cmdId,String command);
	
	/**
	 * Serializes the parameter object to JSON with Gson and returns the status that
	 * StartUpServiceEx reports for it.
	 */
	public int StartUp(TUPInitParam param) {
		Gson gson = new Gson();
		String json = gson.toJson(param);
		return StartUpServiceEx(json);
	}
	
	private NotifyCallback callback;
	private LoginNotifyManager loginManager;
	private EvvovexNotifyManager evvovexManager;
	private CtdNotifyManager ctdManager;
	private OpenmediaNotifyManager mediaManager;
	
	public void setCallback(NotifyCallback callback){
		this.callback = callback;
	}
	
	/**
	 * Only the first call takes effect, because once loginManager exists, later callbacks are
	 * ignored. The other three module setters follow the same rule.
	 */
	public void setLoginCallback(LoginNotifyCallback callback){
		if(loginManager == null) {
			loginManager = new LoginNotifyManager(callback);
		}
	}
	
	public void setEvvovexCallback(EvvovexNotifyCallback callback){
		if(evvovexManager == null) {
			evvovexManager = new EvvovexNotifyManager(callback);
		}
	}
	
	public void setCtdCallback(CtdNotifyCallback callback){
		if(ctdManager == null) {
			ctdManager = new CtdNotifyManager(callback);
		}
	}
	
	public void setOpenmediaCallback(OpenmediaNotifyCallback callback){
		if(mediaManager == null) {
			mediaManager = new OpenmediaNotifyManager(callback);
		}
	}
	
	/**
	 * A msgId of 0x05, 0x07, 0x0c or 0x0f goes to its manager if that manager is set. Any other
	 * id, or one whose manager is still null, goes to the general callback if there is one. For
	 * example, msgId 0x0c with no ctdManager reaches callback.onRecvMsg.
	 */
	public void processNotifyCallback(int msgId, String json, int encryptFlag) {
		try
		{
			// A flag of 1 means the payload is Base64 text, which is decoded before parsing.
			if (encryptFlag == 1) {
				byte[] encryptbuf = Base64.decode(json, Base64.DEFAULT);
				
				json = new String(encryptbuf);
			}
			
			if((msgId == 0x05 && loginManager != null) || 
				(msgId == 0x07 && evvovexManager != null) ||
				(msgId == 0x0c && ctdManager != null) || 
				(msgId == 0x0f && mediaManager != null)) {
				Gson gson = new Gson();
				// Only the notify code is read here, and the manager gets the full JSON to parse
				// into its own type.
				TUPCommonNotify notiy = gson.fromJson(json,TUPCommonNotify.class);
				switch(msgId) {
					case 0x05:
						loginManager.OnCallback(notiy.getNotify(), json);
						break;
					case 0x07:
						evvovexManager.OnCallback(notiy.getNotify(), json);
						break;
					case 0x0c:
						ctdManager.OnCallback(notiy.getNotify(), json);
						break;
					case 0x0f:
						mediaManager.OnCallback(notiy.getNotify(), json);
						break;
					default:
						break;
				}
			} else if (callback != null) {
				callback.onRecvMsg(msgId, json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
