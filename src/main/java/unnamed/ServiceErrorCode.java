/*
 * Lists service errors as enum constants, each pairing a numeric code with a Chinese or English
 * message. A name prefix groups them by feature area: login, feedback, contacts, settings, push,
 * conference, upgrade, meeting files, IM and member. Most codes are literals, while the Common_
 * constants take theirs from SDKERR values when the enum class is initialized. The constructor
 * stores both values and the two getters return them; nothing here looks up a constant by its
 * code.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

import java.io.Serializable;

/**
 * Java serializes enum constants by name alone, so code and message are not written to the stream;
 * the receiving side takes them from this declaration.
 */
public enum ServiceErrorCode implements Serializable {
    Login_loginWithToken_AccountEmpty(1, "账号不能为空"),
    Login_ERR_GENERAL(10, "通用错误"),
    Login_ERR_PARAM_ERROR(11, "参数错误"),
    Login_REQUEST_TIMEOUT(12, "请求超时"),
    Login_ERR_NETWORK_ERROR(13, "网络错误"),
    Login_ERR_CERTIFICATE_VERIFY_FAILED(14, "证书校验失败"),
    Login_ERR_ACCOUNT_OR_PASSWORD_ERROR(15, "账号或密码错误"),
    Login_ERR_ACCOUNT_LOCKED(16, "账号被锁定"),
    Login_ERR_IP_OR_DEVICE_FORBIDDEN(17, "IP或者设备被禁止"),
    Login_ERR_CORP_OR_ACCOUNT_DIACTIVE(18, "企业或者账号未激活"),
    /**
     * Shares code 29 with Login_ERR_ACCOUNT_DISABLED, so getCode alone cannot tell these two
     * apart.
     */
    Login_ERR_CORP_ACCOUNT_DELETED(29, "企业账号被删除"),
    Login_ERR_SERVER_UPGRADING(19, "服务端正在升级"),
    Login_ERR_NEED_MODIFY_PASSWORD(20, "首次登录需要修改密码"),

    Login_HMS_Unknown(21, "客户端hms登录未知异常"),
    Login_HMS_ConnectUnknownError(22, "客户端hms连接未知异常"),
    Login_HMS_FixFailed(23, "客户端hms调用解决方案发生错误"),
    Login_HMS_UserCancelFix(24, "客户端hms解决错误过程被用户取消"),
    Login_HMS_Unlogin(25, "用户不登录账号"),
    Login_HMS_Unauth(26, "用户不进行hms授权"),
    Login_HMS_AuthFailed(27, "hms授权失败"),
    Login_HMS_PwdError(28, "账号输入密码错误"),
    Login_ERR_ACCOUNT_DISABLED(29, "账号被停用"),

    Login_SSOLogin_RequestUrlNoSupport(102, "不支持sso登录"),

    /**
     * These codes are read from the SDK's SDKERR enum at class load, so they follow whatever
     * values that library defines rather than a range fixed here.
     */
    Common_Network_Disconnected(SDKERR.UISDK_NO_NETWORK_ERROR.getValue(), "网络不可用"),

    Common_Api_ArgsError(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(), "参数错误"),

    Common_Api_ServerUnknowError(SDKERR.UISDK_HTTP_SERVER_ERROR.getValue(), "未知错误"),

    Common_Network_Timeout(SDKERR.UISDK_HTTP_CONNECT_SERVER_TIMEOUT_ERROR.getValue(), "连接服务器超时"),

    Common_CONF_GUEST_INVITE_NOT_ALLOW(SDKERR.CMS_CONF_GUEST_INVITE_NOT_ALLOW.getValue(), "不允许扫码邀请硬终端入会"),

    Feedback_CreateFeedbackZip_FeedbackModelEmpty(50000, "feedbackModel为空"),
    Feedback_CreateFeedbackZip_ContentEmpty(50001, "反馈内容为空"),
    Feedback_CreateFeedbackZip_FeedbackFileCreateFailed(50002, "反馈文件夹创建失败"),
    Feedback_CreateFeedbackZip_FeedbackFileCompressFailed(50003, "反馈文件夹压缩失败"),
    Feedback_CreateFeedbackZip_HandleLogFailed(50004, "处理日志文件失败"),
    Feedback_UploadFeedbackZip_FeedbackZipUploadFailed(50005, "反馈ZIP文件夹上传失败"),
    Feedback_GetUploadInfo_TupResultEmpty(50006, "获取上传信息接口中TUP Result为空"),
    Feedback_GetUploadInfo_TupResultError(50007, "获取上传信息接口中TUP Result错误"),
    Feedback_GetUploadInfo_TupParamEmpty(50008, "获取上传信息接口中TUP返回参数为空"),
    Feedback_GetUploadInfo_TupParamResultEmpty(50009, "获取上传信息接口中TUP返回参数result为空"),
    Feedback_GetUploadInfo_TupParamResultError(50010, "获取上传信息接口中TUP返回参数result错误"),
    Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty(50011, "获取上传信息接口中TUP返回参数uploadInfoResult为空"),
    Feedback_GetUploadInfo_TupParamUploadInfoResultError(50012, "获取上传信息接口中TUP返回参数uploadInfoResult错误"),
    Feedback_GetUploadInfo_TupParamRedirectUrlEmpty(50013, "获取上传信息接口中TUP返回参数redirectUrl为空"),
    Feedback_GetUploadInfo_TupParamRedirectUrlError(50014, "获取上传信息接口中TUP返回参数redirectUrl错误"),
    /**
     * Unlike its neighbours this feedback constant uses 60 rather than a 500xx value, and
     * Feedback_USG_Log_Upload_Times_Exceed uses 211060003, so the Feedback_ prefix does not imply
     * a code range.
     */
    Feedback_GetUploadInfo_UpToMaxUploadError(60, "反馈日志次数已达上线，请1小时后再操作"),
    Feedback_UploadFeedbackZip_ZipPathEmpty(50015, "待上传的ZIP文件路径为空"),
    Feedback_UploadFeedbackZip_ZipNotValid(50016, "待上传的ZIP文件不是有效文件"),
    Feedback_UploadFeedbackZip_ZipSizeExceedLimit(50017, "待上传的ZIP文件大小超过限制"),
    Feedback_Config_SwitchClosed(50018, "反馈开关关闭"),
    Feedback_UploadFeedbackFile_FileSizeExceedLimit(50019, "待上传的日志文件大小超过限制"),
    Feedback_USG_Log_Upload_Times_Exceed(211060003, "日志上传次数达到最大限制"),

    //联系人 未知错误
    Contact_BASIC_UnknownError(60001, "未知错误"),

    // 联系人 缺少返回码
    Contact_BASIC_MissingReturnCode(60002, "缺少返回码"),

    //搜索接口 HTTP状态码
    Contact_HTTP_Error200(60100, "查询成功"),
    /**
     * Each Contact_HTTP_ constant maps the HTTP status in its name to a 601xx code; 60101 is
     * unassigned and the order is not by status, e.g. 500 gets 60106 and 404 gets 60107.
     */
    Contact_HTTP_Error204(60102, "无头像"),
    Contact_HTTP_Error304(60103, "头像未修改"),
    Contact_HTTP_Error401(60104, "鉴权失败"),
    Contact_HTTP_Error413(60105, "图片大小过大,目前服务端大小限制最大为10M,具体限制可受网络中前置负载均衡影响"),
    Contact_HTTP_Error500(60106, "HTTP ERROR CODE 500"),
    Contact_HTTP_Error404(60107, "HTTP ERROR CODE 404"),
    Contact_HTTP_Error400(60108, "HTTP ERROR CODE 400"),
    Contact_HTTP_Error403(60109, "没有权限查询指定id的头像"),
    Contact_HTTP_Error415(60110, "不支持的数据类型,图片类型无法解析或者不支持"),
    Contact_HTTP_Error429(60111, "HTTP ERROR CODE 429"),

    //公共错误码
    Contact_COMMON_OK(60200, "成功"),
    Contact_COMMON_Failed(60201, "失败"),
    Contact_COMMON_InternalError(60202, "内部错误"),
    Contact_COMMON_IllegalArgument(60203, "非法参数"),
    Contact_COMMON_IllegalAccess(60204, "非法访问，未鉴权或者鉴权失败"),
    Contact_COMMON_DuplicateName(60205, "vmrpkg名称重复"),
    Contact_COMMON_NameInUsed(60206, "vmrpkg已使用时，禁止修改名称"),

    //联系人管理错误码
    Contact_CONTACT_OK(60300, "查询成功"),
    Contact_CONTACT_NoChange(60301, "信息无变化"),
    Contact_CONTACT_NotExisted(60302, "用户不存在"),
    Contact_CONTACT_NoPermission(60303, "无查看权限"),

    //外部联系人错误码
    Contact_EXTERNAL_CONTACT_ADD_FAILED(60500, "添加外部联系人失败"),
    Contact_EXTERNAL_CONTACT_QUERY_NO_DATA(60501, "查询外部联系人无数据"),
    Contact_EXTERNAL_CONTACT_NO_ID(60502, "ID为空"),
    // 输入的手机号码为空
    Contact_PHONE_NUM_Empty(60600, "手机号码为空"),
    // 输入的手机号码格式错误
    Contact_PHONE_NUM_FormatError(60601, "手机号码格式错误"),
    // 输入的手机号码校验验证码失败
    Contact_PHONE_NUM_VerifyCodeError(60602, "手机号校验验证码失败"),
    // 头像获取错误
    Contact_HEADPORTRAIT_NotExisted(60401, "用户不存在"),
    Contact_HEADPORTRAIT_InvalidType(60402, "不支持的图像类型"),
    Contact_HEADPORTRAIT_InvalidSize(60403, "无效的图像尺寸"),
    Contact_HEADPORTRAIT_InvalidBody(60404, "无效的图像"),

//设置未知错误
    Setting_BASIC_UnknownError(60001, "未知错误"),

    // 设置缺少返回码
    Setting_BASIC_MissingReturnCode(61001, "缺少返回码"),

    //Push与W3Push交互时出现错误码
    Push_InteractionWithW3Push_PushUriEmpty(70001, "登录返回的PushUri为空"),
    Push_InteractionWithW3Push_Failed(70002, "注册/取消注册W3Push失败"),
    Push_InteractionWithW3Push_UuidEmpty(70003, "登录返回的uuid为空"),
    Push_InteractionWithW3Push_AuthTokenEmpty(70004, "登录返回的token为空"),
    /**
     * Shares code 70004 with Push_InteractionWithW3Push_AuthTokenEmpty, so callers that compare
     * codes see both as the same error.
     */
    Push_InteractionWithW3Push_PushTokenEmpty(70004, "push token为空"),
    Push_InteractionWithW3Push_PushRequestBodyEmpty(70005, "Push注册请求体为空"),
    //创建会议
    Conf_CreateConf_ConfIdEmpty(1000001,"会议id不能为空"),

    //升级错误码
    Upgrade_Query_Error(80001, "查询升级信息错误"),
    Upgrade_Download_Error(80002, "下载升级文件错误"),
    Upgrade_Download_Illegal_Argument(80003, "下载参数错误"),
    UPGRADE_APK_INVALID(80004, "安装校验失败"),
    /**
     * Despite its Login_ prefix, this constant sits in the 800xx upgrade range.
     */
    Login_ERR_ALREADY_LOGIN(80005, "未注销，不能重复登录"),
    /**
     * 会议文件错误
     */
    //跨企业保存白板纪要失败
    MeetingFile_SaveFile_CrossCorp(90001, "跨企业保存白板纪要失败"),
    //跨企业ideahub打开白板纪要失败
    MeetingFile_OpenFileInIdeahub_CrossCorp(90002, "ideahub跨企业打开白板纪要失败"),
    //二维码过期或不存在
    MeetingFile_QrCode_ExpiredOrNotExist(90003, "二维码过期或不存在"),
    //重复扫码保存白板纪要失败
    MeetingFile_SaveFile_Repeatedly(90004, "重复扫码保存白板纪要失败"),
    MeetingFile_Not_Logged_In(90005, "未登录不可使用ideahub扫码"),

    ActivateIdeaHub_Not_Repeat_Activation(100001, "重复激活ideaHub"),

    /**
     * The IM_ codes 3006 and 1216 lie outside every other group's range, and their messages are in
     * English, unlike the rest.
     */
    IM_RTM_MSG_FORBIDDEN(3006, "rtm msg is forbidden"),

    IM_MEETING_CHAT_FORBIDDEN(1216, "meeting chat is forbidden"),

    // 注册用户名称/昵称
    Member_HTTP_Error_Sensitive_words(201040063, "用户名称不能包含敏感词");

    /**
     * Package-private and not final: any class in this package can read or reassign them directly,
     * and since each constant is one shared instance, such a change is seen by every user.
     */
    int code;
    String message;

    /**
     * Enum constructors run once per constant during class initialization, in declaration order.
     */
    ServiceErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the number stored for this constant; it is not unique across constants (29, 60001
     * and 70004 each appear twice), so it cannot identify a constant on its own.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the description exactly as declared; the enum does no localization of it.
     */
    public String getMessage() {
        return message;
    }
}
