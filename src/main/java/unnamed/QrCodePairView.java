package unnamed;

/**
 * The page of a meeting room device paired by QR code, as PairConfJoinPresenter drives it.
 */
public interface QrCodePairView {
    void showPairConfInfo(AccountInfo accountInfo);

    void closePage();

    void showToast(String message, int offsetY, int gravity);
}
