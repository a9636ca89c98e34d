package unnamed;

import android.app.Activity;

/**
 * The feedback screen as CustomerServicePresenter fills it: the user's e-mail and mobile number,
 * and the activity that opens the smart customer-service page.
 */
public interface CustomerServiceView {
    Activity getActivity();

    void setEmail(String email);

    void setContact(String contact);
}
