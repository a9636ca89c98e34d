/*
 * Turns the JSON result of a named SDK action into a Java value that can be handed to that
 * action's callback. A static block fills two lookup tables, one for success payloads and one for
 * failure payloads, and maps each action name to a small parser. Most parsers pull one named
 * sub-object and pass its JSON text to GsonUtils.fromJson with a result class. Others return a
 * single primitive field, or just null. getCallbackSuccessObject and getCallbackFailedObject look
 * up the action and run its parser; they return null when the action is null, unknown, or carries
 * no payload. doCallbackSuccessWithTwoData serves the few actions whose success carries two
 * values, and it calls the callback's onSuccess directly instead of returning anything.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.JsonParseAction;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.CloudLiveType;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ControlBreakoutType;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.OnlyOpenCameraPermission;
import com.huawei.hwmsdk.enums.PermissionPoint;
import com.huawei.hwmsdk.enums.SetLanguageChannelType;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.ActiveByCodeReturnInfo;
import com.huawei.hwmsdk.model.result.ActiveQrCodeDetailInfo;
import com.huawei.hwmsdk.model.result.ActiveQrCodeInfo;
import com.huawei.hwmsdk.model.result.AnswerHelpResult;
import com.huawei.hwmsdk.model.result.AskHelpResult;
import com.huawei.hwmsdk.model.result.AuditTaskResultList;
import com.huawei.hwmsdk.model.result.BasicConfInfo;
import com.huawei.hwmsdk.model.result.BindAccountInfo;
import com.huawei.hwmsdk.model.result.CheckControllerSliderResult;
import com.huawei.hwmsdk.model.result.CheckSliderResult;
import com.huawei.hwmsdk.model.result.CheckVerifyCodeResult;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.CorpApplicantList;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.DeviceResource;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;
import com.huawei.hwmsdk.model.result.HistoryConfAttendeeResult;
import com.huawei.hwmsdk.model.result.HistoryConfListInfo;
import com.huawei.hwmsdk.model.result.InvitationCodeInfo;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.LoginByAppIdResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeResult;
import com.huawei.hwmsdk.model.result.PreVerifyResult;
import com.huawei.hwmsdk.model.result.ProxyInfo;
import com.huawei.hwmsdk.model.result.QueryCaVersionInfoResult;
import com.huawei.hwmsdk.model.result.QueryChatMessageResultInfo;
import com.huawei.hwmsdk.model.result.QueryNonceInfoResult;
import com.huawei.hwmsdk.model.result.QueryUserResultInfo;
import com.huawei.hwmsdk.model.result.QueryVersionInfoResult;
import com.huawei.hwmsdk.model.result.RegionControlInfoResult;
import com.huawei.hwmsdk.model.result.RegionInfo;
import com.huawei.hwmsdk.model.result.ReportAuditTaskInfo;
import com.huawei.hwmsdk.model.result.ReqVerifyCodeResultInfo;
import com.huawei.hwmsdk.model.result.RequestControllerSliderResult;
import com.huawei.hwmsdk.model.result.RequestPairResult;
import com.huawei.hwmsdk.model.result.RequestSliderInfoResult;
import com.huawei.hwmsdk.model.result.RequestUploadInfoResult;
import com.huawei.hwmsdk.model.result.SSOSchemaConfigResult;
import com.huawei.hwmsdk.model.result.SendChatMessageResultInfo;
import com.huawei.hwmsdk.model.result.SetCohostResult;
import com.huawei.hwmsdk.model.result.StartProjectionFailedInfo;
import com.huawei.hwmsdk.model.result.StartProjectionResult;
import com.huawei.hwmsdk.model.result.SwitchRoleResult;
import com.huawei.hwmsdk.model.result.UploadAuditFileResult;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.GsonUtils;

/**
 * Holds only static tables and static methods. The tables are filled once, during class
 * initialisation, so every lookup sees the full set of parsers. Action names are case-sensitive
 * map keys. A caller passing requestVerifyCode, for example, would not match the registered
 * requestVerifycode, would get no parser, and would receive null.
 */
public class ApiCallbackType {

    // Parsers for the result payload of each SDK callback, keyed by action name
    static Map<String, JsonParseAction> successCallbackTypeMap = new HashMap<>();

    /**
     * Parsers for the payload that comes with a failed action, keyed by the same action names as
     * the success table. Fourteen actions are registered here: the join variants, returnMainconf,
     * startProjection, loginBySSO, sendReqVerifyCode, registerRequestVerifyCode and
     * queryActiveQrCodeDetail. A failure for any other action yields null from
     * getCallbackFailedObject. An action can sit in both tables with different parsers;
     * joinConfById, for instance, gives JoinConfResultInfo on success and JoinConfFailedInfo on
     * failure.
     */
    static Map<String, JsonParseAction> failedCallbackTypeMap = new HashMap<>();

    static {
        // Each registration below is a plain HashMap put, so a second put with the same key in the
        // same table replaces the earlier parser without warning. A new action therefore needs a
        // name not already used in that table. Every parser receives the whole result object and
        // picks out only the key it knows.
        successCallbackTypeMap.put("loginPrivate", object -> {
            // optJSONObject returns null when loginResultInfo is absent, and also when it holds
            // something other than a JSON object, such as a string or a number. In both cases the
            // parser falls through to return null instead of throwing.
            if (object.optJSONObject("loginResultInfo") != null) {
                // The sub-object is fetched a second time and turned back into text with toString,
                // because GsonUtils.fromJson is called here with a JSON string and a target class
                // rather than with a JSONObject.
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        // Parses exactly as loginPrivate does. Each login variant from here through loginByNonce
        // reads loginResultInfo into LoginPrivateResultInfo, so a caller can cast all of their
        // results to the same class.
        successCallbackTypeMap.put("loginByAccount", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("loginByMiddleToken", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("loginByRegister", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("loginByUsgToken", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("loginByVerifyCode", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("loginByWechat", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("loginByThirdUserInfo", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("loginByAuthCode", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        // Although the name is close, loginByAppIdPrivate yields LoginPrivateResultInfo, while
        // loginByAppId further down maps the same loginResultInfo key to LoginByAppIdResultInfo. A
        // caller has to cast according to which of the two actions it started.
        successCallbackTypeMap.put("loginByAppIdPrivate", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("loginByNonce", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        // Activation results sit under loginActiveRetInfo, not loginResultInfo. A payload shaped
        // like a login result therefore makes this parser return null.
        successCallbackTypeMap.put("activeByCode", object -> {
            if (object.optJSONObject("loginActiveRetInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginActiveRetInfo").toString(), ActiveByCodeReturnInfo.class);
            }
            return null;
        });

        // The QR code query reads loginPrivateQrCodeInfo, while the detail query below reads
        // loginQrActiveRetInfo. Each parser looks only at its own key, so the two cannot be
        // swapped.
        successCallbackTypeMap.put("queryActiveQrCode", object -> {
            if (object.optJSONObject("loginPrivateQrCodeInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginPrivateQrCodeInfo").toString(), ActiveQrCodeInfo.class);
            }
            return null;
        });

        // Returns null whatever the payload holds. For the caller this gives the same outcome as
        // an unregistered action, because both lookup methods also return null when no parser
        // exists.
        successCallbackTypeMap.put("reportSipRegisterStatus", object -> {
            return null;
        });

        // On success the detail info becomes ActiveQrCodeDetailInfo. The failure table below
        // registers an identical parser, so the same object can reach the callback on either
        // outcome.
        successCallbackTypeMap.put("queryActiveQrCodeDetail", object -> {
            if (object.optJSONObject("loginQrActiveRetInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginQrActiveRetInfo").toString(), ActiveQrCodeDetailInfo.class);
            }
            return null;
        });
        // Duplicates the success parser's key and class. If one side changes, the other must
        // change with it, or a failed detail query will stop producing ActiveQrCodeDetailInfo.
        failedCallbackTypeMap.put("queryActiveQrCodeDetail", object -> {
            if (object.optJSONObject("loginQrActiveRetInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginQrActiveRetInfo").toString(), ActiveQrCodeDetailInfo.class);
            }
            return null;
        });

        // SSO login reads loginResult, a different key from the loginResultInfo used by the other
        // login actions, but builds the same LoginPrivateResultInfo class. A payload that uses
        // loginResultInfo gives null here.
        successCallbackTypeMap.put("loginBySSO", object -> {
            if (object.optJSONObject("loginResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResult").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });
        // Repeats the SSO success parser, so a failed SSO login can still pass a
        // LoginPrivateResultInfo to the callback when the payload carries loginResult.
        failedCallbackTypeMap.put("loginBySSO", object -> {
            if (object.optJSONObject("loginResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResult").toString(), LoginPrivateResultInfo.class);
            }
            return null;
        });

        // Registered in both tables with identical parsers, so ReqVerifyCodeResultInfo is produced
        // whether the request succeeded or failed.
        successCallbackTypeMap.put("sendReqVerifyCode", object -> {
            if (object.optJSONObject("verifyCodeResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("verifyCodeResultInfo").toString(), ReqVerifyCodeResultInfo.class);
            }
            return null;
        });

        failedCallbackTypeMap.put("sendReqVerifyCode", object -> {
            if (object.optJSONObject("verifyCodeResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("verifyCodeResultInfo").toString(), ReqVerifyCodeResultInfo.class);
            }
            return null;
        });

        // requestSlider reads sliderInfoResult into RequestSliderInfoResult. refreshSlider and
        // checkNeedSliderAuth further down read a different key, sliderInfo, into
        // GetSliderResultInfo, so the three slider actions do not share one result class.
        successCallbackTypeMap.put("requestSlider", object -> {
            if (object.optJSONObject("sliderInfoResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("sliderInfoResult").toString(), RequestSliderInfoResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("checkSlider", object -> {
            if (object.optJSONObject("checkResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("checkResultInfo").toString(), CheckSliderResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("resetPassword", object -> {
            return null;
        });

        successCallbackTypeMap.put("changeUserInfo", object -> {
            return null;
        });

        successCallbackTypeMap.put("changeUserConfigInfo", object -> {
            return null;
        });

        successCallbackTypeMap.put("bindAccountByWeChat", object -> {
            if (object.optJSONObject("bindInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("bindInfo").toString(), BindAccountInfo.class);
            }
            return null;
        });

        // optString never returns null. When corpId is missing, the callback gets the library's
        // fallback string, so callers cannot detect a missing value with a null check.
        successCallbackTypeMap.put("registerCorp", object -> {
            return object.optString("corpId");
        });

        successCallbackTypeMap.put("checkVerifyCode", object -> {
            if (object.optJSONObject("checkVerifyCodeResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("checkVerifyCodeResult").toString(), CheckVerifyCodeResult.class);
            }
            return null;
        });

        // Like registerCorp, this returns a String straight from the top-level object instead of
        // parsing a nested result class.
        successCallbackTypeMap.put("userRegister", object -> {
            return object.optString("token");
        });

        successCallbackTypeMap.put("userRegisterPreVerify", object -> {
            if (object.optJSONObject("preVerifyResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("preVerifyResult").toString(), PreVerifyResult.class);
            }
            return null;
        });

        // optInt returns 0 when expire is absent or not numeric, so a callback that receives 0
        // cannot tell a missing field from a zero expiry. A numeric string such as "60" is
        // converted to 60. The int is boxed to Integer because the parser returns Object.
        successCallbackTypeMap.put("registerRequestVerifyCode", object -> {
            return object.optInt("expire");
        });

        // The failure side reads the same expire field, so the callback receives an Integer on
        // both outcomes of this action.
        failedCallbackTypeMap.put("registerRequestVerifyCode", object -> {
            return object.optInt("expire");
        });


        successCallbackTypeMap.put("changeRegisterPwd", object -> {
            return null;
        });

        // cancelCorp also reads expire and returns a boxed Integer, with the same 0 fallback as
        // registerRequestVerifyCode.
        successCallbackTypeMap.put("cancelCorp", object -> {
            return object.optInt("expire");
        });

        successCallbackTypeMap.put("removeDeviceBinding", object -> {
            return null;
        });

        // Returns the authorize URL as a String taken straight from the top level of the payload,
        // with no nested object involved.
        successCallbackTypeMap.put("getSSOAuthorizeUrl", object -> {
            return object.optString("ssoAuthorizeUrl");
        });

        successCallbackTypeMap.put("queryInvitationCode", object -> {
            if (object.optJSONObject("invitationCode") != null) {
                return GsonUtils.fromJson(object.optJSONObject("invitationCode").toString(), InvitationCodeInfo.class);
            }
            return null;
        });

        // The applicant list arrives under the generic key content. A payload that nests it under
        // any other name gives null.
        successCallbackTypeMap.put("queryCorpApplicantList", object -> {
            if (object.optJSONObject("content") != null) {
                return GsonUtils.fromJson(object.optJSONObject("content").toString(), CorpApplicantList.class);
            }
            return null;
        });

        successCallbackTypeMap.put("acceptCorpApplicant", object -> {
            return null;
        });

        successCallbackTypeMap.put("rejectCorpApplicant", object -> {
            return null;
        });

        successCallbackTypeMap.put("acceptCorpApplicantAll", object -> {
            return null;
        });

        successCallbackTypeMap.put("rejectCorpApplicantAll", object -> {
            return null;
        });

        successCallbackTypeMap.put("getDeviceResource", object -> {
            if (object.optJSONObject("deviceResource") != null) {
                return GsonUtils.fromJson(object.optJSONObject("deviceResource").toString(), DeviceResource.class);
            }
            return null;
        });

        successCallbackTypeMap.put("queryRegionInfo", object -> {
            if (object.optJSONObject("regionInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("regionInfo").toString(), RegionInfo.class);
            }
            return null;
        });

        // queryRegionControlInfo and its Ex variant below share both the regionControlInfo key and
        // the RegionControlInfoResult class, so callers of either action get the same type.
        successCallbackTypeMap.put("queryRegionControlInfo", object -> {
            if (object.optJSONObject("regionControlInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("regionControlInfo").toString(), RegionControlInfoResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("queryRegionControlInfoEx", object -> {
            if (object.optJSONObject("regionControlInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("regionControlInfo").toString(), RegionControlInfoResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("scanPairCodeForJoin", object -> {
            return null;
        });

        successCallbackTypeMap.put("submitNssSurvey", object -> {
            return null;
        });

        // The controller slider pair uses its own keys and classes, separate from the login slider
        // actions above. A payload from one kind of slider does not parse under the other.
        successCallbackTypeMap.put("requestControllerSlider", object -> {
            if (object.optJSONObject("requestControllerSliderResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("requestControllerSliderResult").toString(), RequestControllerSliderResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("checkControllerSlider", object -> {
            if (object.optJSONObject("checkControllerSliderResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("checkControllerSliderResult").toString(), CheckControllerSliderResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("requestPair", object -> {
            if (object.optJSONObject("requestPairResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("requestPairResult").toString(), RequestPairResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("reportPairLink", object -> {
            return null;
        });

        successCallbackTypeMap.put("unbindPairLink", object -> {
            return null;
        });

        // querySSOSchemaConfig and queryCaCertVersion below both read a sub-object named
        // queryResult but map it to different classes. The class is chosen by the action name,
        // never by anything inside the payload.
        successCallbackTypeMap.put("querySSOSchemaConfig", object -> {
            if (object.optJSONObject("queryResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("queryResult").toString(), SSOSchemaConfigResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("unbindThirdApp", object -> {
            return null;
        });

        successCallbackTypeMap.put("queryCaCertVersion", object -> {
            if (object.optJSONObject("queryResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("queryResult").toString(), QueryCaVersionInfoResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("startShareScreen", object -> {
            return null;
        });

        // bookCtdConf stores its result under bookCtdConfResult yet produces CreateConfResult.
        // That is the same class that createConf, startP2PConf, bookConf and bookCycleConf return.
        successCallbackTypeMap.put("bookCtdConf", object -> {
            if (object.optJSONObject("bookCtdConfResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("bookCtdConfResult").toString(), CreateConfResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("requestVerifycode", object -> {
            return null;
        });

        // refreshSlider and checkNeedSliderAuth both parse sliderInfo into GetSliderResultInfo.
        // The two parsers must stay in step if either the key or the class changes.
        successCallbackTypeMap.put("refreshSlider", object -> {
            if (object.optJSONObject("sliderInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("sliderInfo").toString(), GetSliderResultInfo.class);
            }
            return null;
        });

        // Each join action in this block, and also joinConfById, joinConfAnonymouslyById,
        // joinBreakoutConfById and returnMainconf further down, reads joinConfResultInfo on
        // success. Their failure parsers read joinConfFailedInfo instead.
        successCallbackTypeMap.put("joinConfByVerifyCode", object -> {
            if (object.optJSONObject("joinConfResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("joinConfDirect", object -> {
            if (object.optJSONObject("joinConfResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("joinConfByLink", object -> {
            if (object.optJSONObject("joinConfResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("joinConfByNonce", object -> {
            if (object.optJSONObject("joinConfResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("joinConfByRandom", object -> {
            if (object.optJSONObject("joinConfResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
            }
            return null;
        });

        // The failure payload uses its own key, joinConfFailedInfo, and its own class. A failure
        // payload that carries only joinConfResultInfo therefore yields null rather than a partial
        // result.
        failedCallbackTypeMap.put("joinConfByVerifyCode", object -> {
            if (object.optJSONObject("joinConfFailedInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
            }
            return null;
        });

        failedCallbackTypeMap.put("joinConfDirect", object -> {
            if (object.optJSONObject("joinConfFailedInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
            }
            return null;
        });

        failedCallbackTypeMap.put("joinConfByLink", object -> {
            if (object.optJSONObject("joinConfFailedInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
            }
            return null;
        });

        failedCallbackTypeMap.put("joinConfByNonce", object -> {
            if (object.optJSONObject("joinConfFailedInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
            }
            return null;
        });

        failedCallbackTypeMap.put("joinConfByRandom", object -> {
            if (object.optJSONObject("joinConfFailedInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("checkNeedSliderAuth", object -> {
            if (object.optJSONObject("sliderInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("sliderInfo").toString(), GetSliderResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("startQrCodePair", object -> {
            return null;
        });

        successCallbackTypeMap.put("startQrCodePairForce", object -> {
            return null;
        });

        successCallbackTypeMap.put("endQrCodePair", object -> {
            return null;
        });

        successCallbackTypeMap.put("joinPairConf", object -> {
            return null;
        });

        // The remote history query and the local one below both parse confListInfo into
        // HistoryConfListInfo, so their callbacks receive the same type.
        successCallbackTypeMap.put("queryHistoryConflist", object -> {
            if (object.optJSONObject("confListInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("confListInfo").toString(), HistoryConfListInfo.class);
            }
            return null;
        });

        // Attendees of a past conference come from attendeeResult as HistoryConfAttendeeResult.
        // The conference list key is not consulted here.
        successCallbackTypeMap.put("queryHistoryConfAttendee", object -> {
            if (object.optJSONObject("attendeeResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("attendeeResult").toString(), HistoryConfAttendeeResult.class);
            }
            return null;
        });

        // Returns the recording file URL as a String. A missing fileUrl gives the library's
        // fallback string rather than null.
        successCallbackTypeMap.put("queryHistoryConfRecordFile", object -> {
            return object.optString("fileUrl");
        });

        successCallbackTypeMap.put("queryLocalHistoryConflist", object -> {
            if (object.optJSONObject("confListInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("confListInfo").toString(), HistoryConfListInfo.class);
            }
            return null;
        });

        // queryBasicConfInfo reads the same confListInfo key as the history queries but maps it to
        // BasicConfInfo. The same key yields a different class depending on the action.
        successCallbackTypeMap.put("queryBasicConfInfo", object -> {
            if (object.optJSONObject("confListInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("confListInfo").toString(), BasicConfInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("inviteHardTerminalByScanQRCode", object -> {
            return null;
        });

        // isOpen is read as an int here, so a missing field gives Integer 0. openSubtitle and
        // openWaitingRoom read a field of the same name with optBoolean, so their callbacks
        // receive Boolean instead.
        successCallbackTypeMap.put("aiConfRecord", object -> {
            return object.optInt("isOpen");
        });

        // The parser runs only when chatPermission holds a JSON object. optJSONObject returns null
        // for a bare string or number under that key, and the result is then null.
        successCallbackTypeMap.put("setChatPermission", object -> {
            if (object.optJSONObject("chatPermission") != null) {
                return GsonUtils.fromJson(object.optJSONObject("chatPermission").toString(), ChatPermission.class);
            }
            return null;
        });

        successCallbackTypeMap.put("setExtendConfDuration", object -> {
            return null;
        });

        // optBoolean returns false when isConfLevel is missing. It also accepts the strings "true"
        // and "false" in any letter case and turns them into the matching Boolean.
        successCallbackTypeMap.put("setAnnotationPermission", object -> {
            return object.optBoolean("isConfLevel");
        });

        successCallbackTypeMap.put("setMultiShareType", object -> {
            return null;
        });

        // Returns the sample rate as a boxed Integer, or 0 when the field is missing or not
        // numeric.
        successCallbackTypeMap.put("startAudioMix", object -> {
            return object.optInt("sampleRate");
        });

        successCallbackTypeMap.put("netDetect", object -> {
            return null;
        });

        // getProxy and networkChange both yield ProxyInfo from proxyInfo, so both callbacks can be
        // handled with the same cast.
        successCallbackTypeMap.put("getProxy", object -> {
            if (object.optJSONObject("proxyInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("proxyInfo").toString(), ProxyInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("networkChange", object -> {
            if (object.optJSONObject("proxyInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("proxyInfo").toString(), ProxyInfo.class);
            }
            return null;
        });

        // The three audit actions each read a differently named sub-object: fileResult, taskInfo
        // and taskResultList. Each maps to its own result class.
        successCallbackTypeMap.put("uploadAuditFile", object -> {
            if (object.optJSONObject("fileResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("fileResult").toString(), UploadAuditFileResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("reportAuditTask", object -> {
            if (object.optJSONObject("taskInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("taskInfo").toString(), ReportAuditTaskInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("queryAuditTask", object -> {
            if (object.optJSONObject("taskResultList") != null) {
                return GsonUtils.fromJson(object.optJSONObject("taskResultList").toString(), AuditTaskResultList.class);
            }
            return null;
        });

        successCallbackTypeMap.put("startArAssist", object -> {
            return null;
        });

        // Unlike the other login actions, the target class here is LoginByAppIdResultInfo, even
        // though the key is the same loginResultInfo.
        successCallbackTypeMap.put("loginByAppId", object -> {
            if (object.optJSONObject("loginResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginByAppIdResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("logout", object -> {
            return null;
        });

        // The nonce query parsed here returns one object. The similarly named queryNonceByType and
        // queryNonce are handled by doCallbackSuccessWithTwoData instead, and are not registered
        // in this table.
        successCallbackTypeMap.put("queryNonceInfoByType", object -> {
            if (object.optJSONObject("queryNonceInfoResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("queryNonceInfoResult").toString(), QueryNonceInfoResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("queryUserInfo", object -> {
            if (object.optJSONObject("queryUserInfoResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("queryUserInfoResult").toString(), QueryUserResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("cancelDownloadUpgrade", object -> {
            return null;
        });

        successCallbackTypeMap.put("downloadUpgradeFile", object -> {
            return null;
        });

        // queryVersionInfo and requestUploadInfo each read a differently named result object,
        // queryResultInfo and requestResultInfo, into their own classes.
        successCallbackTypeMap.put("queryVersionInfo", object -> {
            if (object.optJSONObject("queryResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("queryResultInfo").toString(), QueryVersionInfoResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("requestUploadInfo", object -> {
            if (object.optJSONObject("requestResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("requestResultInfo").toString(), RequestUploadInfoResult.class);
            }
            return null;
        });

        // Conference details come from confDetailInfo as ConfDetail. A missing key yields null
        // rather than an empty detail object.
        successCallbackTypeMap.put("queryConfInfo", object -> {
            if (object.optJSONObject("confDetailInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("confDetailInfo").toString(), ConfDetail.class);
            }
            return null;
        });

        successCallbackTypeMap.put("createConf", object -> {
            if (object.optJSONObject("createConfResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("createConfResult").toString(), CreateConfResult.class);
            }
            return null;
        });


        // startP2PConf reuses the createConfResult key and class from createConf. bookConf below
        // and bookCycleConf further down read bookConfResult instead, but still produce
        // CreateConfResult.
        successCallbackTypeMap.put("startP2PConf", object -> {
            if (object.optJSONObject("createConfResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("createConfResult").toString(), CreateConfResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("bookConf", object -> {
            if (object.optJSONObject("bookConfResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("bookConfResult").toString(), CreateConfResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("modifyConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("modifyVmrInfo", object -> {
            return null;
        });

        successCallbackTypeMap.put("cancelConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("rejectConf", object -> {
            return null;
        });

        // Accepting an incoming conference yields AcceptConfResultInfo from acceptConfResultInfo.
        // rejectConf just above returns null.
        successCallbackTypeMap.put("acceptConf", object -> {
            if (object.optJSONObject("acceptConfResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("acceptConfResultInfo").toString(), AcceptConfResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("joinConfById", object -> {
            if (object.optJSONObject("joinConfResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("joinConfAnonymouslyById", object -> {
            if (object.optJSONObject("joinConfResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
            }
            return null;
        });

        // Failures of joinConfById and its anonymous variant carry JoinConfFailedInfo, matching
        // the other join failure parsers.
        failedCallbackTypeMap.put("joinConfById", object -> {
            if (object.optJSONObject("joinConfFailedInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
            }
            return null;
        });

        failedCallbackTypeMap.put("joinConfAnonymouslyById", object -> {
            if (object.optJSONObject("joinConfFailedInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
            }
            return null;
        });

        // Failures of the breakout join and of the return to the main conference share
        // JoinConfFailedInfo with the other joins. Their success parsers are registered further
        // down, after the breakout management actions.
        failedCallbackTypeMap.put("joinBreakoutConfById", object -> {
            if (object.optJSONObject("joinConfFailedInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
            }
            return null;
        });

        failedCallbackTypeMap.put("returnMainconf", object -> {
            if (object.optJSONObject("joinConfFailedInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("bookCycleConf", object -> {
            if (object.optJSONObject("bookConfResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("bookConfResult").toString(), CreateConfResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("modifyCycleConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("modifySubCycleConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("cancelCycleConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("cancelSubCycleConf", object -> {
            return null;
        });

        // startProjection reads a different key and class for each outcome: startProjectionResult
        // on success and startProjectionFailedInfo on failure.
        successCallbackTypeMap.put("startProjection", object -> {
            if (object.optJSONObject("startProjectionResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("startProjectionResult").toString(), StartProjectionResult.class);
            }
            return null;
        });

        failedCallbackTypeMap.put("startProjection", object -> {
            if (object.optJSONObject("startProjectionFailedInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("startProjectionFailedInfo").toString(), StartProjectionFailedInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("setAudienceVideoLayout", object -> {
            return null;
        });

        successCallbackTypeMap.put("hangupAttendee", object -> {
            return null;
        });

        successCallbackTypeMap.put("removeAttendee", object -> {
            return null;
        });

        successCallbackTypeMap.put("addAttendee", object -> {
            return null;
        });

        successCallbackTypeMap.put("lockConf", object -> {
            return null;
        });

        // lockShare and lockShareEx both return the isLock flag as a Boolean, false when it is
        // missing.
        successCallbackTypeMap.put("lockShare", object -> {
            return object.optBoolean("isLock");
        });

        successCallbackTypeMap.put("lockShareEx", object -> {
            return object.optBoolean("isLock");
        });

        successCallbackTypeMap.put("interpreterConfirm", object -> {
            return null;
        });

        // Parses the languageChannelType sub-object into SetLanguageChannelType, and only when
        // that key holds a JSON object.
        successCallbackTypeMap.put("setLanguageChannel", object -> {
            if (object.optJSONObject("languageChannelType") != null) {
                return GsonUtils.fromJson(object.optJSONObject("languageChannelType").toString(), SetLanguageChannelType.class);
            }
            return null;
        });

        // Granting local recording to an attendee yields GrantAttendRecordResult from
        // grantAttendRecordResult.
        successCallbackTypeMap.put("localRecordGrantAttendee", object -> {
            if (object.optJSONObject("grantAttendRecordResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("grantAttendRecordResult").toString(), GrantAttendRecordResult.class);
            }
            return null;
        });

        // setLocalRecordMode and updateAllowJoinUserType further down both read a key called type
        // but map it to different classes, ClientRecordMode and ConfAllowJoinUserType.
        successCallbackTypeMap.put("setLocalRecordMode", object -> {
            if (object.optJSONObject("type") != null) {
                return GsonUtils.fromJson(object.optJSONObject("type").toString(), ClientRecordMode.class);
            }
            return null;
        });

        successCallbackTypeMap.put("switchRoleByHost", object -> {
            if (object.optJSONObject("switchRoleResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("switchRoleResult").toString(), SwitchRoleResult.class);
            }
            return null;
        });

        // Cloud recording and cloud live read cloudRecordType and liveType respectively, each only
        // when the value is a JSON object.
        successCallbackTypeMap.put("operateCloudRecord", object -> {
            if (object.optJSONObject("cloudRecordType") != null) {
                return GsonUtils.fromJson(object.optJSONObject("cloudRecordType").toString(), CloudRecordType.class);
            }
            return null;
        });

        successCallbackTypeMap.put("operateCloudLive", object -> {
            if (object.optJSONObject("liveType") != null) {
                return GsonUtils.fromJson(object.optJSONObject("liveType").toString(), CloudLiveType.class);
            }
            return null;
        });

        // The broadcast and allow actions from here down return one boxed Boolean flag each. A
        // missing flag reads as false.
        successCallbackTypeMap.put("broadcastAttendee", object -> {
            return object.optBoolean("isBroadcast");
        });

        successCallbackTypeMap.put("broadcastAuxPic", object -> {
            return object.optBoolean("isBroadcastAuxPic");
        });

        successCallbackTypeMap.put("allowAudienceJoin", object -> {
            return object.optBoolean("isAllow");
        });

        successCallbackTypeMap.put("allowAudienceSpeak", object -> {
            return object.optBoolean("isAllow");
        });

        // muteAllAttendee reports isMute through optInt, while muteAttendee below reads the same
        // name with optBoolean. Their callbacks therefore receive Integer and Boolean
        // respectively.
        successCallbackTypeMap.put("muteAllAttendee", object -> {
            return object.optInt("isMute");
        });

        successCallbackTypeMap.put("requestHostRole", object -> {
            return null;
        });

        successCallbackTypeMap.put("releaseHostRole", object -> {
            return null;
        });

        successCallbackTypeMap.put("grantHostRole", object -> {
            return null;
        });

        successCallbackTypeMap.put("retrieveHostRole", object -> {
            return null;
        });

        successCallbackTypeMap.put("attendeeHandsup", object -> {
            return object.optBoolean("isHandUp");
        });

        successCallbackTypeMap.put("muteAttendee", object -> {
            return object.optBoolean("isMute");
        });

        successCallbackTypeMap.put("allowAttendeeUnMute", object -> {
            return object.optBoolean("isAllow");
        });

        // Setting co-host rights yields SetCohostResult from setCohostResultInfo.
        successCallbackTypeMap.put("setCohostRight", object -> {
            if (object.optJSONObject("setCohostResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("setCohostResultInfo").toString(), SetCohostResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("rename", object -> {
            return null;
        });

        successCallbackTypeMap.put("allowAttendeeRename", object -> {
            return object.optBoolean("isAllow");
        });

        // Returns the pause state as a Boolean, false when isPause is missing.
        successCallbackTypeMap.put("pauseConf", object -> {
            return object.optBoolean("isPause");
        });

        // inviteShare and answerInviteShare below read different keys but both produce
        // InviteShareResult. Each key string must match the payload exactly for parsing to happen.
        successCallbackTypeMap.put("inviteShare", object -> {
            if (object.optJSONObject("inviteShareShareResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("inviteShareShareResultInfo").toString(), InviteShareResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("answerInviteShare", object -> {
            if (object.optJSONObject("setShareResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("setShareResultInfo").toString(), InviteShareResult.class);
            }
            return null;
        });


        successCallbackTypeMap.put("allowWaitingAttendeeEnter", object -> {
            return null;
        });

        successCallbackTypeMap.put("allowAllWaitingAttendeeEnter", object -> {
            return null;
        });

        successCallbackTypeMap.put("updateAllowJoinUserType", object -> {
            if (object.optJSONObject("type") != null) {
                return GsonUtils.fromJson(object.optJSONObject("type").toString(), ConfAllowJoinUserType.class);
            }
            return null;
        });

        successCallbackTypeMap.put("endConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("openSubtitle", object -> {
            return object.optBoolean("isOpen");
        });

        successCallbackTypeMap.put("leaveConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("refuseOpenMic", object -> {
            return null;
        });

        successCallbackTypeMap.put("inviteOpenCamera", object -> {
            return null;
        });

        successCallbackTypeMap.put("refuseOpenCamera", object -> {
            return null;
        });

        // Camera permission changes yield OnlyOpenCameraPermission from cameraPermission, and only
        // when that value is a JSON object.
        successCallbackTypeMap.put("setCameraPermission", object -> {
            if (object.optJSONObject("cameraPermission") != null) {
                return GsonUtils.fromJson(object.optJSONObject("cameraPermission").toString(), OnlyOpenCameraPermission.class);
            }
            return null;
        });

        successCallbackTypeMap.put("allowAttendeeOpenCamera", object -> {
            return null;
        });

        successCallbackTypeMap.put("removeWaitingAttendee", object -> {
            return null;
        });

        successCallbackTypeMap.put("removeAllWaitingAttendee", object -> {
            return null;
        });

        successCallbackTypeMap.put("moveToWaitingRoom", object -> {
            return null;
        });

        // Like openSubtitle, this returns isOpen as a Boolean rather than the Integer that
        // aiConfRecord returns.
        successCallbackTypeMap.put("openWaitingRoom", object -> {
            return object.optBoolean("isOpen");
        });

        successCallbackTypeMap.put("createBreakoutConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("setBreakoutConfBasicSetting", object -> {
            return null;
        });

        // Breakout control yields ControlBreakoutType from controlBreakoutType. The other breakout
        // management actions around it return null.
        successCallbackTypeMap.put("controlBreakoutConf", object -> {
            if (object.optJSONObject("controlBreakoutType") != null) {
                return GsonUtils.fromJson(object.optJSONObject("controlBreakoutType").toString(), ControlBreakoutType.class);
            }
            return null;
        });

        successCallbackTypeMap.put("moveAttendeeBeforeBreakoutConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("setConfPermissionMode", object -> {
            return null;
        });

        successCallbackTypeMap.put("grantAttendeePermission", object -> {
            return null;
        });

        successCallbackTypeMap.put("addBreakoutSubConf", object -> {
            return null;
        });


        successCallbackTypeMap.put("modifyBreakoutSubConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("deleteBreakoutSubConf", object -> {
            return null;
        });

        // askHelp and answerHelp read different keys into different classes, AskHelpResult and
        // AnswerHelpResult. Each key is matched literally against the payload.
        successCallbackTypeMap.put("askHelp", object -> {
            if (object.optJSONObject("askHelpReslut") != null) {
                return GsonUtils.fromJson(object.optJSONObject("askHelpReslut").toString(), AskHelpResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("answerHelp", object -> {
            if (object.optJSONObject("answerResult") != null) {
                return GsonUtils.fromJson(object.optJSONObject("answerResult").toString(), AnswerHelpResult.class);
            }
            return null;
        });

        // Moving attendees between breakout rooms yields MoveBreakoutConfAttendeeResult, read from
        // the sub-object named moveType.
        successCallbackTypeMap.put("moveAttendeeInBreakoutConf", object -> {
            if (object.optJSONObject("moveType") != null) {
                return GsonUtils.fromJson(object.optJSONObject("moveType").toString(), MoveBreakoutConfAttendeeResult.class);
            }
            return null;
        });

        successCallbackTypeMap.put("subscribeConfNotifys", object -> {
            return null;
        });
        // Success parsers for the breakout join and returnMainconf below complete the pairs whose
        // failure parsers were registered earlier. Both read joinConfResultInfo into
        // JoinConfResultInfo.
        successCallbackTypeMap.put("joinBreakoutConfById", object -> {
            if (object.optJSONObject("joinConfResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("returnMainconf", object -> {
            if (object.optJSONObject("joinConfResultInfo") != null) {
                return GsonUtils.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
            }
            return null;
        });


        successCallbackTypeMap.put("requestLocalRecordPermission", object -> {
            return null;
        });

        successCallbackTypeMap.put("requestStartCloudRecord", object -> {
            return null;
        });

        // The permission key is read by three actions with different classes.
        // modifyInterruptSharePermission produces InterruptSharePermission, while
        // requestPermission and answerPermissionRequest further down produce PermissionPoint.
        successCallbackTypeMap.put("modifyInterruptSharePermission", object -> {
            if (object.optJSONObject("permission") != null) {
                return GsonUtils.fromJson(object.optJSONObject("permission").toString(), InterruptSharePermission.class);
            }
            return null;
        });

        // sendChatMessage and queryChatMessage below both read the generic key info. They yield
        // SendChatMessageResultInfo and QueryChatMessageResultInfo respectively.
        successCallbackTypeMap.put("sendChatMessage", object -> {
            if (object.optJSONObject("info") != null) {
                return GsonUtils.fromJson(object.optJSONObject("info").toString(), SendChatMessageResultInfo.class);
            }
            return null;
        });


        successCallbackTypeMap.put("queryChatMessage", object -> {
            if (object.optJSONObject("info") != null) {
                return GsonUtils.fromJson(object.optJSONObject("info").toString(), QueryChatMessageResultInfo.class);
            }
            return null;
        });

        successCallbackTypeMap.put("switchProjectionToConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("endProjectionConf", object -> {
            return null;
        });

        successCallbackTypeMap.put("setAutoMute", object -> {
            return null;
        });


        successCallbackTypeMap.put("setForbiddenScreenShotsEnable", object -> {
            return null;
        });

        successCallbackTypeMap.put("setWaterMarkEnable", object -> {
            return null;
        });

        // The two data-guard actions return the enable flag as a Boolean, false when it is
        // missing.
        successCallbackTypeMap.put("setDataGuardAudioEnable", object -> {
            return object.optBoolean("enable");
        });

        successCallbackTypeMap.put("setDataGuardVideoEnable", object -> {
            return object.optBoolean("enable");
        });

        successCallbackTypeMap.put("setCustomInfo", object -> {
            return null;
        });

        successCallbackTypeMap.put("inviteIntelligentAssistant", object -> {
            return null;
        });

        successCallbackTypeMap.put("operateIntelligentAssistant", object -> {
            return null;
        });

        successCallbackTypeMap.put("requestInviteIntelligentAssistant", object -> {
            return null;
        });

        successCallbackTypeMap.put("setQuestionAnswerMode", object -> {
            return null;
        });

        successCallbackTypeMap.put("callSecondaryDialing", object -> {
            return null;
        });

        successCallbackTypeMap.put("setConfRecordPictureLayoutConfig", object -> {
            return null;
        });

        // Both permission request actions parse the permission sub-object into PermissionPoint, so
        // a requester and an answerer see the same type.
        successCallbackTypeMap.put("requestPermission", object -> {
            if (object.optJSONObject("permission") != null) {
                return GsonUtils.fromJson(object.optJSONObject("permission").toString(), PermissionPoint.class);
            }
            return null;
        });

        successCallbackTypeMap.put("answerPermissionRequest", object -> {
            if (object.optJSONObject("permission") != null) {
                return GsonUtils.fromJson(object.optJSONObject("permission").toString(), PermissionPoint.class);
            }
            return null;
        });

        successCallbackTypeMap.put("applyCohostRight", object -> {
            return null;
        });

        // Returns userId as a boxed Integer, 0 when the field is absent or not numeric.
        successCallbackTypeMap.put("requestAnnotation", object -> {
            return object.optInt("userId");
        });

        successCallbackTypeMap.put("cameraStart", object -> {
            return null;
        });

        successCallbackTypeMap.put("audioStartPlay", object -> {
            return null;
        });
    }

    /**
     * Handles the actions whose success yields two values by calling onSuccess on the callback
     * directly, instead of returning an object. The three checks are independent ifs, but the
     * names differ, so at most one branch runs. For any other action the callback is never
     * invoked, so only queryNonceByType, queryNonce and queryVmrInfo should be routed here. action
     * must be non-null, because equals is called on it.
     */
    public static void doCallbackSuccessWithTwoData(SdkCallbackWithTwoSuccessData callbackWithTwoSuccessData,
                                                    String action, JSONObject result) {

        if (action.equals("queryNonceByType")) {
            // For queryNonceByType the first argument is reasonDesc and the second is nonce.
            // queryNonce below puts nonce first and url second, so the meaning of each argument
            // depends on the action.
            callbackWithTwoSuccessData.onSuccess(result.optString("reasonDesc"),result.optString("nonce"));
        }

        // Both values come from optString, so a missing nonce or url reaches the callback as the
        // library's fallback string, never as null.
        if (action.equals("queryNonce")) {
            callbackWithTwoSuccessData.onSuccess(result.optString("nonce"),result.optString("url"));
        }

        if (action.equals("queryVmrInfo")) {
            // Starts as null so that a missing personalVmrInfo is passed to the callback as null
            // rather than stopping it.
            VmrInfo personalVmrInfo = null;
            if (result.optJSONObject("personalVmrInfo") != null){
                personalVmrInfo = GsonUtils.fromJson(result.optJSONObject("personalVmrInfo").toString(),VmrInfo.class);
            }
            VmrInfoList cloudVmrList = null;
            // Each half is parsed on its own. If only personalVmrInfo is present, the callback
            // still fires, with null as the second argument.
            if (result.optJSONObject("cloudVmrList") != null){
                cloudVmrList = GsonUtils.fromJson(result.optJSONObject("cloudVmrList").toString(),VmrInfoList.class);
            }
            // Called exactly once for this action, after both optional halves are resolved,
            // whatever their presence.
            callbackWithTwoSuccessData.onSuccess(personalVmrInfo,cloudVmrList);
        }
    }

    /**
     * Looks up the failure parser for the action and applies it to result. Null comes back in
     * three cases: a null action, an action with no failure parser, or a parser that finds no
     * payload. Callers cannot tell these cases apart.
     */
    public static Object getCallbackFailedObject(String sdkCallbackAction, JSONObject result) {
        if (sdkCallbackAction == null) {
            return null;
        }

        // containsKey followed by get performs two lookups. The null check after get also covers a
        // key mapped to a null parser, although every registration above stores a lambda.
        if (failedCallbackTypeMap.containsKey(sdkCallbackAction)) {
            JsonParseAction jsonParseAction = failedCallbackTypeMap.get(sdkCallbackAction);
            if (jsonParseAction != null) {
                // The parser's own return value is passed straight back. It may be a model object,
                // a boxed primitive, a String or null.
                return jsonParseAction.parse(result);
            }
        }
        return null;
    }

    /**
     * Same lookup as the failure path, but against the much larger success table. The returned
     * Object must be cast by the caller to the type that the action's parser produces: for example
     * LoginPrivateResultInfo for loginByAccount, Boolean for lockShare, or Integer for cancelCorp.
     */
    public static Object getCallbackSuccessObject(String sdkCallbackAction, JSONObject result) {
        if (sdkCallbackAction == null) {
            return null;
        }

        // An action registered only in the failure table, none of which exists today, would fall
        // through here and give null on success.
        if (successCallbackTypeMap.containsKey(sdkCallbackAction)) {
            JsonParseAction jsonParseAction = successCallbackTypeMap.get(sdkCallbackAction);
            if (jsonParseAction != null) {
                // For example, muteAllAttendee with result {"isMute":1} returns Integer 1, and
                // with {} it returns Integer 0. lockShare with {"isLock":"TRUE"} returns Boolean
                // true.
                return jsonParseAction.parse(result);
            }
        }
        return null;
    }
}
