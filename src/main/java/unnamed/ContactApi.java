package unnamed;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Contact and favorite operations. Each returns a raw Observable, so callers cast the emitted
 * values themselves. It extends UnClearableApi.
 */
public interface ContactApi extends UnClearableApi {
    Observable loadLocalContacts();

    Observable loadFavorites();

    /**
     * 添加收藏
     *
     * @param users 收藏人信息
     * @return 结果
     */
    Observable addContacts(List users);

    /**
     * 删除收藏
     *
     * @param accounts 户号
     * @return 结果
     */
    Observable deleteContacts(List accounts);

    /**
     * 搜索企业联系人（好友通选）
     *
     * @param nameOrNbr 搜索内容
     * @return 结果
     */
    Observable searchContacts(String nameOrNbr);

    Observable getCorporateContacts();

    /**
     * 搜索高亮
     *
     * @param nameOrNbr 搜索内容
     * @return 结果
     */
    Observable searchCorporateContacts(String nameOrNbr);

    /**
     * 查询联系人信息
     *
     * @param accountOrPhoneNum 用户帐号、手机号
     * @return 结果
     */
    Observable getContactInfo(String accountOrPhoneNum);

    /**
     * 保存联系人
     *
     * @param contact 保存的内容
     * @return 结果
     */
    Observable<Boolean> saveCorporateContact(CorporateContactInfoModel contact);

    /**
     * 删除联系人
     *
     * @param account 帐号
     * @return 结果
     */
    Observable deleteContact(String account);

    /**
     * 通过手机号查询
     *
     * @param phoneNum 手机号
     * @return 结果
     */
    Observable queryContactByNumber(String phoneNum);
}
