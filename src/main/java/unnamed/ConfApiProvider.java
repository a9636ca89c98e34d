package unnamed;

import com.huawei.hwmbiz.IBizOpenApi;
import com.huawei.hwmconf.presentation.ConfUIConfig;

/**
 * Hands the participant controls the APIs they call: recording permissions go through the
 * business API; external invitee operations are made ready before their contact request is built.
 */
public final class ConfApiProvider {
    private static final String TAG = "ConfApiProvider";

    private static final ExternalInviteeApi EXTERNAL_INVITEE_API =
        () -> ErrorLogHelper.logError(TAG, "prepare external invitee operation, invitees: "
            + ConfUIConfig.getInstance().getInviteList().size());

    private ConfApiProvider() {
    }

    public static IBizOpenApi getRecordApi() {
        return SiteConfig.getBizOpenApi();
    }

    public static ExternalInviteeApi getExternalInviteeApi() {
        return EXTERNAL_INVITEE_API;
    }

    /**
     * Operations on attendees invited from outside the enterprise.
     */
    public interface ExternalInviteeApi {
        void prepare();
    }
}
