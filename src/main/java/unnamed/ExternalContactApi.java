package unnamed;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Raw List types, so element types are not checked by the compiler.
 */
public interface ExternalContactApi extends UnClearableApi {

    Observable<Boolean> saveExternalContact(List externalContactInfoModelList);

    Observable<Boolean> deleteExternalContact(List externalContactInfoModelList);

    Observable<List> queryAllExternalContact();
}
