/*
 * Builds the sentence asking the user to accept the service agreement and privacy statement. A
 * localized template is filled with both document names, and each name is colored blue and made
 * tappable, so a tap opens the matching in-app privacy page through a launcher URI.
 * getAgreementText prefers text supplied by the user detail callback and builds this default only
 * when that text is null or empty.
 */
package unnamed;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

public class AgreementTextBuilder {
    public static CharSequence buildAgreementText() {
        String agreementName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_agreement);
        String privacyName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy);
        String template = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_need_agree_confirm);

        // The spans below find each name by searching this formatted text, so they follow wherever
        // the template puts its placeholders.
        String content = String.format(template, agreementName, privacyName);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);

        // Two separate span objects are needed because setting the same span instance again on one
        // builder moves it rather than adding a second range.
        final ForegroundColorSpan agreeTextColor = new ForegroundColorSpan(AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_color_blue));
        final ForegroundColorSpan privateTextColor = new ForegroundColorSpan(AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_color_blue));

        // indexOf takes the first occurrence: for "Accept Terms and Privacy" with name "Terms",
        // start is 7 and agreePos is 12. If a name does not occur, the start is -1 and setSpan
        // throws.
        int agreePos = content.indexOf(agreementName) + agreementName.length();
        int privatePos = content.indexOf(privacyName) + privacyName.length();
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not take on the span.
        spannableStringBuilder.setSpan(agreeTextColor, content.indexOf(agreementName), agreePos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privateTextColor, content.indexOf(privacyName), privatePos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = SiteConfig.getPrivacyApi().getServiceUrl("");
                // Uri.encode percent-escapes the service URL and the title, so characters such as
                // & or = inside them cannot split the launcher query.
                String requestUrl = "requestUrl=" + Uri.encode(url);
                String pageTitle =
                        "pageTitle="
                                + Uri.encode(
                                AppContextUtils.getContext()
                                        .getString(
                                                HwmconfStringIds.hwmconf_privacy_page_service_title));
                String uri =
                        "cloudlink://hwmeeting/launcher?page=Privacy"
                                + "&"
                                + requestUrl
                                + "&"
                                + pageTitle;
                UrlOpener.openUrl(uri);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // super is not called, so ClickableSpan's default link color and underline are
                // skipped, and the blue ForegroundColorSpan set above supplies the color.
                textPaint.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(span1, content.indexOf(agreementName), agreePos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Works like span1 but opens the privacy statement URL under the privacy page title.
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = SiteConfig.getPrivacyApi().getPrivacyUrl("");
                String requestUrl = "requestUrl=" + Uri.encode(url);
                String pageTitle =
                        "pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(
                                HwmconfStringIds.hwmconf_privacy_page_privacy_title));
                String uri = "cloudlink://hwmeeting/launcher?page=Privacy&" + requestUrl + "&" + pageTitle;
                UrlOpener.openUrl(uri);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(span2, content.indexOf(privacyName), privatePos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    public CharSequence getAgreementText() {
        CharSequence text = ConfUiManager.getUserDetailCallback().getAgreementText();
        return !TextUtils.isEmpty(text) ? text : buildAgreementText();
    }
}
