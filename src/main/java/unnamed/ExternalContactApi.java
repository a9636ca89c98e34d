package unnamed;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Raw List and Observable types, so element and result types are not checked by the compiler.
 */
public interface ExternalContactApi extends UnClearableApi {

    Observable saveExternalContact(List externalContactInfoModelList);

    Observable<Boolean> deleteExternalContact(List externalContactInfoModelList);

    Observable queryAllExternalContact();
}
