/*
 * Shows a dialog that cannot be cancelled, whose message is a formatted consent sentence in which
 * two embedded link texts are coloured blue and made clickable. Each link opens an in-app launcher
 * URL carrying one of the two URLs given to the constructor. The constructor stores the URLs and
 * context, then initViews inflates the content, calls setupPrivacyText to fill messageView, hides
 * any existing first child of containerLayout and inserts the new content at index 0.
 * highlightHeading also bolds and greys a heading substring when the sentence contains it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PrivacyAgreementDialog extends BaseMessageDialog {
    private LinearLayout contentLayout;

    private TextView messageView;

    private String agreementSentence;

    private String serviceUrl;

    private String privacyUrl;

    private String privacyText;

    private String agreementText;
    PrivacyAgreementDialog(@NonNull Context context, String serviceLink, String privacyLink) {
        super(context);
        setCancelable(false);
        serviceUrl = serviceLink;
        privacyUrl = privacyLink;

        // setupPrivacyText, reached through initViews, reads context for colours, so context must
        // be assigned before initViews runs.
        this.context = context;
        initViews();
    }
    private void setupPrivacyText() {
        privacyText = AppContextUtils.getContext().getString(
            HwmconfStringIds.hwmconf_privacy);
        agreementText = AppContextUtils.getContext().getString(
            HwmconfStringIds.hwmconf_agreement);
        // The agreement text fills the first format argument and the privacy text the second.
        agreementSentence = String.format(AppContextUtils
            .getContext()
            .getString(HwmconfStringIds.hwmconf_need_agree_popup),
            agreementText, privacyText);

        SpannableStringBuilder highlightString = new SpannableStringBuilder();
        highlightString.append(agreementSentence);
        // Two span objects are needed because a single span instance attached twice to a Spannable
        // is moved, not duplicated.
        ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(context
            .getResources().getColor(R.color.hwmconf_color_blue));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(context
            .getResources().getColor(R.color.hwmconf_color_blue));
        // Both link texts must occur in the formatted sentence; only the first occurrence of each
        // is coloured and made clickable.
        int start1 = agreementSentence.indexOf(privacyText);
        int end1 = start1 + privacyText.length();
        highlightString.setSpan(blueSpan1, start1, end1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start2 = agreementSentence.indexOf(agreementText);
        int end2 = start2 + agreementText.length();
        highlightString.setSpan(blueSpan2, start2, end2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final String url = "cloudlink://hwmeeting/launcher?page=Privacy&requestUrl="
                    + Uri.encode(privacyUrl) + "&pageTitle="
                    + Uri.encode(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_privacy_page_privacy_title));
                UrlOpener.openUrl(url);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super keeps the blue ForegroundColorSpan colour and
                // only suppresses the default link underline.
                ds.setUnderlineText(false);
            }
        };
        // This is the same range as start1 and end1, so the click area matches the blue text.
        int start3 = agreementSentence.indexOf(privacyText);
        int end3 = start3 + privacyText.length();
        highlightString.setSpan(privacyClickSpan, start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same pattern as the privacy link, but it opens serviceUrl under the service page title.
        ClickableSpan agreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final String url = "cloudlink://hwmeeting/launcher?page=Privacy&requestUrl="
                    + Uri.encode(serviceUrl) + "&pageTitle="
                    + Uri.encode(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_privacy_page_service_title));
                UrlOpener.openUrl(url);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        int start4 = agreementSentence.indexOf(agreementText);
        int end4 = start4 + agreementText.length();
        highlightString.setSpan(agreementClickSpan, start4, end4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        highlightHeading(highlightString);
        messageView.setText(highlightString);
        // A transparent highlight avoids a coloured background on tap, and LinkMovementMethod is
        // required for ClickableSpan clicks to be delivered.
        messageView.setHighlightColor(Color.TRANSPARENT);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Unlike the link texts, a missing heading is tolerated and simply leaves the sentence
     * unstyled.
     */
    private void highlightHeading(SpannableStringBuilder highlightString) {
        String heading = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sep_92);
        int start = agreementSentence.indexOf(heading);
        if (start < 0) {
            return;
        }
        int end = start + heading.length();
        int color = context.getResources().getColor(R.color.hwmconf_color_gray_333333);
        highlightString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        highlightString.setSpan(new ForegroundColorSpan(color), start, end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }
    private void initViews() {
        // rootView and containerLayout come from BaseMessageDialog; the content is placed into
        // containerLayout afterwards.
        setContentView(rootView);

        LayoutInflater inflater = getLayoutInflater();
        contentLayout = (LinearLayout) inflater.inflate(
            R.layout.hwmconf_comui_register_dialog_privacy, null);

        messageView = contentLayout
            .findViewById(ViewIds3.register_privacy_dialog_message);


        // messageView must already be looked up here, because setupPrivacyText writes into it.
        setupPrivacyText();
        // The previous first child is hidden rather than removed, so after the insert it sits at
        // index 1, still present but GONE.
        if (containerLayout.getChildCount() > 0) {
            containerLayout.getChildAt(0).setVisibility(View.GONE);
        }
        containerLayout.addView(contentLayout, 0);
    }
}
