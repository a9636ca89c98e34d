/*
 * Combines the picture slider, a seek bar, a refresh button and result image and text into one
 * captcha control, and reports each finished slide to a SliderListener. The slider moves in two
 * ways. Dragging the seek bar sends its progress to the picture's slider. Dragging the slider on
 * the picture sends its offset back to the seek bar's progress. Both paths end in finishSlide,
 * which stamps the end time and passes the unscaled X and the slide duration to the listener. The
 * touching, dragged and tracking flags are shared between the paths, and reset and the setters
 * adjust the visible state between attempts.
 */
package com.huawei.hwmcommonui.ui.view.verifycode;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.DensityUtil;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds3;

/**
 * slider captcha control
 *
 */
public class SliderCaptcha extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * True from a press that hit the slider on the picture until that gesture is released or
     * cancelled.
     */
    private boolean tracking = false;

    /**
     * Created during field initialisation, before initView runs, and returned by
     * getComponentHelper.
     */
    private ActivityBinder componentHelper = new PhoneVerifyComponentHelper(this);

    private PictureVerifyView pictureView;
    private LinearLayout seekbarContent;
    private SeekBar seekBar;
    private TextView refreshButton;
    private ImageView resultImage;
    private TextView resultText;

    /**
     * Marks that the next seek-bar progress change is the first of a gesture; both the seek bar
     * and a press on the picture set it, and that first change clears it.
     */
    private boolean touching;
    /**
     * Whether the current gesture may move the slider; while true, the seek bar is not pushed back
     * to zero.
     */
    private boolean dragged;
    /**
     * Raw screen X at the press, used as the origin for finger offsets.
     */
    private int touchStartX;

    private SliderListener listener;

    /**
     * Supplies the title string for the ActivityBinder wrapping this control, read from the
     * application context.
     */
    class PhoneVerifyComponentHelper extends ActivityBinder {
        public PhoneVerifyComponentHelper(@NonNull View contentView) {
            super(contentView);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_phone_vertify);
        }
    }

    /**
     * Shared end step for both drag paths, so the listener receives the same pair of values either
     * way.
     */
    private void finishSlide() {
        // 结束slider view的拖动
        pictureView.endSlide();
        if (listener != null) {
            listener.onSlideFinished(pictureView.getPointX(), pictureView.getSlideTime());
        }
    }

    public SliderCaptcha(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SliderCaptcha(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SliderCaptcha(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SliderCaptcha(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without attaching and then added explicitly, so it becomes this
        // frame's child before the lookups below run.
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_commonui_verify_slider_layout, this, false));
        pictureView = (PictureVerifyView) findViewById(ViewIds3.conf_verifyView);
        pictureView.setOnTouchListener(this);
        seekbarContent = findViewById(ViewIds3.conf_slider_seekbar_content);
        seekBar = findViewById(ViewIds3.conf_seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the first change of a gesture decides whether it counts as a drag: a start
                // near zero, such as progress 5, begins a slide, while a first value above 10, as
                // from a tap far along the track, is rejected.
                if (touching) {
                    touching = false;
                    // 拖动进度超过10%
                    if (progress > 10) {
                        dragged = false;
                    } else {
                        dragged = true;
                        // 开始滑图
                        pictureView.beginSlide(0);
                    }
                }

                // Accepted drags move the picture's slider and hide the hint area; rejected ones
                // are pushed back to zero so the thumb cannot jump.
                if (dragged) {
                    // 滑图随着slider进度而移动
                    pictureView.setProgress(progress);
                    seekbarContent.setVisibility(GONE);
                } else {
                    seekBar.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Arms the first-change check in onProgressChanged.
                touching = true;
                // 每次开始拖动进度就要回零
                seekBar.setProgress(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A rejected gesture reports nothing to the listener.
                if (dragged) {
                    finishSlide();
                }
            }
        });
        refreshButton = findViewById(ViewIds3.conf_refresh_image);
        // The null checks let the control work when these views are absent from the inflated
        // layout.
        if (refreshButton != null) {
            refreshButton.setOnClickListener(this);
        }
        resultImage = findViewById(ViewIds3.conf_slider_verify_result_image);
        resultText = findViewById(ViewIds3.conf_slider_verify_result_text);
        if (resultText != null) {
            resultText.setText(HwmconfStringIds.hwmconf_drag_the_slider);
        }
    }

    private boolean onSliderPressed(MotionEvent event) {
        // 判断是否触摸在滑块上
        if (pictureView.isHit((int) event.getX(), (int) event.getY())) {
            // Screen coordinate, so later moves measured with getRawX use the same origin.
            touchStartX = (int) event.getRawX();
            // Also set here, so the seek-bar update made by the first move passes through the same
            // first-change check as a seek-bar drag.
            touching = true;
            // 开始滑图
            pictureView.beginSlide(0);
            tracking = true;
            // Consuming the down event makes the rest of the gesture reach this listener.
            return true;
        } else {
            // A press outside the slider leaves tracking false, so the move and release steps do
            // nothing.
            return false;
        }
    }

    private boolean onSliderMoved(MotionEvent event) {
        if (tracking) {
            // 滑图随着手指移动，并隐藏seekbarContent
            seekbarContent.setVisibility(GONE);
            dragged = true;
            // beginSlide reset the slider to 0, so the finger's travel becomes the slider's X: a
            // press at raw 200 moved to 290 gives 90, and a move to the left gives a negative
            // offset that setPointX ignores.
            int offset = (int) event.getRawX() - touchStartX;
            pictureView.setPointX(offset);
            // Keeps the seek-bar thumb in line with the slider by converting its X back to a 0–100
            // progress.
            if (seekBar != null) {
                // 更新滑动条位置
                seekBar.setProgress(pictureView.getProgress());
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onSliderReleased() {
        if (tracking) {
            // Release and cancel both end the slide and notify the listener.
            finishSlide();
            tracking = false;
            return true;
        } else {
            return false;
        }
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    /**
     * 重置滑块UI
     *
     * @param thumbResId 滑图背景
     * @param seekbarThumbEnbled seekbar状态
     */
    public void reset(int thumbResId, boolean seekbarThumbEnbled) {
        // Changes nothing unless all three views were found.
        if (seekBar == null || resultImage == null || resultText == null) {
            return;
        }

        seekBar.setVisibility(VISIBLE);
        // The thumb drawable comes from the given resource id, and the thumb offset is fixed at 16
        // dp.
        seekBar.setThumb(getResources().getDrawable(thumbResId));
        seekBar.setEnabled(seekbarThumbEnbled);
        seekBar.setProgress(0);
        seekBar.setThumbOffset(DensityUtil.dpToPx(16.0F));
        // Moves the slider back to the left edge; PictureVerifyView accepts 0 only when the view
        // is wider than the slider.
        pictureView.setPointX(0);
        resultImage.setVisibility(GONE);
        resultText.setText(HwmconfStringIds.hwmconf_drag_the_slider);
        seekbarContent.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks are ignored while no listener is set.
        if (listener == null) {
            return;
        }
        if (id == ViewIds3.conf_refresh_image) {
            listener.onRefresh();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on the picture are routed here; the seek bar reports through its own change
        // listener.
        if (v == pictureView) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return onSliderPressed(event);
                case MotionEvent.ACTION_MOVE:
                    return onSliderMoved(event);
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    return onSliderReleased();
                default:
                    return false;
            }
        }
        return false;
    }

    public void setListener(SliderListener listener) {
        this.listener = listener;
    }

    /**
     * slider captcha interface
     *
     */
    public interface SliderListener {
        /**
         * onRefresh callback
         */
        void onRefresh();

        /**
         * slide finished, notify listener a result
         *
         * @param point point
         * @param slideTime slideTime
         */
        void onSlideFinished(int point, int slideTime);
    }

    /**
     * set thumb point Y
     *
     * @param thumbPointY thumb point Y
     */
    public void setPointY(int thumbPointY) {
        if (pictureView != null) {
            // The picture applies its current scale to this value when drawing.
            pictureView.setPointY(thumbPointY);
        }
    }

    /**
     * seekbar thumb
     *
     * @param drawable drawable
     */
    public void setSeekbarThumb(Drawable drawable) {
        if (seekBar != null) {
            seekBar.setThumb(drawable);
        }
    }

    /**
     * seekbar thumb enable
     *
     * @param enabled enabled
     */
    public void setSeekbarThumbEnable(boolean enabled) {
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
    }

    /**
     * seekbar thumb visibility
     *
     * @param visibility visibility
     */
    public void setSeekbarThumbVisibility(int visibility) {
        if (seekBar != null) {
            seekBar.setVisibility(visibility);
        }
    }

    /**
     * shadow image
     *
     * @param albumCover albumCover
     */
    public void setShadowImage(Bitmap albumCover) {
        if (pictureView != null) {
            // Sets the base image that the slider is drawn over.
            pictureView.setImageBitmap(albumCover);
        }
    }

    /**
     * slider image
     *
     * @param albumCover albumCover
     * @param scale scale
     */
    public void setSliderImage(Bitmap albumCover, float scale) {
        if (pictureView != null) {
            // The bitmap is scaled by the given factor before it is stored.
            pictureView.setSliderBitmap(albumCover, scale);
        }
    }

    /**
     * slider seekbar result visibility
     *
     * @param visibility visibility
     */
    public void setSliderSeekbarResultVisibility(int visibility) {
        if (seekbarContent != null) {
            seekbarContent.setVisibility(visibility);
        }
    }

    /**
     * slider verify result image
     *
     * @param drawable drawable
     */
    public void setSliderVerifyResultImage(Drawable drawable) {
        if (resultImage != null) {
            // Setting an image also makes the result image visible.
            resultImage.setVisibility(VISIBLE);
            resultImage.setImageDrawable(drawable);
        }
    }

    /**
     * set result image visibility
     *
     * @param visibility visibility
     */
    public void setSliderVerifyResultImageVisibility(int visibility) {
        if (resultImage != null) {
            resultImage.setVisibility(visibility);
        }
    }

    /**
     * set instruction
     *
     * @param text text
     */
    public void setSliderVerifyResultText(String text) {
        if (resultText != null) {
            // Setting text also makes the result text visible.
            resultText.setVisibility(VISIBLE);
            resultText.setText(text);
        }
    }

    /**
     * set instruction color
     *
     * @param color color
     */
    public void setSliderVerifyResultTextColor(int color) {
        if (resultText != null) {
            resultText.setTextColor(color);
        }
    }

    /**
     * set slider width
     *
     * @param length length
     */
    public void setSliderWidth(int length) {
        if (seekBar != null) {
            // Replaces the seek bar's layout params with new frame params of the given width and a
            // fixed 48 dp height, so params from the inflated layout are not kept.
            seekBar.setLayoutParams(new FrameLayout.LayoutParams(length, DensityUtil.dpToPx(48.0F)));
        }
    }
}
