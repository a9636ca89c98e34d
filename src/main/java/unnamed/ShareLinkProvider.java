package unnamed;

import com.huawei.hwmbiz.util.DomainUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The share items for the app's download link (the site address of the server configuration).
 */
public class ShareLinkProvider {
    private ShareLinkProvider() {
    }

    public static List<PlayerHost> getShareLinks() {
        UsgConfig cached = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getValue();
        String link = cached == null ? "" : cached.getAddressConfig().getInternetAddress();
        CopyLinkAction copyLinkAction = new CopyLinkAction();
        copyLinkAction.setShareLink(DomainUtil.convertDomain(link));
        List<PlayerHost> items = new ArrayList<>();
        items.add(copyLinkAction);
        return items;
    }
}
