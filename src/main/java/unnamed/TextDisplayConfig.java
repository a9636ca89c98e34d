package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * Plain holder for text display settings. No setter validates or clamps its value, so zero or
 * negative line counts and widths, or a null text or ellipsize, are stored exactly as given.
 */
public class TextDisplayConfig {
    /**
     * Held weakly so this config does not keep the anchor alive. Both the reference and its get()
     * may be null, if it was never set or the anchor was collected.
     */
    private WeakReference anchorRef;

    private String text;
    
    private boolean marquee;
    
    private int gravity;
    
    private int maxLines;
    
    private int minLines;
    
    private int maxWidth;
    
    private boolean singleLine;
    
    private TextUtils.TruncateAt ellipsize;
    
    private boolean fadingEdge;

    public WeakReference getAnchorRef() {
        return anchorRef;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getGravity() {
        return gravity;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMinLines() {
        return minLines;
    }

    public String getText() {
        return text;
    }

    public TextUtils.TruncateAt getEllipsize() {
        return ellipsize;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public boolean isMarquee() {
        return marquee;
    }

    public boolean isFadingEdge() {
        return fadingEdge;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setAnchorRef(WeakReference anchorRef) {
        this.anchorRef = anchorRef;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setMarquee(boolean marquee) {
        this.marquee = marquee;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMinLines(int minLines) {
        this.minLines = minLines;
    }

    public void setFadingEdge(boolean fadingEdge) {
        this.fadingEdge = fadingEdge;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
    }
}
