package com.huawei.hwmbiz.contact.api;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmfoundation.hook.annotation.HookDisable;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONException;

import unnamed.ContactPage;
import unnamed.SearchScope;

/**
 * Contact lookups and profile uploads. Every method returns an Observable, so results and most
 * failures reach the caller through the subscription.
 */
public  interface CorporateContactInfoApi extends UnClearableApi {

    /**
     * Single-account form of downloadUserDetailList. Both carry HookDisable.
     */
    @HookDisable
    Observable<CorporateContactInfoModel> downloadUserDetail(String accountId) ;

    /**
     * This is the only method here that declares JSONException, so it can throw at the call
     * itself, before any Observable is returned.
     */
    @HookDisable
    Observable<List<CorporateContactInfoModel>> downloadUserDetailList(List<String> accountId) throws JSONException;

        /**
         * 查询指定number联系人
         *
         * @param number 查询的号码，固话/短号
         * @return 查询结果的联系人信息
         */
    Observable<List<CorporateContactInfoModel>> queryUserDetailsByNumber(String number);

    /**
     * 查询自己所在部门的人员
     *
     * @param pageIndex : 联系人列表分页索引
     * @param pageSize  : 联系人列表分页大小
     */
    Observable<ContactPage> queryUserDetailsMyDept(int pageIndex, int pageSize);


    /**
     * 下载我的信息
     */
    Observable<CorporateContactInfoModel> downloadMyInfo();

    /**
     * 上传名字
     *
     * @param name 名字
     */
    Observable<Boolean> uploadName(String name);

    /**
     * 上传手机号码
     *
     * @param mobile 手机号码
     */
    Observable<Boolean> uploadMobile(String mobile);

    /**
     * 上传用户签名
     *
     * @param sign 用户签名
     */
    Observable<Boolean> uploadSignature(String sign);

      /**
     * 查询联系人
     *
     * @param offset     本次开始查询的位置。
     * @param limit      本次查询的数量大小。
     * @param deptCode   联系人所属部门码.
     * @param keyword    查询关键字.
     * @param isRecursive 是否包含子部门.
     * @param searchScope 显示内容过滤.
     * @return 分页查询结果.
     */
    Observable<ContactPage> queryUserDetail(int offset, int limit, String deptCode, String keyword, boolean isRecursive, SearchScope searchScope);

      /**
     * 查询联系人
     *
     * @param offset     查询起始位置
     * @param limit      查询列表大小
     * @param keyword    查询关键字
     * @return 分页查询结果.
     */
    Observable<ContactPage> queryUserDetail(int offset, int limit, String keyword);
    /**
     * 查询独立会议终端
     *
     * @param offset     查询offset
     * @param limit      查询limit
     * @param key         关键字.
     * @return 分页查询结果.
     */
    Observable<ContactPage> queryHardTerminal(int offset, int limit, String key);

    /**
     * 根据accountid获取联系人详情
     *
     * @param accountId 联系人userid
     */
    Observable<ContactPage> queryUserDetail(String accountId);
    /**
     * 通过接入侧账号查询联系人详情
     *
     * @param thirdAccount 接入侧账号
     */
    Observable<CorporateContactInfoModel> queryUserDetailByThirdAccount(String thirdAccount);

    /**
     * 查询指定number联系人信息
     *
     * @param number 联系人号码，固话/短号
     * @return 查询到的联系人信息
     */
    Observable<CorporateContactInfoModel> queryUserDetailByNumber(String number);

    /**
     * 查询联系人
     *
     * @param offset     查询offset
     * @param limit      查询limit
     * @param key         关键字.
     * @return 分页查询结果.
     */
    Observable<ContactPage> queryUserDetails(int offset, int limit, String key);

    /**
     * Returns one model. queryUserDetail(String) instead wraps its result in a ContactPage.
     */
    Observable<CorporateContactInfoModel> queryUserDetailByAccount(String account);
}
