/*
 * Bridges Java callers and a native conference library in both directions. Outgoing requests pass
 * through public wrappers that turn model objects into strings (mostly via toString()) or enum
 * indexes, hand them to matching private native methods and return the native integer code.
 * Incoming events arrive as a numeric type plus a tagged text body through processNotifyCallback,
 * which guards notifyCallback. That method reads values out of the body with XmlParseUtil or
 * ConfParser and calls one method on the stored ConfCallback. loadLib must run before any
 * native-backed call.
 */
package evvovex.sdk;

import android.content.Context;

import conf.common.ConfCallback;
import conf.common.ConfType;
import conf.common.OnOffState;
import conf.common.ReleaseType;
import conf.common.UpdateType;
import conf.model.Attendee;
import conf.model.AttendeeInfo;
import conf.model.BookConfMediaxParam;
import conf.model.BookConfParam;
import conf.model.ConfHallList;
import conf.model.ConfInfo;
import conf.model.ConfList;
import conf.model.ConfParams;
import conf.model.ConfParamsQuery;
import conf.model.ConfResourceRequest;
import conf.model.ConfUpdate;
import conf.model.CreateConfParam;
import conf.model.FloorInfo;
import conf.model.InitParam;
import conf.model.LockResult;
import conf.model.LoginParams;
import conf.model.ProxyConfig;
import conf.model.ServerParams;
import conf.parser.ConfParser;

import java.util.List;
import unnamed.ErrorLogHelper;

/**
 * Keeps only the callback and the context. Per-conference calls take an int hd from the caller,
 * and events report an int read from the handle tag, so nothing on the Java side tracks
 * conferences.
 */
public class TupEvvoVexManager
{
    /**
     * Receives every recognised event. It is set once in the constructor and never null-checked,
     * so a null callback makes each non-default case throw a NullPointerException, which
     * processNotifyCallback catches and prints.
     */
    private ConfCallback callBack;
    
    private Context context;
    
    /**
     * Stores both arguments as given. It loads no libraries, so loadLib still has to be called
     * before any native-backed method.
     */
    public TupEvvoVexManager(ConfCallback callback, Context context)
    {
        this.callBack = callback;
        this.context = context;
    }
    
    /**
     * Reads result once up front for every type, even those that ignore it, then switches on
     * confMsg. Each case reads its own tags, converting numbers with -1 passed to toInt as the
     * fallback and mapping enum-coded ints through getByIndex, then calls at most one callback
     * method. Exceptions from parsing or the callback leave this method and are handled by
     * processNotifyCallback.
     */
    private void notifyCallback(int confMsg, String confMsgContent)
    {
        // Both raw values are logged before any parsing, so message types that reach the default
        // branch still leave a trace.
        ErrorLogHelper.logDebug("evvovex", "confMsgType = " + confMsg);
        ErrorLogHelper.logDebug("evvovex", "confMsgContents = " + confMsgContent);
        
        // result code of the message, -1 is passed as the default value
        int result = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<result>", "</result>", ""), -1);
        //判断收到的是什么消息
        switch (confMsg)
        {
            // The booking reason is kept as raw text here, whereas case 18 parses its reason tag
            // as an int.
            case 0:
            {
                String reason = XmlParseUtil.getTagValue(confMsgContent, "<reason>", "</reason>", "");
                callBack.onBookConfResult(result, reason);
                break;
            }
            // Cases 1 and 2 pass nothing to the callback; the parsed result is not used.
            case 1:
                callBack.onConfListIndication();
                break;
            case 2:
                callBack.onEndConfIndication();
                break;
            case 3:
            {
                // The whole body goes to ConfParser, and no handle or result is read separately
                // for this type.
                ConfInfo cf = ConfParser.parseConfInfo(confMsgContent);
                callBack.onCreateConfResult(cf);
                break;
            }
            case 4:
            {
                // Time is parsed as a long with a -1L fallback while the handle stays an int, and
                // the callback takes the handle first even though it is read second.
                long time = XmlParseUtil.toLong(XmlParseUtil.getTagValue(confMsgContent, "<time>", "</time>", ""), -1L);
                int handle = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onConfTimeIndication(handle, time);
                break;
            }
            case 5:
            {
                // Example of the common result shape: type 5 with body
                // <result>0</result><handle>7</handle> calls onAddAttendeeResult(7, 0).
                int handle = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onAddAttendeeResult(handle, result);
                break;
            }
            case 6:
            {
                // Three reads come from the same body: ConfParser builds the update payload, and
                // the updateType int is mapped through UpdateType.getByIndex before the callback.
                ConfUpdate confUpdate = ConfParser.parseConfUpdate(confMsgContent);
                int updateType = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<updateType>", "</updateType>", ""), -1);
                int hd = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onConfUpdate(hd, UpdateType.getByIndex(updateType), confUpdate);
                break;
            }
            case 7:
            {
                int hd_mute = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                // Mute and unmute results share one shape, the handle plus the top-level result.
                callBack.onMuteConfResult(hd_mute, result);
                break;
            }
            case 8:
            {
                int hd_unmute = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onUnmuteConfResult(hd_unmute, result);
                break;
            }
            case 9:
            {
                int hd_release = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                // The release reason goes through ReleaseType.getByIndex, so the mapping for an
                // unexpected index is decided there.
                ReleaseType releaseType = ReleaseType.getByIndex(XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<releaseType>", "</releaseType>", ""), -1));
                callBack.onConfRelease(hd_release, releaseType);
                break;
            }
            case 10:
            {
                int hd_call = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onCallAttendeeResult(hd_call, result);
                break;
            }
            case 11:
            {
                int hd_speaker = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                // m and t are read as separate ints and passed in the order handle, m, t. Cases
                // 16, 17, 26 and 27 read the same pair.
                int m_speaker = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<m>", "</m>", ""), -1);
                int t_speaker = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<t>", "</t>", ""), -1);
                callBack.onSpeakerIndication(hd_speaker, m_speaker, t_speaker);
                break;
            }
            case 12:
            {
                int hd_bc = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                // The isBroadCast flag becomes an OnOffState before the callback. Cases 23 and 29
                // do the same with isRecord and isLock.
                OnOffState isBroadCast = OnOffState.getByIndex(XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<isBroadCast>", "</isBroadCast>", ""), -1));
                callBack.onBroadcastIndication(hd_bc, isBroadCast);
                break;
            }
            case 13:
            {
                int hd_remove = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onRemoveAttendeeResult(hd_remove, result);
                break;
            }
            case 14:
            {
                int hd_mute_attendee = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onMuteAttendeeResult(hd_mute_attendee, result);
                break;
            }
            case 15:
            {
                int hd_for_hangup = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onHangupAttendeeResult(hd_for_hangup, result);
                break;
            }
            case 16:
            {
                int hd_for_mute_attendee = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                int m_for_mute_attendee = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<m>", "</m>", ""), -1);
                int t_for_mute_attendee = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<t>", "</t>", ""), -1);
                callBack.onMuteAttendeeIndication(hd_for_mute_attendee, m_for_mute_attendee, t_for_mute_attendee);
                break;
            }
            case 17:
            {
                int hd_chairman = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                int m_chairman = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<m>", "</m>", ""), -1);
                int t_chairman = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<t>", "</t>", ""), -1);
                int hasChairman = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<bHasChairMan>", "</bHasChairMan>", ""), -1);
                // Argument order differs from cases 11 and 16: the OnOffState built from
                // bHasChairMan comes before m and t.
                callBack.onChairmanIndication(hd_chairman, OnOffState.getByIndex(hasChairman), m_chairman, t_chairman);
                break;
            }
            case 18:
            {
                int handle_private = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                int reason_private = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<reason>", "</reason>", ""), -1);
                String number = XmlParseUtil.getTagValue(confMsgContent, "<number>", "</number>", "");
                // Passes both the top-level result and a separate int reason, plus the number as
                // raw text with an empty default.
                callBack.onPrivateMsgIndication(handle_private, result, reason_private, number);
                break;
            }
            case 19:
            {
                int hd_broadcast_attendee = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onBroadcastAttendeeResult(hd_broadcast_attendee, result);
                break;
            }
            case 20:
            {
                int hd_attendee_list = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                // floorCount is read here and passed to ConfParser.parseFloorList together with
                // the full body, so the parser receives both the count and the text.
                List<FloorInfo> list = ConfParser.parseFloorList(confMsgContent, XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<floorCount>", "</floorCount>", ""), -1));
                callBack.onFloorListIndication(hd_attendee_list, list);
                break;
            }
            case 21:
            {
                int hd_for_watch_attendee = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onWatchAttendeeResult(hd_for_watch_attendee, result);
                break;
            }
            case 22:
            {
                int hd_for_handover_chair = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                callBack.onHandOverChairmanResult(hd_for_handover_chair, result);
                break;
            }
            case 23:
            {
                int handleRecord = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                OnOffState isRecord = OnOffState.getByIndex(XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<isRecord>", "</isRecord>", ""), -1));
                callBack.onRecordIndication(handleRecord, isRecord);
                break;
            }
            case 24:
            {
                // The whole body is parsed into LoginParams, and the result is logged again under
                // its own label before the callback.
                LoginParams loginParams = XmlParseUtil.parseLoginParams(confMsgContent);
                ErrorLogHelper.logDebug("evvovex", "EVVOVEX_E_JNI_LOGIN_PARAMS_RESULT = " + result);
                callBack.onLoginParamsResult(result, loginParams);
                break;
            }
            case 25:
            {
                int hd_for_extend = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                // Same handle-plus-result shape as case 5, delivered to onPostponeConfResult.
                callBack.onPostponeConfResult(hd_for_extend, result);
                break;
            }
            case 26:
            {
                int hd_site_call = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                int m_site_call = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<m>", "</m>", ""), -1);
                int t_site_call = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<t>", "</t>", ""), -1);
                // Site call and hangup results place m and t after the result, so the callback
                // order is handle, result, m, t.
                callBack.onSiteCallResult(hd_site_call, result, m_site_call, t_site_call);
                break;
            }
            case 27:
            {
                int hd_site_hangup = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                int m_site_hangup = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<m>", "</m>", ""), -1);
                int t_site_hangup = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<t>", "</t>", ""), -1);
                callBack.onSiteHangupResult(hd_site_hangup, result, m_site_hangup, t_site_hangup);
                break;
            }
            case 28:
            {
                int hd_for_lock_conf = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                
                // Unlike the other result cases, the top-level result is not passed. The outcome
                // travels inside the LockResult that parseLockResult builds from the body.
                LockResult lock_result = XmlParseUtil.parseLockResult(confMsgContent);
                
                ErrorLogHelper.logDebug("evvovex", "EVVOVEX_E_JNI_LOCK_CONF_RESULT");
                
                callBack.onLockConfResult(hd_for_lock_conf, lock_result);
                break;
            }
            case 29:
            {
                int hd_for_lock_conf_indi = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                OnOffState isLock = OnOffState.getByIndex(XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<isLock>", "</isLock>", ""), -1));
                callBack.onLockIndication(hd_for_lock_conf_indi, isLock);
                break;
            }
            case 30:
            {
                ErrorLogHelper.logDebug("evvovex", "EVVOVEX_E_JNI_CONFHALL_LIST_IND");
                // The hall list is built from the whole body, and the callback receives only that
                // list, with no handle or result.
                ConfHallList confHallList = XmlParseUtil.parseConfHallList(confMsgContent);
                
                callBack.onConfHallListIndication(confHallList);
                break;
            }
            case 31:
            {
                ErrorLogHelper.logDebug("evvovex", "EVVOVEX_E_JNI_CONF_PARAMS_RESULT");
                
                // result is passed alongside the parsed ConfParams, and both come from the same
                // body.
                ConfParams confParams = XmlParseUtil.parseConfParams(confMsgContent);
                
                callBack.onConfParamsResult(result, confParams);
                break;
            }
            case 32:
            {
                int hd_for_update_conf = XmlParseUtil.toInt(XmlParseUtil.getTagValue(confMsgContent, "<handle>", "</handle>", ""), -1);
                
                ErrorLogHelper.logDebug("evvovex", "EVVOVEX_E_JNI_UPGRADE_CONF_RESULT");
                
                // Handle plus result, delivered to onUpgradeConfResult.
                callBack.onUpgradeConfResult(hd_for_update_conf, result);
                break;
            }
            // Any other type is dropped after the entry logging and the result parse, and no
            // callback fires.
            default:
                break;
        }
    }
    
    /**
     * Loads the native libraries and then binds the native side. Each library is loaded before the
     * ones listed after it, ending with tup_evvovex, which holds this class's native methods.
     * Every native method here, jniInit included, throws UnsatisfiedLinkError if it is called
     * before this completes.
     */
    public void loadLib()
    {
        System.loadLibrary("tup_os_adapter");
        System.loadLibrary("tup_commonlib");
        System.loadLibrary("tup_logone");
        System.loadLibrary("tup_msg");
        System.loadLibrary("tup_https_clt");
        System.loadLibrary("websockets");
        System.loadLibrary("tup_exception");
        System.loadLibrary("tup_httptrans");
        System.loadLibrary("tup_evvovex");
        
        // jniInit is itself native, so it must stay after tup_evvovex is loaded. Moving it up
        // fails at link time.
        jniInit();
    }
    
    /**
     * This is the only caller of notifyCallback. Catching Exception means a malformed body or a
     * throwing callback is printed and swallowed, so the caller never sees it, while Errors still
     * propagate.
     */
    public void processNotifyCallback(int confMsg, String confMsgContent)
    {
        try
        {
            notifyCallback(confMsg, confMsgContent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public int tupEvvoVexBookConfMedaix(BookConfMediaxParam bookConfMediaxParam)
    {
        ErrorLogHelper.logInfo("evvovex", "tupEvvovexBookConf_Mediax");
        // Sends the toString() text of the parameter and returns the native status unchanged. A
        // null parameter throws NullPointerException before native code is reached; the other
        // toString-based wrappers behave the same way.
        return tupEvvovexBookConfMediaxC(bookConfMediaxParam.toString());
    }
    
    public int tupEvvoVexSetMediaXVersion(String pPara)
    {
        ErrorLogHelper.logInfo("evvovex", "tupEvvoVexSetMediaXVersion");
        // The version string goes to native code unchanged.
        return tupEvvovexSetMediaXVersionC(pPara);
        
    }
    
    public int tupEvvoVexSetProxy(ProxyConfig proxyConfig)
    {
        ErrorLogHelper.logInfo("evvovex", "tupEvvoVexSetProxy");
        // The proxy settings are sent as their toString() text, and the native code is returned as
        // is.
        return tupEvvovexSetProxyC(proxyConfig.toString());
    }
    
    /**
     * Called only from loadLib.
     */
    private native void jniInit();
    
    public void tupEvvovexInit()
    {
        // Takes no arguments and returns nothing, so a failure cannot be observed here.
        // tupEvvovexInitParam is the variant that sends an InitParam and returns a code.
        tupEvvovexInitC();
    }
    
    private native void tupEvvovexInitC();
    
    public int tupEvvovexInitParam(InitParam initParam)
    {
        ErrorLogHelper.logVerbose("evvovex", "tupEvvovexInitParam");
        // Logged at verbose level, unlike the info logging of the other setup wrappers.
        return tupEvvovexInitParamC(initParam.toString());
    }
    
    private native int tupEvvovexInitParamC(String initParam);
    
    /**
     * Reached only through tupEvvovexSetServerParams, which supplies both the params text and the
     * request type.
     */
    private native int tupEvvovexSetConfParamsC(String confParams, int requestType);
    
    public int tupEvvovexGetConfParams(ConfParamsQuery confParamsQuery)
    {
        // No logging here, unlike most setup wrappers. The native code is returned as is.
        return tupEvvovexGetConfParamsC(confParamsQuery.toString());
    }
    
    private native int tupEvvovexGetConfParamsC(String confParamsQuery);
    
    /**
     * @return the content of the data element of the response, empty when the request failed
     */
    public String tupEvvovexGetConfResource(ConfResourceRequest confResourceRequest)
    {
        ErrorLogHelper.logDebug("evvovex", "confURL = [" + confResourceRequest.getConfUrl() + " random[" + confResourceRequest.getRandom() + " body[" + confResourceRequest.getBody());
        String response = tupEvvovexGetConfResourceC(confResourceRequest.toString());
        // Native code signals failure with an empty string. This method then logs an error and
        // returns the same empty string, so callers cannot tell a failure from an empty data
        // element.
        if (!response.equals(""))
        {
            ErrorLogHelper.logDebug("evvovex", "result = [" + response);
            // Only the data element is returned. The rest of a non-empty response, such as any
            // result tag, appears only in the debug log.
            return XmlParseUtil.getTagValue(response, "<data>", "</data>", "");
        }
        ErrorLogHelper.logError("evvovex", "tupEvvovexGetConfResourceC fail");
        return "";
    }
    
    private native String tupEvvovexGetConfResourceC(String confResourceRequest);
    
    public int tupEvvovexBookConf(BookConfParam bookConf)
    {
        ErrorLogHelper.logInfo("evvovex", "tupEvvovexBookConf");
        // Unlike most requests, the parameter object itself goes to native code rather than its
        // toString() form. The same holds for tupEvvovexGetConfList.
        return tupEvvovexBookConfC(bookConf);
    }
    
    private native int tupEvvovexBookConfC(BookConfParam bookConf);
    
    private native int tupEvvovexBookConfMediaxC(String bookConfMediaxParamString);
    
    public int tupEvvovexGetConfList(ConfList confList)
    {
        // The ConfList object is passed straight through, and the native code is returned
        // unchanged.
        return tupEvvovexGetConfListC(confList);
    }
    
    public int tupEvvovexCreateConfHandle(ConfType confType, CreateConfParam createConfHandleParam)
    {
        // The enum is reduced to getIndex() and the parameters to toString(), so native code sees
        // only an int and a string.
        return tupEvvovexCreateConfHandleC(confType.getIndex(), createConfHandleParam.toString());
    }
    
    private native int tupEvvovexCreateConfHandleC(int confType, String createConfHandleParam);
    
    public int tupEvvovexDestroyConfHandle(int handle)
    {
        // Returns the native code unchanged. Nothing on the Java side records which handles exist,
        // so the same int can be passed again.
        return tupEvvovexDestroyConfHandleC(handle);
    }
    
    private native int tupEvvovexDestroyConfHandleC(int handle);
    
    /**
     * Same index conversion as in tupEvvovexCreateConfHandle.
     */
    public int tupEvvovexSetConfType(ConfType confType)
    {
        return tupEvvovexSetConfTypeC(confType.getIndex());
    }
    
    private native int tupEvvovexSetConfTypeC(int type);
    
    public int tupEvvovexSetToken(String token)
    {
        // The token passes through unchanged and is not logged.
        return tupEvvovexSetTokenC(token);
    }
    
    private native int tupEvvovexSetTokenC(String token);
    
    public int tupEvvovexAddAttendee(int hd, Attendee inviteeList)
    {
        // This is the pattern for the per-attendee wrappers below: the handle goes as is, and the
        // attendee object goes as its toString() text.
        return tupEvvovexAddAttendeeC(hd, inviteeList.toString());
    }
    
    private native int tupEvvovexAddAttendeeC(int hd, String inviteeList);
    
    public int tupEvvovexCallAttendee(int hd, AttendeeInfo inviteeInfo)
    {
        return tupEvvovexCallAttendeeC(hd, inviteeInfo.toString());
    }
    
    private native int tupEvvovexCallAttendeeC(int hd, String inviteeInfo);
    
    public int tupEvvovexRemoveAttendee(int hd, AttendeeInfo invitee)
    {
        return tupEvvovexRemoveAttendeeC(hd, invitee.toString());
    }
    
    private native int tupEvvovexRemoveAttendeeC(int hd, String invitee);
    
    public int tupEvvovexEndConf(int hd)
    {
        return tupEvvovexEndConfC(hd);
    }
    
    private native int tupEvvovexEndConfC(int hd);
    
    public int tupEvvovexPostponeConf(int hd, int time)
    {
        // Both ints reach native code unchanged, and no range check is made on time.
        return tupEvvovexPostponeConfC(hd, time);
    }
    
    private native int tupEvvovexPostponeConfC(int hd, int time);
    
    private native int tupEvvovexGetConfListC(ConfList confList);
    
    /**
     * Called only by tupEvvovexLogConfig.
     */
    private native void tupEvvovexLogConfigC(int fileCount, int fileSize, int logLevel, String logPath);
    
    /**
     * Called only by tupEvvovexLogSetParams, and its return value ends up only in the log text.
     */
    private native int tupEvvovexLogSetParamsC(int fileCount, int fileSize, int logLevel, String logPath);
    
    /**
     * The native side returns nothing here, unlike tupEvvovexLogSetParams, whose code is logged.
     */
    public void tupEvvovexLogConfig(int fileCount, int fileSize, int logLevel, String logPath)
    {
        ErrorLogHelper.logInfo("evvovex", "evvovexLogConfig start");
        tupEvvovexLogConfigC(fileCount, fileSize, logLevel, logPath);
    }
    
    public void tupEvvovexLogSetParams(int fileCount, int fileSize, int logLevel, String logPath)
    {
        // The native call runs inside the string concatenation, and its code is appended with no
        // separator. For example, a return of 0 logs "evvovexLogSetParams start0". The code is not
        // returned to the caller.
        ErrorLogHelper.logInfo("evvovex", "evvovexLogSetParams start" + tupEvvovexLogSetParamsC(fileCount, fileSize, logLevel, logPath));
    }
    
    /**
     * The on/off state is sent as its getIndex() value. tupEvvovexBroadcastAttendee and
     * tupEvvovexLockConf do the same.
     */
    public int tupEvvovexMuteAttendee(int hd, AttendeeInfo attendeeInfo, OnOffState on)
    {
        return tupEvvovexMuteAttendeeC(hd, attendeeInfo.toString(), on.getIndex());
    }
    
    private native int tupEvvovexMuteAttendeeC(int hd, String attendeeInfo, int on);
    
    public int tupEvvovexBroadcastAttendee(int hd, AttendeeInfo attendeeInfo, OnOffState on)
    {
        return tupEvvovexBroadcastAttendeeC(hd, attendeeInfo.toString(), on.getIndex());
    }
    
    private native int tupEvvovexBroadcastAttendeeC(int hd, String attendeeInfo, int on);
    
    public int tupEvvovexWatchAttendee(int hd, AttendeeInfo attendeeInfo)
    {
        // Same shape as tupEvvovexHangupAttendee: the handle plus the attendee text, with the
        // native code returned.
        return tupEvvovexWatchAttendeeC(hd, attendeeInfo.toString());
    }
    
    private native int tupEvvovexWatchAttendeeC(int hd, String attendeeInfo);
    
    public int tupEvvovexHangupAttendee(int hd, AttendeeInfo attendeeInfo)
    {
        return tupEvvovexHangupAttendeeC(hd, attendeeInfo.toString());
    }
    
    private native int tupEvvovexHangupAttendeeC(int hd, String attendeeInfo);
    
    public int tupEvvovexLockConf(int hd, OnOffState on)
    {
        return tupEvvovexLockConfC(hd, on.getIndex());
    }
    
    private native int tupEvvovexLockConfC(int hd, int on);
    
    public int tupEvvovexSetAuthCode(String authCodeUp, String authCodeHost)
    {
        // Both codes reach native code unchanged, first authCodeUp and then authCodeHost.
        return tupEvvovexSetAuthCodeC(authCodeUp, authCodeHost);
    }
    
    private native int tupEvvovexSetAuthCodeC(String authCodeUp, String authCodeHost);
    
    public int tupEvvovexSetServerParams(ServerParams serverParams)
    {
        // Does not use toString(). The params text and the request type are read separately and
        // sent to tupEvvovexSetConfParamsC.
        return tupEvvovexSetConfParamsC(serverParams.getParams(), serverParams.getRequestType());
    }
    
    /**
     * Reached only through tupEvvoVexSetProxy, which logs before sending the proxy settings as
     * text.
     */
    private native int tupEvvovexSetProxyC(String proxyConfig);
    
    private native int tupEvvovexSetMediaXVersionC(String pPara);
    
    public int tupEvvovexRequestChairman(int hd, String passwd)
    {
        // The password string is passed as given, and the native code is returned.
        return tupEvvovexRequestChairmanC(hd, passwd);
    }
    
    private native int tupEvvovexRequestChairmanC(int hd, String passwd);
    
    public int tupEvvovexReleaseChairman(int hd)
    {
        // Needs only the handle and returns the native code unchanged.
        return tupEvvovexReleaseChairmanC(hd);
    }
    
    private native int tupEvvovexReleaseChairmanC(int hd);
}
