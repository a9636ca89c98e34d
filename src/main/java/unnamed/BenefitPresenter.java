package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * Finds the address of the benefit page for the screen: the VMR user manual when the request asks
 * for it, else the price and benefit page, both from the server configuration.
 */
public class BenefitPresenter {
    private static final String TAG = "BenefitPresenter";

    private static final String REQUEST_VMR_USER_MANUAL = "vmrUserManual";

    private final BenefitView view;

    public BenefitPresenter(BenefitView view) {
        this.view = view;
    }

    public void requestBenefitPage(String request) {
        Observable<String> address = REQUEST_VMR_USER_MANUAL.equals(request)
                ? SiteConfig.getUsgConfigApi().getVmrUserManualAddress(view.getActivity())
                : SiteConfig.getUsgConfigApi().getPriceAddress(view.getActivity());
        address.observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> view.showBenefitPage(url),
                        error -> ErrorLogHelper.logWarning(TAG, "requestBenefitPage error: " + error));
    }
}
