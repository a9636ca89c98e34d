package unnamed;

import android.view.ViewGroup;

/**
 * The meeting QR code page (QRCodeActivity) as ConfQRCodePresenter drives it.
 */
public interface QrCodeView extends DialogHost, BaseView2 {
    void updateTitle(int titleId, boolean isHost);

    void setQRCodeContent(String qrCodeContent);

    void updateConfInfo(SlideMenuHost confInfo);

    void showJoinLayout();

    void setJoinConfBtnEnable(boolean isEnable);

    void requestPermission(String permission, int requestCode, PermissionCallback callback);

    ViewGroup getScrollView();

}
