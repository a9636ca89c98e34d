/*
 * Adapts the SDK's create-conference outcome to a CancelCallback. A failure passes on the SDKERR
 * numeric value and description. A success is first turned into a ConfInfo by
 * CreateConfConverter.toConfInfo. With a null callback, both outcomes are dropped.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CreateConfResult;

class CreateConfCallback implements SdkCallback<CreateConfResult> {
    final CancelCallback callback;

    final RoomsOpenApiImpl owner;

    CreateConfCallback(RoomsOpenApiImpl rooms, CancelCallback cancelCb) {
        owner = rooms;
        callback = cancelCb;
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        if (callback != null) {
            callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
        }
    }

    @Override
    public void onSuccess(CreateConfResult data) {
        handleCreateConfResult(data);
    }

    void handleCreateConfResult(CreateConfResult data) {
        if (callback != null) {
            callback.onSuccess(CreateConfConverter.toConfInfo(data));
        }
    }
}
