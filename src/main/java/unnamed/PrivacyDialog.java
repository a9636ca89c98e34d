/*
 * Builds a dialog that cannot be cancelled and shows a privacy notice. The constructor stores the
 * first-time flag and the two policy URLs, then calls initViews. initViews inflates the layout,
 * sets the first message and calls applyPrivacyText, which turns two phrases of the second message
 * into blue tappable links; when first-time, styleText also bolds a third phrase.
 * setupUpdateDetail then fills a change-detail link, or hides it when site config gives no URL.
 * Last, the first existing child of the inherited container is hidden and the custom view is
 * inserted at index 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hwmcommonui.ui.view.MaxHeightScrollView;

public class PrivacyDialog extends BaseMessageDialog
{
    private LinearLayout dialogView;
    private TextView titleView;
    private MaxHeightScrollView scrollView;
    private TextView message1View;
    private TextView message2View;
    private TextView updateDetailView;
    /**
     * Chooses the first-show texts over the update texts and keeps the update-detail line hidden.
     */
    private boolean firstTime;
    /**
     * Set by applyPrivacyText and read again by styleText, so styling only works after the message
     * is chosen.
     */
    private String message;
    private String serviceUrl;
    private String privacyUrl;
    /**
     * Each link phrase is looked up with indexOf in message, so only its first occurrence becomes
     * a link.
     */
    private String privacyLinkText;
    private String serviceLinkText;

    PrivacyDialog(@NonNull Context context, boolean needShowDetail, String serviceUrl, String privacyUrl)
    {
        super(context);
        // Back presses and outside touches do not dismiss the dialog, so the user must act on it.
        setCancelable(false);
        this.firstTime = needShowDetail;
        this.serviceUrl = serviceUrl;
        this.privacyUrl = privacyUrl;
        // The inherited context is assigned before initViews because the span colors read
        // resources through it.
        this.context = context;
        initViews();
    }

    private void applyPrivacyText()
    {
        privacyLinkText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_dialog_privacy_color);
        serviceLinkText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_dialog_service_color);
        message = firstTime ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sep_52) :
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_dialog_message2);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(message);
        // Two separate span objects are needed because one span instance can cover only one range.
        ForegroundColorSpan privacyForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.hwmconf_color_blue));
        ForegroundColorSpan serviceForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.hwmconf_color_blue));
        // Example: for message "Read Privacy and Service" with privacyLinkText "Privacy", indexOf
        // gives 5, so the span covers 5 to 12. Exclusive ends mean text typed at either edge would
        // not take the color.
        spannableString.setSpan(privacyForegroundColorSpan,
            message.indexOf(privacyLinkText),
            message.indexOf(privacyLinkText) + privacyLinkText.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceForegroundColorSpan,
            message.indexOf(serviceLinkText),
            message.indexOf(serviceLinkText) + serviceLinkText.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置可点击事件
        ClickableSpan privacyClickSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                // Uri.encode escapes characters such as '&' and '=', so the policy URL and the
                // localized title cannot break the query of the launcher URI.
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl="
                    + Uri.encode(privacyUrl)
                    + "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_page_privacy_title)));
            }
            // Not calling super skips the default link color and underline, so the blue comes only
            // from the ForegroundColorSpan set above.
            public void updateDrawState(@NonNull TextPaint ds)
            {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan serviceClickSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl="
                    + Uri.encode(serviceUrl)
                    + "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_page_service_title)));
            }
            public void updateDrawState(@NonNull TextPaint ds)
            {
                ds.setUnderlineText(false);
            }
        };
        // The click range matches the color range exactly, so the whole blue phrase is tappable.
        spannableString.setSpan(privacyClickSpan,
            message.indexOf(privacyLinkText),
            message.indexOf(privacyLinkText) + privacyLinkText.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceClickSpan,
            message.indexOf(serviceLinkText),
            message.indexOf(serviceLinkText) + serviceLinkText.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 如果需要加粗展示
        styleText(spannableString);
        message2View.setText(spannableString);
        // 设置点击后的颜色为透明
        message2View.setHighlightColor(Color.TRANSPARENT);
        // 使可点击文本响应点击
        message2View.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Bolds one phrase and paints it dark gray. It does this only on the first-time message, and
     * only when the phrase is found in it.
     */
    private void styleText(SpannableStringBuilder spannableString)
    {
        if (!firstTime)
        {
            return;
        }
        String targetText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sep_92);
        int startIndex = message.indexOf(targetText);
        if (startIndex < 0)
        {
            return;
        }
        int endIndex = startIndex + targetText.length();
        int textColor = context.getResources().getColor(R.color.hwmconf_color_gray_333333);
        // Unlike the link spans, these are inclusive, so the bold and color would extend to text
        // inserted at the edges.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(textColor), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Shows a change-detail link only when the privacy API returns a non-empty change URL.
     */
    private void setupUpdateDetail()
    {
        // This local shadows the privacyUrl field, and the click span below captures this change
        // URL, not the policy URL.
        String privacyUrl = SiteConfig.getPrivacyApi().getPrivacyChangeUrl("");
        if (TextUtils.isEmpty(privacyUrl))
        {
            // When the URL is empty the line is hidden and no spans are built.
            updateDetailView.setVisibility(View.GONE);
            return;
        }
        String message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_private_change_detail);
        String content = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_private_change_detail_link);
        int startIndex = message.indexOf(content);
        int endIndex = startIndex + content.length();
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(message);
        ForegroundColorSpan spannableFiledString = new ForegroundColorSpan(context.getResources().getColor(R.color.hwmconf_color_blue));
        spannableString.setSpan(spannableFiledString, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacyClickSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl="
                    + Uri.encode(privacyUrl)
                    + "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_change_detail)));

            }
            public void updateDrawState(@NonNull TextPaint ds)
            {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(privacyClickSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Visibility is not touched here, so in first-time mode the line stays hidden from
        // initViews even when text is set.
        updateDetailView.setText(spannableString);
        // 设置点击后的颜色为透明
        updateDetailView.setHighlightColor(Color.TRANSPARENT);
        // 使可点击文本响应点击
        updateDetailView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Order matters: the child views are looked up before applyPrivacyText and setupUpdateDetail
     * write into them, and the container is changed only after the content is built.
     */
    private void initViews()
    {
        // rootView and containerLayout come from the base class, and the inflated layout is added
        // into containerLayout.
        setContentView(rootView);
        dialogView = (LinearLayout) getLayoutInflater().inflate(R.layout.hwmconf_comui_dialog_privacy, null);
        titleView = dialogView.findViewById(R.id.privacy_dialog_title);
        scrollView = dialogView.findViewById(R.id.privacy_dialog_scrollview);
        message1View = dialogView.findViewById(R.id.privacy_dialog_message1);
        message2View = dialogView.findViewById(R.id.privacy_dialog_message2);
        String message1 = firstTime ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_dialog_message1_first) :
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy_dialog_message1);
        updateDetailView = dialogView.findViewById(R.id.privacy_dialog_update_detail);
        if (firstTime)
        {
            updateDetailView.setVisibility(View.GONE);
        }
        message1View.setText(message1);
        applyPrivacyText();
        setupUpdateDetail();
        // The base layout's first child is hidden so the custom view, inserted at index 0, takes
        // its place.
        if (containerLayout.getChildCount() > 0)
        {
            containerLayout.getChildAt(0).setVisibility(View.GONE);
        }
        // Example: on a screen of density 3, 342 dp is 1026 px. With a title height of 150 px the
        // scroll area is capped at 876 px, so the title plus the scroll text stay within 342 dp.
        int scrollviewMaxHeight = DensityUtil.dpToPx(342.0F) - titleView.getLayoutParams().height;
        scrollView.setMaxHeight(scrollviewMaxHeight);
        // 添加自定义view到dialog中
        containerLayout.addView(dialogView, 0);
    }
}
