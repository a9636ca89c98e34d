package unnamed;

import android.view.View;

import com.huawei.hwmconf.presentation.adapter.VirtualBackgroundAdapter;

/**
 * Picks how the status area of a user-customized virtual background shows its audit state: a
 * spinner while the image is uploaded or audited, a text when it failed, was replaced or could
 * not be uploaded. Usable states, and every state while content audit is off, get no handler.
 */
public class AuditStateViewFactory {
    private static final AuditStateViewFactory INSTANCE = new AuditStateViewFactory();

    public interface StateViewHandler {
        void apply(VirtualBackgroundAdapter.VirtualHolder holder, boolean isEditMode);
    }

    public static AuditStateViewFactory getInstance() {
        return INSTANCE;
    }

    public StateViewHandler getHandler(AuditState state) {
        AuditStateManager manager = AuditStateManager.getInstance();
        if (state == null || !manager.isUserSelectable(state)) {
            return null;
        }
        if (manager.isUploading(state) || manager.isInAuditFlow(state) || state == AuditState.READY) {
            return (holder, isEditMode) -> show(holder, true, HwmconfStringIds.hwmconf_vrbk_inauditing_tip);
        }
        if (manager.isDisabled(state)) {
            return (holder, isEditMode) -> show(holder, false, HwmconfStringIds.hwmconf_vrbk_audit_fail_tip);
        }
        if (manager.isHashError(state)) {
            return (holder, isEditMode) -> show(holder, false, HwmconfStringIds.hwmconf_vrbk_image_replaced_tip);
        }
        return (holder, isEditMode) -> show(holder, false, HwmconfStringIds.hwmconf_vrbk_upload_fail_tip);
    }

    private static void show(VirtualBackgroundAdapter.VirtualHolder holder, boolean isBusy, int textRes) {
        holder.statusLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(isBusy ? View.VISIBLE : View.GONE);
        holder.statusImage.setVisibility(View.GONE);
        holder.statusText.setText(textRes);
    }
}
