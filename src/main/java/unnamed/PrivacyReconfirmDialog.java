/*
 * Shows a non-cancelable message dialog whose body links two phrases to the service and privacy
 * pages. The constructor stores both URLs and the context, then initViews inflates the content
 * layout and calls applyMessageSpans. applyMessageSpans colours the phrases blue and makes them
 * clickable. Each click opens its page through an app launcher link, with the URL and a page title
 * encoded as query values. The inflated content takes the first place in the base container, and
 * any child already there is hidden.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PrivacyReconfirmDialog extends BaseMessageDialog {

    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView messageView;
    private String serviceUrl;
    private String privacyUrl;
    private String privacyColorText;
    private String serviceColorText;
    private String messageText;

    public PrivacyReconfirmDialog(@NonNull Context context, String serviceUrl, String privacyUrl) {
        super(context);
        // With cancel disabled, the back key and outside touches do not dismiss the dialog.
        setCancelable(false);
        this.serviceUrl = serviceUrl;
        this.privacyUrl = privacyUrl;
        // Assigned before initViews because applyMessageSpans reads its colours through this
        // context.
        this.context = context;
        initViews();
    }

    private void applyMessageSpans() {
        privacyColorText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_dialog_privacy_color);
        serviceColorText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_dialog_service_color);
        messageText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_re_confirm_dialog_message);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(messageText);
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(context.getResources().getColor(R.color.hwmconf_color_blue));
        ForegroundColorSpan serviceSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.hwmconf_color_blue));
        // Each highlighted phrase must occur in the message string. indexOf takes only the first
        // match and gives -1 when there is none, and setSpan does not accept -1.
        style.setSpan(privacySpan, messageText.indexOf(privacyColorText), messageText.indexOf(privacyColorText) + privacyColorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(serviceSpan, messageText.indexOf(serviceColorText), messageText.indexOf(serviceColorText) + serviceColorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacyClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Uri.encode keeps the URL and the title intact as single query values even when
                // they contain & or =.
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl=" + Uri.encode(privacyUrl)
                        + "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_page_privacy_title)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // With no underline, the blue colour span is the only visible mark of the link.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan serviceClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl=" + Uri.encode(serviceUrl)
                        + "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_page_service_title)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        style.setSpan(privacyClickable, messageText.indexOf(privacyColorText), messageText.indexOf(privacyColorText) + privacyColorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(serviceClickable, messageText.indexOf(serviceColorText), messageText.indexOf(serviceColorText) + serviceColorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(style);
        // A transparent highlight hides the press colour on a tapped phrase; LinkMovementMethod is
        // what routes taps to the clickable spans.
        messageView.setHighlightColor(Color.TRANSPARENT);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initViews() {
        setContentView(rootView);
        contentLayout = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.hwmconf_comui_dialog_privacy_re_confirm, null);
        titleView = contentLayout.findViewById(ViewIds3.privacy_dialog_title);
        messageView = contentLayout.findViewById(ViewIds3.privacy_dialog_message);
        applyMessageSpans();
        // An existing first child is hidden rather than removed, and the new content is inserted
        // in front of it at index 0.
        if (containerLayout.getChildCount() > 0) {
            containerLayout.getChildAt(0).setVisibility(View.GONE);
        }
        containerLayout.addView(contentLayout, 0);
    }
}
