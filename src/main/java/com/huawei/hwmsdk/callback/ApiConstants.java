/*
 * Defines a flat table of public String constants, each a method key whose value is a camelCase
 * method name, and whose constant name is METHOD_KEY_ followed by that value upper-cased. For
 * example, "loginBySSO" upper-cased gives LOGINBYSSO. The class holds no methods and no state.
 * Every field is a compile-time constant, so javac copies each value into any class that reads it.
 * The dashed heading comments only group the keys for reading and have no effect on any value.
 */
package com.huawei.hwmsdk.callback;

/**
 * Only static members are declared, so nothing here needs an instance; the implicit public
 * constructor builds an object with no fields of its own.
 */
public class ApiConstants {

    // -------------loginBySso--------------
    public static final String METHOD_KEY_LOGINBYSSO = "loginBySSO";

    /**
     * The value is case-sensitive, so "querySSOSchemaConfig" and a differently cased spelling are
     * distinct keys under String.equals and as HashMap keys.
     */
    public static final String METHOD_KEY_QUERYSSOSCHEMACONFIG = "querySSOSchemaConfig";

    /**
     * Because this is a static final String set from a literal, changing the value here reaches
     * callers only after they are recompiled, since they hold a copied constant.
     */
    public static final String METHOD_KEY_GETSSOAUTHORIZEURL = "getSSOAuthorizeUrl";

    /**
     * The value keeps the lower-case "up" in "Handsup"; the constant name is just the upper-cased
     * value, so the name gives no hint of the value's internal casing.
     */
    public static final String METHOD_KEY_ATTENDEEHANDSUP = "attendeeHandsup";

    /**
     * At 32 characters, this value is among the longest in the table; the name rule still holds:
     * METHOD_KEY_ plus "SETCONFRECORDPICTURELAYOUTCONFIG".
     */
    public static final String METHOD_KEY_SETCONFRECORDPICTURELAYOUTCONFIG = "setConfRecordPictureLayoutConfig";

    /**
     * Distinct from "queryNonceByType" and "queryNonce" further down; all three begin with
     * "queryNonce", so only a full-string comparison tells them apart.
     */
    public static final String METHOD_KEY_QUERYNONCEINFOBYTYPE = "queryNonceInfoByType";

    // -------------loginByAccount--------------
    public static final String METHOD_KEY_LOGINBYACCOUNT = "loginByAccount";

    /**
     * "loginByAppId" is a prefix of "loginByAppIdPrivate" on the next key, so a startsWith test on
     * "loginByAppId" would match both values.
     */
    public static final String METHOD_KEY_LOGINBYAPPID = "loginByAppId";

    public static final String METHOD_KEY_LOGINBYAPPIDPRIVATE = "loginByAppIdPrivate";

    public static final String METHOD_KEY_LOGINBYTHIRDUSERINFO = "loginByThirdUserInfo";

    /**
     * "loginPrivate" has no "By" segment, unlike the other login keys in this group, so a check
     * for the "loginBy" prefix would not match it.
     */
    public static final String METHOD_KEY_LOGINPRIVATE = "loginPrivate";

    /**
     * "changeRegisterPwd" keeps the short "Pwd"; the key must be matched exactly as spelled, not
     * as "Password".
     */
    public static final String METHOD_KEY_CHANGEREGISTERPWD = "changeRegisterPwd";

    public static final String METHOD_KEY_GETDEVICERESOURCE = "getDeviceResource";

    public static final String METHOD_KEY_ADDATTENDEE = "addAttendee";

    public static final String METHOD_KEY_HANGUPATTENDEE = "hangupAttendee";

    public static final String METHOD_KEY_REFUSEOPENCAMERA = "refuseOpenCamera";

    public static final String METHOD_KEY_REFUSEOPENMIC = "refuseOpenMic";

    public static final String METHOD_KEY_MOVETOWAITINGROOM = "moveToWaitingRoom";

    public static final String METHOD_KEY_BROADCASTAUXPIC = "broadcastAuxPic";

    public static final String METHOD_KEY_INVITEINTELLIGENTASSISTANT = "inviteIntelligentAssistant";

    public static final String METHOD_KEY_REQUESTINVITEINTELLIGENTASSISTANT = "requestInviteIntelligentAssistant";

    public static final String METHOD_KEY_OPERATEINTELLIGENTASSISTANT = "operateIntelligentAssistant";

    public static final String METHOD_KEY_INTERPRETERCONFIRM = "interpreterConfirm";

    // -------------loginByWechat--------------
    public static final String METHOD_KEY_LOGINBYWECHAT = "loginByWechat";

    /**
     * Under the wechat heading but spelled without "WeChat"; grouping here says nothing about the
     * value.
     */
    public static final String METHOD_KEY_UNBINDTHIRDAPP = "unbindThirdApp";

    /**
     * The value capitalises "WeChat" while "loginByWechat" above uses "Wechat"; the two strings
     * differ in case as well as in their other words.
     */
    public static final String METHOD_KEY_BINDACCOUNTBYWECHAT = "bindAccountByWeChat";

    // -------------loginByAuth--------------
    public static final String METHOD_KEY_LOGINBYNONCE = "loginByNonce";

    /**
     * Each login key in this group is a separate literal; none is built from another, so editing
     * one value leaves the rest unchanged.
     */
    public static final String METHOD_KEY_LOGINBYAUTHCODE = "loginByAuthCode";

    public static final String METHOD_KEY_LOGINBYUSGTOKEN = "loginByUsgToken";

    public static final String METHOD_KEY_LOGINBYVERIFYCODE = "loginByVerifyCode";

    public static final String METHOD_KEY_LOGINBYMIDDLETOKEN = "loginByMiddleToken";

    public static final String METHOD_KEY_LOGINBYREGISTER = "loginByRegister";

    /**
     * "queryNonce" is the shortest of the three nonce query keys and a prefix of both others,
     * which is why exact matching matters.
     */
    public static final String METHOD_KEY_QUERYNONCE = "queryNonce";

    // -------------loginByHardTerminal--------------
    public static final String METHOD_KEY_CHANGEUSERINFO = "changeUserInfo";

    public static final String METHOD_KEY_ANSWERHELP = "answerHelp";

    /**
     * The value's words run "local", "record", "grant", "attendee" in that order, and the constant
     * name copies that order upper-cased.
     */
    public static final String METHOD_KEY_LOCALRECORDGRANTATTENDEE = "localRecordGrantAttendee";

    public static final String METHOD_KEY_REQUESTLOCALRECORDPERMISSION = "requestLocalRecordPermission";


    // -------------setting--------------
    public static final String METHOD_KEY_APPLYCOHOSTRIGHT = "applyCohostRight";

    /**
     * "setCohostRight" and "applyCohostRight" above differ only in their first word; both use
     * "Cohost" with a lower-case "h".
     */
    public static final String METHOD_KEY_SETCOHOSTRIGHT = "setCohostRight";

    public static final String METHOD_KEY_QUERYUSERINFO = "queryUserInfo";

    public static final String METHOD_KEY_ACCEPTCONF = "acceptConf";

    public static final String METHOD_KEY_REJECTCONF = "rejectConf";

    public static final String METHOD_KEY_ANSWERINVITESHARE = "answerInviteShare";

    public static final String METHOD_KEY_ASKHELP = "askHelp";

    public static final String METHOD_KEY_REFRESHSLIDER = "refreshSlider";

    public static final String METHOD_KEY_ANSWERPERMISSIONREQUEST = "answerPermissionRequest";

    public static final String METHOD_KEY_REQUESTPERMISSION = "requestPermission";

    public static final String METHOD_KEY_OPENSUBTITLE = "openSubtitle";

    public static final String METHOD_KEY_BROADCASTATTENDEE = "broadcastAttendee";

    public static final String METHOD_KEY_SETLOCALRECORDMODE = "setLocalRecordMode";

    public static final String METHOD_KEY_STARTSHARESCREEN = "startShareScreen";

    /**
     * The value ends in "Mainconf" with a lower-case "c", unlike "Conf" in most other keys; the
     * exact casing is part of the key.
     */
    public static final String METHOD_KEY_RETURNMAINCONF = "returnMainconf";

    public static final String METHOD_KEY_AUDIOSTARTPLAY = "audioStartPlay";

    public static final String METHOD_KEY_CAMERASTART = "cameraStart";

    public static final String METHOD_KEY_SWITCHPROJECTIONTOCONF = "switchProjectionToConf";

    public static final String METHOD_KEY_OPERATECLOUDLIVE = "operateCloudLive";

    public static final String METHOD_KEY_ENDPROJECTIONCONF = "endProjectionConf";

    public static final String METHOD_KEY_ENDQRCODEPAIR = "endQrCodePair";

    /**
     * The audio and video data-guard keys on this line and the next differ only in "Audio" versus
     * "Video".
     */
    public static final String METHOD_KEY_SETDATAGUARDAUDIOENABLE = "setDataGuardAudioEnable";

    public static final String METHOD_KEY_SETDATAGUARDVIDEOENABLE = "setDataGuardVideoEnable";

    public static final String METHOD_KEY_OPERATECLOUDRECORD = "operateCloudRecord";

    public static final String METHOD_KEY_STARTPROJECTION = "startProjection";

    /**
     * "retrieveHostRole" is separate from "grantHostRole", "releaseHostRole" and "requestHostRole"
     * later in the class; all four share the "HostRole" suffix.
     */
    public static final String METHOD_KEY_RETRIEVEHOSTROLE = "retrieveHostRole";


    // -------------exportReportInfo--------------
    public static final String METHOD_KEY_REQUESTUPLOADINFO = "requestUploadInfo";

    /**
     * "Nss" is kept as written in the value; the constant name upper-cases it to NSS like every
     * other letter.
     */
    public static final String METHOD_KEY_SUBMITNSSSURVEY = "submitNssSurvey";


    // -------------manageFileUpload--------------
    public static final String METHOD_KEY_QUERYAUDITTASK = "queryAuditTask";

    /**
     * The three audit keys in this group all end in "AuditTask" or "AuditFile", so a suffix test
     * on "Audit" alone would not isolate one.
     */
    public static final String METHOD_KEY_UPLOADAUDITFILE = "uploadAuditFile";

    public static final String METHOD_KEY_REPORTAUDITTASK = "reportAuditTask";

    // --------------audioVideo-- ------------
    public static final String METHOD_KEY_SETAUTOMUTE = "setAutoMute";

    /**
     * "leaveConf" and "endConf" on the next key are distinct literals; neither is derived from the
     * other.
     */
    public static final String METHOD_KEY_LEAVECONF = "leaveConf";

    public static final String METHOD_KEY_ENDCONF = "endConf";

    public static final String METHOD_KEY_QUERYHISTORYCONFRECORDFILE = "queryHistoryConfRecordFile";

    /**
     * The values "netDetect" and "networkChange" share the letters "net" at the start, so a
     * three-letter prefix test would match both.
     */
    public static final String METHOD_KEY_NETDETECT = "netDetect";

    public static final String METHOD_KEY_NETWORKCHANGE = "networkChange";

    public static final String METHOD_KEY_STARTAUDIOMIX = "startAudioMix";

    public static final String METHOD_KEY_CALLSECONDARYDIALING = "callSecondaryDialing";

    // --------------createOrJoinConf--------------
    public static final String METHOD_KEY_CREATECONF = "createConf";

    /**
     * "modifyConf" is a prefix of neither "modifyVmrInfo" nor "modifyCycleConf"; the modify keys
     * in the class are all distinct strings.
     */
    public static final String METHOD_KEY_MODIFYCONF = "modifyConf";

    public static final String METHOD_KEY_MODIFYVMRINFO = "modifyVmrInfo";

    /**
     * "joinConf" is a prefix of every other value in this group beginning with "joinConf" (ByLink,
     * ByNonce, ByVerifyCode, ByRandom, Direct, ById), so only exact comparison selects it.
     */
    public static final String METHOD_KEY_JOINCONF = "joinConf";

    public static final String METHOD_KEY_JOINCONFBYLINK = "joinConfByLink";

    public static final String METHOD_KEY_JOINCONFBYNONCE = "joinConfByNonce";

    public static final String METHOD_KEY_JOINCONFBYVERIFYCODE = "joinConfByVerifyCode";

    public static final String METHOD_KEY_JOINCONFBYRANDOM = "joinConfByRandom";

    public static final String METHOD_KEY_JOINCONFDIRECT = "joinConfDirect";

    /**
     * "joinConfById" is also a prefix of no other value here, but "joinConfAnonymouslyById" on the
     * next key contains "ById" as its suffix too.
     */
    public static final String METHOD_KEY_JOINCONFBYID = "joinConfById";

    public static final String METHOD_KEY_JOINCONFANONYMOUSLYBYID = "joinConfAnonymouslyById";

    public static final String METHOD_KEY_JOINPAIRCONF = "joinPairConf";

    // --------------conferenceCommonControl--------------

    public static final String METHOD_KEY_SETCONFPERMISSIONMODE = "setConfPermissionMode";

    /**
     * The lock keys "lockConf", "lockShare" and "lockShareEx" are three separate literals.
     */
    public static final String METHOD_KEY_LOCKCONF = "lockConf";

    public static final String METHOD_KEY_INVITESHARE = "inviteShare";

    public static final String METHOD_KEY_SETMULTISHARETYPE = "setMultiShareType";

    public static final String METHOD_KEY_LOCKSHARE = "lockShare";

    /**
     * "lockShareEx" starts with the full value of "lockShare" on the previous key, so a startsWith
     * check on "lockShare" matches both.
     */
    public static final String METHOD_KEY_LOCKSHAREEX = "lockShareEx";

    public static final String METHOD_KEY_SETANNOTATIONPERMISSION = "setAnnotationPermission";

    public static final String METHOD_KEY_REQUESTANNOTATION = "requestAnnotation";

    /**
     * Each host-role key in this group varies only in its verb: grant, release, request.
     */
    public static final String METHOD_KEY_GRANTHOSTROLE = "grantHostRole";

    public static final String METHOD_KEY_RELEASEHOSTROLE = "releaseHostRole";

    public static final String METHOD_KEY_REQUESTHOSTROLE = "requestHostRole";

    public static final String METHOD_KEY_GRANTATTENDEEPERMISSION = "grantAttendeePermission";

    public static final String METHOD_KEY_SENDCHATMESSAGE = "sendChatMessage";

    public static final String METHOD_KEY_QUERYCHATMESSAGE = "queryChatMessage";

    public static final String METHOD_KEY_SETCHATPERMISSION = "setChatPermission";

    public static final String METHOD_KEY_RENAME = "rename";

    public static final String METHOD_KEY_INVITEOPENCAMERA = "inviteOpenCamera";

    public static final String METHOD_KEY_ALLOWATTENDEEOPENCAMERA = "allowAttendeeOpenCamera";

    /**
     * The value spells "UnMute" with a capital "M", and "muteAttendee" below uses a lower-case
     * "m"; each key must be matched with its own casing.
     */
    public static final String METHOD_KEY_ALLOWATTENDEEUNMUTE = "allowAttendeeUnMute";

    public static final String METHOD_KEY_MUTEATTENDEE = "muteAttendee";

    public static final String METHOD_KEY_MUTEALLATTENDEE = "muteAllAttendee";

    public static final String METHOD_KEY_REMOVEATTENDEE = "removeAttendee";

    public static final String METHOD_KEY_OPENWAITINGROOM = "openWaitingRoom";

    public static final String METHOD_KEY_ALLOWWAITINGATTENDEEENTER = "allowWaitingAttendeeEnter";

    public static final String METHOD_KEY_ALLOWALLWAITINGATTENDEEENTER = "allowAllWaitingAttendeeEnter";

    public static final String METHOD_KEY_REMOVEWAITINGATTENDEE = "removeWaitingAttendee";

    /**
     * The waiting-room keys come in single and "All" forms; "removeWaitingAttendee" and
     * "removeAllWaitingAttendee" differ by the inserted "All", not by a suffix.
     */
    public static final String METHOD_KEY_REMOVEALLWAITINGATTENDEE = "removeAllWaitingAttendee";

    public static final String METHOD_KEY_ALLOWAUDIENCEJOIN = "allowAudienceJoin";

    public static final String METHOD_KEY_ALLOWAUDIENCESPEAK = "allowAudienceSpeak";

    public static final String METHOD_KEY_SETAUDIENCEVIDEOLAYOUT = "setAudienceVideoLayout";

    public static final String METHOD_KEY_SETCAMERAPERMISSION = "setCameraPermission";

    public static final String METHOD_KEY_ALLOWATTENDEERENAME = "allowAttendeeRename";

    public static final String METHOD_KEY_MODIFYINTERRUPTSHAREPERMISSION = "modifyInterruptSharePermission";

    /**
     * The breakout keys from here on all contain "BreakoutConf" or "BreakoutSubConf";
     * "joinBreakoutConf" is a prefix of "joinBreakoutConfById".
     */
    public static final String METHOD_KEY_SETBREAKOUTCONFBASICSETTING = "setBreakoutConfBasicSetting";

    public static final String METHOD_KEY_MOVEATTENDEEBEFOREBREAKOUTCONF = "moveAttendeeBeforeBreakoutConf";

    public static final String METHOD_KEY_CREATEBREAKOUTCONF = "createBreakoutConf";

    public static final String METHOD_KEY_ADDBREAKOUTSUBCONF = "addBreakoutSubConf";

    public static final String METHOD_KEY_MODIFYBREAKOUTSUBCONF = "modifyBreakoutSubConf";

    public static final String METHOD_KEY_DELETEBREAKOUTSUBCONF = "deleteBreakoutSubConf";

    public static final String METHOD_KEY_CONTROLBREAKOUTCONF = "controlBreakoutConf";

    public static final String METHOD_KEY_MOVEATTENDEEINBREAKOUTCONF = "moveAttendeeInBreakoutConf";

    public static final String METHOD_KEY_JOINBREAKOUTCONF = "joinBreakoutConf";

    /**
     * The value appends "ById" to the previous key's value, matching the "joinConf" and
     * "joinConfById" pairing above.
     */
    public static final String METHOD_KEY_JOINBREAKOUTCONFBYID = "joinBreakoutConfById";

    public static final String METHOD_KEY_GETPROXY = "getProxy";

    public static final String METHOD_KEY_AICONFRECORD = "aiConfRecord";

    public static final String METHOD_KEY_SETCUSTOMINFO = "setCustomInfo";

    public static final String METHOD_KEY_SETWATERMARKENABLE = "setWaterMarkEnable";

    public static final String METHOD_KEY_STARTARASSIST = "startArAssist";

    // -------------setting--------------
    public static final String METHOD_KEY_BOOKCONF = "bookConf";

    /**
     * The heading above repeats "setting", which also appears earlier; headings are plain comments
     * and may repeat without any effect on the fields.
     */
    public static final String METHOD_KEY_CANCELCONF = "cancelConf";

    public static final String METHOD_KEY_MODIFYCYCLECONF = "modifyCycleConf";

    /**
     * "modifySubCycleConf" and "modifyCycleConf" on the line above differ by the inserted "Sub";
     * the same holds for the two cancel keys that follow.
     */
    public static final String METHOD_KEY_MODIFYSUBCYCLECONF = "modifySubCycleConf";

    public static final String METHOD_KEY_CANCELCYCLECONF = "cancelCycleConf";

    public static final String METHOD_KEY_CANCELSUBCYCLECONF = "cancelSubCycleConf";

    public static final String METHOD_KEY_BOOKCTDCONF = "bookCtdConf";

    public static final String METHOD_KEY_BOOKCYCLECONF = "bookCycleConf";

    public static final String METHOD_KEY_SETLANGUAGECHANNEL = "setLanguageChannel";

    /**
     * The value ends in "Conflist" with a lower-case "l", while "queryHistoryConfAttendee" on the
     * next key capitalises "Attendee"; both casings are fixed by the literals.
     */
    public static final String METHOD_KEY_QUERYHISTORYCONFLIST = "queryHistoryConflist";

    public static final String METHOD_KEY_QUERYHISTORYCONFATTENDEE = "queryHistoryConfAttendee";

    /**
     * "queryLocalHistoryConflist" inserts "Local" into "queryHistoryConflist" and keeps the same
     * lower-case "list" ending.
     */
    public static final String METHOD_KEY_QUERYLOCALHISTORYCONFLIST = "queryLocalHistoryConflist";

    public static final String METHOD_KEY_QUERYINVITATIONCODE = "queryInvitationCode";

    public static final String METHOD_KEY_SETEXTENDCONFDURATION = "setExtendConfDuration";

    /**
     * "queryBasicConfInfo" and "queryConfInfo" on the next key share the suffix "ConfInfo", so a
     * suffix test alone would not separate them.
     */
    public static final String METHOD_KEY_QUERYBASICCONFINFO = "queryBasicConfInfo";

    public static final String METHOD_KEY_QUERYCONFINFO = "queryConfInfo";

    // --------------setting--CA------------
    public static final String METHOD_KEY_QUERYCACERTVERSION = "queryCaCertVersion";

    // -------------setting--------------
    public static final String METHOD_KEY_REPORTSIPREGISTERSTATUS = "reportSipRegisterStatus";


    // -------------------JFT-----------------
    public static final String METHOD_KEY_SUBSCRIBECONFNOTIFYS = "subscribeConfNotifys";

    /**
     * The constant name keeps the digit, since upper-casing "startP2PConf" leaves "2" unchanged:
     * STARTP2PCONF.
     */
    public static final String METHOD_KEY_STARTP2PCONF = "startP2PConf";

    public static final String METHOD_KEY_PAUSECONF = "pauseConf";

    public static final String METHOD_KEY_RESETPASSWORD = "resetPassword";

    public static final String METHOD_KEY_REQUESTSLIDER = "requestSlider";

    public static final String METHOD_KEY_CHECKVERIFYCODE = "checkVerifyCode";

    /**
     * The value ends in "Verifycode" with a lower-case "c", while "registerRequestVerifyCode" on
     * the next key uses "VerifyCode"; the two endings differ in case.
     */
    public static final String METHOD_KEY_REQUESTVERIFYCODE = "requestVerifycode";

    public static final String METHOD_KEY_REGISTERREQUESTVERIFYCODE = "registerRequestVerifyCode";

    public static final String METHOD_KEY_SENDREQVERIFYCODE = "sendReqVerifyCode";

    public static final String METHOD_KEY_CHECKSLIDER = "checkSlider";

    /**
     * The slider keys in this group ("checkSlider", "checkNeedSliderAuth",
     * "checkControllerSlider", "requestControllerSlider") are all different literals.
     */
    public static final String METHOD_KEY_CHECKNEEDSLIDERAUTH = "checkNeedSliderAuth";

    public static final String METHOD_KEY_CHECKCONTROLLERSLIDER = "checkControllerSlider";

    public static final String METHOD_KEY_REQUESTCONTROLLERSLIDER = "requestControllerSlider";

    /**
     * "logout" is a single lower-case word, so its constant name is simply METHOD_KEY_ plus
     * "LOGOUT".
     */
    public static final String METHOD_KEY_LOGOUT = "logout";


    // -------------------CloudService-----------------
    public static final String METHOD_KEY_QUERYACTIVEQRCODE = "queryActiveQrCode";

    public static final String METHOD_KEY_QUERYACTIVEQRCODEDETAIL = "queryActiveQrCodeDetail";

    /**
     * The corp-applicant keys pair accept and reject in single and "All" forms; the "All" comes at
     * the end here, unlike the waiting-room keys above.
     */
    public static final String METHOD_KEY_QUERYCORPAPPLICANTLIST = "queryCorpApplicantList";

    public static final String METHOD_KEY_ACCEPTCORPAPPLICANTALL = "acceptCorpApplicantAll";

    public static final String METHOD_KEY_REJECTCORPAPPLICANTALL = "rejectCorpApplicantAll";

    public static final String METHOD_KEY_ACCEPTCORPAPPLICANT = "acceptCorpApplicant";

    public static final String METHOD_KEY_REJECTCORPAPPLICANT = "rejectCorpApplicant";

    public static final String METHOD_KEY_ACTIVEBYCODE = "activeByCode";

    public static final String METHOD_KEY_CHANGEUSERCONFIGINFO = "changeUserConfigInfo";

    public static final String METHOD_KEY_CANCELCORP = "cancelCorp";

    public static final String METHOD_KEY_UPDATEALLOWJOINUSERTYPE = "updateAllowJoinUserType";

    /**
     * "registerCorp" and "cancelCorp" above both end in "Corp"; "userRegister" on the next key
     * puts "Register" last instead.
     */
    public static final String METHOD_KEY_REGISTERCORP = "registerCorp";

    public static final String METHOD_KEY_USERREGISTER = "userRegister";

    /**
     * "userRegisterPreVerify" starts with the full value "userRegister" from the previous key, so
     * a prefix test on that value matches both.
     */
    public static final String METHOD_KEY_USERREGISTERPREVERIFY = "userRegisterPreVerify";

    public static final String METHOD_KEY_QUERYVMRINFO = "queryVmrInfo";

    public static final String METHOD_KEY_SWITCHROLEBYHOST = "switchRoleByHost";


    // -------------------QrCode-----------------
    public static final String METHOD_KEY_STARTQRCODEPAIR = "startQrCodePair";

    /**
     * "startQrCodePairForce" appends "Force" to "startQrCodePair", and "endQrCodePair" appears
     * earlier in the class with the same "QrCodePair" casing.
     */
    public static final String METHOD_KEY_STARTQRCODEPAIRFORCE = "startQrCodePairForce";

    public static final String METHOD_KEY_REPORTPAIRLINK = "reportPairLink";

    public static final String METHOD_KEY_UNBINDPAIRLINK = "unbindPairLink";

    public static final String METHOD_KEY_REMOVEDEVICEBINDING = "removeDeviceBinding";

    public static final String METHOD_KEY_REQUESTPAIR = "requestPair";

    public static final String METHOD_KEY_SCANPAIRCODEFORJOIN = "scanPairCodeForJoin";

    /**
     * Here "QRCode" is fully capitalised, unlike the "QrCode" spelling in the keys above; each key
     * must use its own casing.
     */
    public static final String METHOD_KEY_INVITEHARDTERMINALBYSCANQRCODE = "inviteHardTerminalByScanQRCode";


    // -------------------version-----------------
    public static final String METHOD_KEY_QUERYVERSIONINFO = "queryVersionInfo";

    /**
     * "downloadUpgradeFile" and "cancelDownloadUpgrade" on the next key are distinct; the second
     * contains "DownloadUpgrade" but not "File".
     */
    public static final String METHOD_KEY_DOWNLOADUPGRADEFILE = "downloadUpgradeFile";

    public static final String METHOD_KEY_CANCELDOWNLOADUPGRADE = "cancelDownloadUpgrade";

    public static final String METHOD_KEY_QUERYREGIONINFO = "queryRegionInfo";

    public static final String METHOD_KEY_QUERYREGIONCONTROLINFO = "queryRegionControlInfo";

    /**
     * "queryRegionControlInfoEx" appends "Ex" to the previous key's value, as "lockShareEx" does
     * to "lockShare".
     */
    public static final String METHOD_KEY_QUERYREGIONCONTROLINFOEX = "queryRegionControlInfoEx";


    // -------------------Template-----------------
    public static final String METHOD_KEY_REQUESTSTARTCLOUDRECORD = "requestStartCloudRecord";

    public static final String METHOD_KEY_SETQUESTIONANSWERMODE = "setQuestionAnswerMode";

    /**
     * "queryNonceByType" is distinct from "queryNonceInfoByType" near the top of the class; the
     * two differ only by the inserted "Info".
     */
    public static final String METHOD_KEY_QUERYNONCEBYTYPE = "queryNonceByType";


    // -------------------UDATA-----------------
    public static final String METHOD_KEY_SETFORBIDDENSCREENSHOTSENABLE = "setForbiddenScreenShotsEnable";
}
