package unnamed;

import android.app.Activity;

/**
 * Screen contract for the benefit web page.
 */
public interface BenefitView {

    void showBenefitPage(String url);

    Activity getActivity();
}
