/*
 * Mutable bean of toast settings: each setter stores its value and the matching getter returns it,
 * with unset fields at Java defaults of false, 0 or null.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * Plain holder for toast display settings. No setter validates or clamps its value, so zero or
 * negative durations, widths and image ids, or a null text or ellipsize, are stored exactly as given.
 */
public class TextDisplayConfig {
    /**
     * Held weakly, so the anchor object can be collected while this config lives; getAnchorRef may
     * then return a reference whose get() is null.
     */
    private WeakReference anchorRef;

    private String text;
    
    private boolean useOverlay;
    
    private int gravity;
    
    private int duration;
    
    private int textMaxWidth;
    
    private int imageResId;
    
    private boolean showInBackground;
    
    /**
     * Starts null until setEllipsize is called, so readers must handle a null truncation mode.
     */
    private TextUtils.TruncateAt ellipsize;
    
    private boolean singleLineText;

    public WeakReference getAnchorRef() {
        return anchorRef;
    }

    public int getDuration() {
        return duration;
    }

    public int getGravity() {
        return gravity;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getTextMaxWidth() {
        return textMaxWidth;
    }

    public String getText() {
        return text;
    }

    public TextUtils.TruncateAt getEllipsize() {
        return ellipsize;
    }

    public boolean isShowInBackground() {
        return showInBackground;
    }

    public boolean isUseOverlay() {
        return useOverlay;
    }

    public boolean isSingleLineText() {
        return singleLineText;
    }

    /**
     * Only records the flag; this class neither shows the toast nor checks app state.
     */
    public void setShowInBackground(boolean showInBackground) {
        this.showInBackground = showInBackground;
    }

    /**
     * Stores the reference object itself; this class never reads or clears its referent.
     */
    public void setAnchorRef(WeakReference anchorRef) {
        this.anchorRef = anchorRef;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setUseOverlay(boolean useOverlay) {
        this.useOverlay = useOverlay;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setTextMaxWidth(int textMaxWidth) {
        this.textMaxWidth = textMaxWidth;
    }

    public void setSingleLineText(boolean singleLineText) {
        this.singleLineText = singleLineText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
    }
}
