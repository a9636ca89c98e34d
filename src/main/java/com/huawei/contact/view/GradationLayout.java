/*
 * Paints a top-to-bottom two-colour gradient over the whole layout on each draw. The setters only
 * store the start colour, optional end colour and paint alpha, and onDraw reads them afresh, so
 * changes appear on the next redraw. showGradation and hideGradation switch between VISIBLE and
 * GONE.
 */
package com.huawei.contact.view;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GradationLayout extends RelativeLayout {

    private int colorStart = 0xff00ff00;

    private int alpha = 52;

    /**
     * Null until setColorEnd: the white resource colour then ends the gradient.
     */
    private Integer colorEnd;

    @Override
    protected void onDraw(Canvas canvas) {
        // Calling super first puts the gradient above the base drawing; children are drawn
        // afterwards, so they stay on top.
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int colorEnd = this.colorEnd != null ? this.colorEnd : getResources().getColor(R.color.hwmconf_white);
        Paint paint = new Paint();

        LinearGradient lg = new LinearGradient(0, 0, 0, height,
                new int[] { colorStart, colorEnd }, null,
                Shader.TileMode.CLAMP); //线性渐进
        // Shader.TileMode.CLAMP 如果渲染器超出原始边界范围，则会复制边缘颜色对超出范围的区域进行着色
        paint.setShader(lg);
        // Scales both gradient colours; the default 52 draws the opaque green start at about
        // 52/255, roughly 20 percent.
        paint.setAlpha(alpha);

        canvas.drawRect(0, 0, width, height, paint);
    }

    /**
     * Paint alpha from 0 to 255 for the gradient only; the int parameter makes this an overload
     * beside View's float setAlpha, not an override.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
    public void setColorStart(int colorStart) {
        this.colorStart = colorStart;
    }

    public void setColorEnd(int colorEnd) {
        this.colorEnd = colorEnd;
    }

    public void showGradation() {
        setVisibility(VISIBLE);
    }

    public void hideGradation() {
        setVisibility(GONE);
    }

    public GradationLayout(Context context) {
        super(context);
    }

    public GradationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GradationLayout(Context context, AttributeSet attrs,
            int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
}
