/*
 * A composite view that stacks a slider puzzle above a verification-code entry row and relays user
 * actions to a SliderCaptchaListener. Every constructor calls initViews, which inflates the
 * layout, looks up the child views, sets their starting state and links a SeekBar to a
 * PictureVertifyView so that dragging the bar moves the puzzle piece. At the same time it
 * subscribes to the stored phone number and country code, which are later handed to onSendCode. A
 * controller then drives the widget through the public setters and gets user events back through
 * the listener, so those events are dropped until setListener has been called.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.DensityUtil;
import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.ConfSysDaoImpl;
import unnamed.PhoneNumberFormatter;
import com.huawei.resource.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.ErrorLogHelper;

public class SliderCaptcha extends FrameLayout implements View.OnClickListener {
    private static final String TAG = SliderCaptcha.class.getSimpleName();
    /**
     * Built during field initialization, before any constructor body runs, so it wraps this view
     * before initViews has inflated the children.
     */
    private ActivityBinder componentHelper = new PhoneVerifyComponentHelper(this);

    private PictureVertifyView conf_verifyView;
    private LinearLayout conf_slider_seekbar_content;
    private SeekBar seekbar;
    private ImageView conf_dividing_line;
    private TextView conf_get_verification_time;
    private TextView conf_refresh_image;
    private ImageView conf_slider_verify_result_image;
    private TextView conf_slider_verify_result_text;
    private AutoCompleteTextView conf_enter_verification_code;
    private ImageView conf_include_phone_verify_underline;
    private TextView conf_btn_one;
    private LinearLayout conf_phone_verify_has_send;
    /**
     * Package-private, unlike the other view fields, so code in the same package can reach the
     * sent-to-phone label directly.
     */
    TextView conf_verify_send_phone;

    /**
     * Both start empty and are filled asynchronously in initViews; a send-code click before the
     * stored values arrive, or after a failed load, passes empty strings to onSendCode.
     */
    private String phoneNumber = "";
    private String countryCode = "";
    private SliderCaptchaListener listener;
    /**
     * isOnTracking is set when a touch begins and cleared by the first progress change after it,
     * and that first change decides mAllowMove for the rest of the drag.
     */
    private boolean isOnTracking;
    private boolean mAllowMove;

    /**
     * Callbacks for the host; each is invoked only while a listener is set, otherwise the event is
     * ignored.
     */
    public interface SliderCaptchaListener {
        void onRefresh();

        void onTextChanged2(EditText editText);

        void onFocusChanged(EditText editText, boolean hasFocus);

        void onSendCode(String phoneNumber, String countryCode);

        void onConfirm();
    }

    public SliderCaptcha(Context context) {
        super(context);
        initViews(context);
    }

    public SliderCaptcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SliderCaptcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public SliderCaptcha(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    /**
     * Returns an empty string when the code field was not found in the layout, so callers never
     * get null.
     */
    public String getPhoneVerifyCode() {
        if (conf_enter_verification_code != null) {
            return conf_enter_verification_code.getText().toString();
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the refresh text asks for a new puzzle, the countdown text asks
        // for a code using the stored phone and country code, and the confirm button confirms;
        // other ids do nothing.
        int id = v.getId();
        if (listener == null) {
            return;
        }
        if (id == R.id.conf_refresh_image) {
            listener.onRefresh();
        } else if (id == R.id.conf_get_verification_time) {
            listener.onSendCode(phoneNumber, countryCode);
        } else if (id == R.id.conf_btn_one) {
            listener.onConfirm();
        }
    }

    /**
     * Puts the slider back to its starting state. It sets the thumb from a drawable resource id,
     * sets enabled, moves progress to 0 with a 16dp thumb offset, hides the result icon, restores
     * the drag prompt and shows the seekbar content row again, which a drag hides. It does nothing
     * unless the seekbar, result image and result text all exist.
     */
    public void resetSlider(int drawable, boolean enabled) {
        if (seekbar != null && conf_slider_verify_result_image != null && conf_slider_verify_result_text != null) {
            seekbar.setThumb(getResources().getDrawable(drawable));
            seekbar.setEnabled(enabled);
            seekbar.setProgress(0);
            seekbar.setThumbOffset(DensityUtil.dpToPx(16));
            conf_slider_verify_result_image.setVisibility(GONE);
            conf_slider_verify_result_text.setText(com.huawei.cloudlink.resource.R.string.hwmconf_drag_the_slider);
            conf_slider_seekbar_content.setVisibility(VISIBLE);
        }
    }

    public void setConfDivideLineVisibility(int visibility) {
        if (conf_dividing_line != null) {
            conf_dividing_line.setVisibility(visibility);
        }
    }

    public void setListener(SliderCaptchaListener listener) {
        this.listener = listener;
    }

    public void setPhoneVerifyHintText(String text) {
        if (conf_enter_verification_code != null) {
            conf_enter_verification_code.setHint(text);
        }
    }

    public void setPhoneVerifyTextEnabled(boolean enabled) {
        if (conf_enter_verification_code != null) {
            conf_enter_verification_code.setEnabled(enabled);
        }
    }

    /**
     * True selects the conf_color_0d94ff color resource and false selects conf_color_e9e9e9,
     * loaded through the application context rather than this view's context.
     */
    public void setPhoneVerifyUnderlineBackground(boolean isRed) {
        if (conf_include_phone_verify_underline != null) {
            if (isRed) {
                conf_include_phone_verify_underline.setImageDrawable(AppContextUtils.getContext().getDrawable(R.color.conf_color_0d94ff));
            } else {
                conf_include_phone_verify_underline.setImageDrawable(AppContextUtils.getContext().getDrawable(R.color.conf_color_e9e9e9));
            }
        }
    }

    /**
     * Forwards the vertical position of the puzzle piece to the picture view; it does nothing
     * before the picture view exists.
     */
    public void setPointY(int py) {
        if (conf_verifyView != null) {
            conf_verifyView.setPointY(py);
        }
    }

    public void setSeekbarThumb(Drawable drawable) {
        if (seekbar != null) {
            seekbar.setThumb(drawable);
        }
    }

    public void setSeekbarThumbEnable(boolean enabled) {
        if (seekbar != null) {
            seekbar.setEnabled(enabled);
        }
    }

    public void setSendVerifyTextColor(int color) {
        if (conf_get_verification_time != null) {
            conf_get_verification_time.setTextColor(color);
        }
    }

    public void setShadowImage(Bitmap bitmap) {
        if (conf_verifyView != null) {
            conf_verifyView.setImageBitmap(bitmap);
        }
    }

    /**
     * The scale is passed unchanged to the picture view together with the piece bitmap.
     */
    public void setSliderImage(Bitmap bitmap, float scale) {
        if (conf_verifyView != null) {
            conf_verifyView.setSliderBitmap(bitmap, scale);
        }
    }

    public void setSliderSeekbarContentVisibility(int visibility) {
        if (conf_slider_seekbar_content != null) {
            conf_slider_seekbar_content.setVisibility(visibility);
        }
    }

    public void setSliderVerifyResultImage(Drawable drawable) {
        if (conf_slider_verify_result_image != null) {
            conf_slider_verify_result_image.setImageDrawable(drawable);
        }
    }

    public void setSliderVerifyResultImageVisibility(int visibility) {
        if (conf_slider_verify_result_image != null) {
            conf_slider_verify_result_image.setVisibility(visibility);
        }
    }

    public void setSliderVerifyResultText(String text) {
        if (conf_slider_verify_result_text != null) {
            conf_slider_verify_result_text.setText(text);
        }
    }

    /**
     * Replaces the seekbar's layout params with fresh ones of the given width and a fixed 48dp
     * height, so any margins or gravity from the layout are dropped.
     */
    public void setSliderWidth(int width) {
        if (seekbar != null) {
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(width, DensityUtil.dpToPx(48));
            seekbar.setLayoutParams(layoutParams);
        }
    }

    public void setSureBtnEnable(boolean enabled) {
        if (conf_btn_one != null) {
            conf_btn_one.setEnabled(enabled);
        }
    }

    /**
     * Controls whether tapping the countdown text can reach onSendCode at all.
     */
    public void setTextClickable(boolean clickable) {
        if (conf_get_verification_time != null) {
            conf_get_verification_time.setClickable(clickable);
        }
    }

    /**
     * The format string receives two arguments: phoneWithCode as given and the country code after
     * PhoneNumberFormatter has processed it.
     */
    public void setVerifySendPhoneText(String phoneWithCode, String phoneCountryCode) {
        if (conf_verify_send_phone != null) {
            conf_verify_send_phone.setText(String.format(AppContextUtils.getContext()
                    .getString(com.huawei.cloudlink.resource.R.string.hwmconf_verification_code_has_send),
                    phoneWithCode, PhoneNumberFormatter.formatPhoneNumber(AppContextUtils.getContext(), phoneCountryCode)));
        }
    }

    public void setVerifySendRemindVisibility(int visibility) {
        if (conf_phone_verify_has_send != null) {
            conf_phone_verify_has_send.setVisibility(visibility);
        }
    }


    public void setVerifyTimeText(String text) {
        if (conf_get_verification_time != null) {
            conf_get_verification_time.setText(text);
        }
    }

    public void setVerifyTimeVisibility(int visibility) {
        if (conf_get_verification_time != null) {
            conf_get_verification_time.setVisibility(visibility);
        }
    }

    private void initViews(Context context) {
        // Inflating with attachToRoot false and then calling addView makes the layout root this
        // FrameLayout's single child, and findViewById below searches inside it.
        addView(LayoutInflater.from(context).inflate(
                R.layout.conf_verify_slider_layout, this, false));
        // Results are observed on the main thread, so the fields are written on the same thread
        // that reads them in onClick; errors are only logged and leave the field unchanged.
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).getPhoneNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phone -> phoneNumber = phone,
                        throwable -> ErrorLogHelper.logError(TAG, throwable.toString()));
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).getCountryCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> countryCode = code,
                        throwable -> ErrorLogHelper.logError(TAG, throwable.toString()));
        LinearLayout ll_verifyView = (LinearLayout) findViewById(R.id.ll_vertifyView);
        conf_verifyView = (PictureVertifyView) findViewById(R.id.conf_vertifyView);
        conf_slider_seekbar_content = (LinearLayout) findViewById(R.id.conf_slider_seekbar_content);
        seekbar = (SeekBar) findViewById(R.id.conf_seekbar);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A drag only moves the slider if it started near the left end
                if (isOnTracking) {
                    isOnTracking = false;
                    // Example: if the first reported progress of a drag is 5, the drag is
                    // accepted, onSlideStart(0) is called and a later progress of 40 moves the
                    // piece to 40. If the first value is 30, from a touch in mid-track, every
                    // change in that drag snaps back to 0.
                    if (progress <= 10) {
                        mAllowMove = true;
                        conf_verifyView.onSlideStart(0);
                    } else {
                        mAllowMove = false;
                    }
                }
                if (mAllowMove) {
                    conf_verifyView.moveSlider(progress);
                    // Hides the prompt row as soon as the piece starts moving; resetSlider shows
                    // it again.
                    conf_slider_seekbar_content.setVisibility(View.GONE);
                } else {
                    // Rejected drags keep the bar at the left end, so the thumb cannot be moved
                    // from the middle of the track.
                    seekBar.setProgress(0);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Progress is forced to 0 at touch start so that the first progress change
                // measures where the drag began from the left end.
                isOnTracking = true;
                seekBar.setProgress(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a drag that was accepted is reported as finished, so the picture view never
                // gets an end without a start.
                if (mAllowMove) {
                    conf_verifyView.onSlideEnd();
                }
            }
        });
        conf_dividing_line = (ImageView) findViewById(R.id.conf_dividing_line);
        // Hidden at first; setConfDivideLineVisibility shows it when the host asks.
        if (conf_dividing_line != null) {
            conf_dividing_line.setVisibility(GONE);
        }
        conf_get_verification_time =
                (TextView) findViewById(R.id.conf_get_verification_time);
        if (conf_get_verification_time != null) {
            conf_get_verification_time.setOnClickListener(this);
            // INVISIBLE rather than GONE keeps the text's space in the row until
            // setVerifyTimeVisibility shows it.
            conf_get_verification_time.setVisibility(INVISIBLE);
        }
        conf_refresh_image = (TextView) findViewById(R.id.conf_refresh_image);
        if (conf_refresh_image != null) {
            conf_refresh_image.setOnClickListener(this);
        }
        conf_slider_verify_result_image =
                (ImageView) findViewById(R.id.conf_slider_verify_result_image);
        conf_slider_verify_result_text =
                (TextView) findViewById(R.id.conf_slider_verify_result_text);
        if (conf_slider_verify_result_text != null) {
            conf_slider_verify_result_text.setText(com.huawei.cloudlink.resource.R.string.hwmconf_drag_the_slider);
        }

        conf_enter_verification_code =
                (AutoCompleteTextView) findViewById(R.id.conf_enter_verification_code);
        // No null check here, so the layout must contain this field; it stays disabled, with the
        // finish-slider hint, until the host calls setPhoneVerifyTextEnabled.
        conf_enter_verification_code.setHint(com.huawei.cloudlink.resource.R.string.hwmconf_finish_slider_verification);
        conf_enter_verification_code.setEnabled(false);
        // Passes the field itself with each focus change so the host can style it, for example
        // with setPhoneVerifyUnderlineBackground.
        conf_enter_verification_code.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChanged(conf_enter_verification_code, hasFocus);
            }
        });
        conf_enter_verification_code.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Fires on every edit with the field, not the changed text, leaving the
                        // host to read the whole current value.
                        if (listener != null) {
                            listener.onTextChanged2(conf_enter_verification_code);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
        conf_include_phone_verify_underline =
                (ImageView) findViewById(R.id.conf_include_phone_verify_underline);
        // The confirm button starts disabled; only setSureBtnEnable turns it on.
        conf_btn_one = (TextView) findViewById(R.id.conf_btn_one);
        conf_btn_one.setEnabled(false);
        if (conf_btn_one != null) {
            conf_btn_one.setOnClickListener(this);
            conf_btn_one.setText(com.huawei.cloudlink.resource.R.string.hwmconf_dialog_confirm_btn_str);
        }
        conf_phone_verify_has_send =
                (LinearLayout) findViewById(R.id.conf_phone_verify_has_send);
        conf_verify_send_phone = (TextView) findViewById(R.id.conf_verify_send_phone);
    }

    /**
     * An inner, non-static class so getTitle can read the string resource through the enclosing
     * view's context.
     */
    class PhoneVerifyComponentHelper extends ActivityBinder {
        public PhoneVerifyComponentHelper(View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return SliderCaptcha.this.getContext().getString(com.huawei.cloudlink.resource.R.string.hwmconf_phone_vertify);
        }
    }
}
