/*
 * Draws a participant avatar in one of three ways. The first is a supplied bitmap. The second is a
 * tinted vector icon chosen by the first character of a name's pinyin. The third applies when
 * ParticipantAvatarUtil reports an avatar style: a filled circle with text taken from the name.
 * Each constructor sets up only the fields its mode needs. draw checks the style again each time
 * it runs and falls back to the stored drawable when there is no style or the text paint is unset.
 * Alpha and color-filter calls change nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InitialAvatarDrawable extends Drawable {
    /**
     * Maps one-character strings to vector drawable resource ids. Only the icon-mode constructor
     * fills it, so it stays empty in the other modes.
     */
    private Map iconMap = new HashMap();
    /**
     * Holds what draw shows outside style mode: the bitmap wrapper or the tinted icon. It stays
     * null when the style-mode constructor returns early.
     */
    private Drawable bitmapDrawable;

    private Paint circlePaint;

    private Paint textPaint;

    private String text;
    /**
     * Defaults to YELLOW, which getLightColor reports unless the icon-mode constructor chose
     * another color.
     */
    AvatarColor color = AvatarColor.YELLOW;

    /**
     * Bitmap mode wraps the bitmap with the application's resources, leaves the paints unset and
     * keeps the default color.
     */
    public InitialAvatarDrawable(Bitmap bitmap) {
        this.bitmapDrawable = new BitmapDrawable(AppContextUtils.getApplication().getResources(), bitmap);
    }

    /**
     * Wrapping and mutating before tinting makes the tint apply to this copy instead of to
     * constant state shared with other drawables from the same resource.
     */
    private static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable mutate = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(mutate, color);
        return mutate;
    }

    /**
     * pinyin picks the icon and name picks the color in icon mode; in style mode name is the text the
     * name is drawn from.
     */
    public InitialAvatarDrawable(Context context, String pinyin, String name) {
        // When a style exists at construction, only the text and paints are set and no icon is
        // built. If the style is gone by draw time, bitmapDrawable is null and nothing is drawn.
        if (ParticipantAvatarUtil.getAvatarStyle() != null) {
            initText(name);
            return;
        }
        // The key is the first character of the lower-cased converter output; a null or empty
        // pinyin uses #. For example, if the converter yields Wang, the key is w.
        char charAt = !TextUtils.isEmpty(pinyin) ?
                PinyinConverter.toPinyinWithSeparator(pinyin, "").toLowerCase(Locale.US).charAt(
                        0) : '#';
        // The map must be filled before getIconDrawable looks up the key.
        initIconMap();
        // The color depends only on name, so the same value always gets the same color: a code
        // point sum of 10 gives index 10 % 4 = 2, PURPLE.
        this.color = AvatarColor.build(name);
        // The icon is tinted with the main color, while getLightColor exposes the paired light
        // color.
        this.bitmapDrawable = tintDrawable(getIconDrawable(context, charAt), this.color.maincolor);
    }

    public int getLightColor() {
        return this.color.lightcolor;
    }

    /**
     * Looks the character up as a one-character string. Any character without an entry, such as !
     * or %, falls back to the hwmconf_commonui_svg_col_small_default_ot resource.
     */
    private Drawable getIconDrawable(Context context, char c) {
        return VectorDrawableCompat.create(context.getResources(), this.iconMap.containsKey(
                "" + c) ? ((Integer) this.iconMap.get("" + c)).intValue() : R.drawable.hwmconf_commonui_svg_col_small_default_ot, null);
    }

    /**
     * Registers 41 entries: digits 0 to 9, lower-case a to z, and the five symbols * # - @ &.
     */
    private void initIconMap() {
        this.iconMap.put("0", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_0));
        this.iconMap.put("1", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_1));
        this.iconMap.put("2", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_2));
        this.iconMap.put("3", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_3));

        this.iconMap.put("4", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_4));
        this.iconMap.put("5", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_5));
        this.iconMap.put("6", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_6));
        this.iconMap.put("7", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_7));
        this.iconMap.put("8", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_8));
        this.iconMap.put("9", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_9));

        this.iconMap.put("a", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_a));
        this.iconMap.put("b", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_b));
        this.iconMap.put("c", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_c));
        this.iconMap.put("d", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_d));

        this.iconMap.put("e", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_e));
        this.iconMap.put("f", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_f));
        this.iconMap.put("g", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_g));
        this.iconMap.put("h", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_h));
        this.iconMap.put("i", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_i));
        this.iconMap.put("j", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_j));
        this.iconMap.put("k", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_k));
        this.iconMap.put("l", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_l));
        this.iconMap.put("m", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_m));
        this.iconMap.put("n", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_n));
        this.iconMap.put("o", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_o));
        this.iconMap.put("p", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_p));
        this.iconMap.put("q", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_q));
        this.iconMap.put("r", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_r));
        this.iconMap.put("s", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_s));
        this.iconMap.put("t", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_t));
        this.iconMap.put("u", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_u));
        this.iconMap.put("v", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_v));
        this.iconMap.put("w", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_w));
        this.iconMap.put("x", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_x));
        this.iconMap.put("y", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_y));
        this.iconMap.put("z", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_z));

        this.iconMap.put("*", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_star_key));
        this.iconMap.put("#", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_hashtag));
        this.iconMap.put("-", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_hardterminal));
        this.iconMap.put("@", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_email));
        this.iconMap.put("&", Integer.valueOf(R.drawable.hwmconf_commonui_svg_col_small_default_phone));
    }

    /**
     * Reads the style again; a null style leaves both paints unset, which makes draw skip the
     * style branch.
     */
    private void initText(String text) {
        AvatarTheme avatarStyle = ParticipantAvatarUtil.getAvatarStyle();

        if (avatarStyle == null) {
            return;
        }

        // Stores the raw name; ParticipantAvatarUtil derives the shown characters from it only at
        // draw time.
        this.text = text;
        // Anti-aliasing smooths circle and text edges.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.circlePaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.circlePaint.setColor(avatarStyle.getBackgroundColor());

        // Center alignment makes the x passed to drawText the middle of the text, matching the
        // circle's center.
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(avatarStyle.getTextColor());
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (ParticipantAvatarUtil.getAvatarStyle() != null && this.textPaint != null) {
            Rect bounds = getBounds();
            float exactCenterX = bounds.exactCenterX();
            float exactCenterY = bounds.exactCenterY();
            // Text size is 41% of the bounds width; a 100-pixel-wide avatar gets 41-pixel text.
            this.textPaint.setTextSize(((float) bounds.width()) * 0.41f);
            // Ascent is negative and descent positive, so subtracting their sum divided by 1.75
            // moves the baseline below center. Example: ascent -38 and descent 10 give a sum of
            // -28, and -28 / 1.75 = -16, so the baseline sits 16 pixels below center.
            float descent = exactCenterY - ((this.textPaint.descent() + this.textPaint.ascent()) / 1.75f);
            // The radius is half the width; the height of the bounds is not used.
            canvas.drawCircle(exactCenterX, exactCenterY,
                    ((float) bounds.width()) / 2.0f, this.circlePaint);
            String participantAvatarName =
                    ParticipantAvatarUtil.getParticipantAvatarName(this.text);
            canvas.drawText(participantAvatarName, exactCenterX, descent, this.textPaint);
            return;
        }
        // Fallback path: the stored drawable gets this drawable's width and height but is placed
        // at the origin, not at the offset of the bounds.
        Drawable drawable = this.bitmapDrawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, getBounds().width(), getBounds().height());
            this.bitmapDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Pairs of main and light colors. The order of the constants decides which name gets which
     * color, so reordering or adding one changes the color of existing names.
     */
    private enum AvatarColor {
        YELLOW(Color.parseColor("#DD7538"), Color.parseColor("#FDCD8A")),
        BLUE(Color.parseColor("#578EEB"), Color.parseColor("#5ACDFE")),
        PURPLE(Color.parseColor("#6837CF"), Color.parseColor("#C0CDFF")),
        GREEN(Color.parseColor("#328550"), Color.parseColor("#9DF0B8"));
        private int lightcolor;

        private int maincolor;

        private AvatarColor(int maincolor, int lightcolor) {
            this.maincolor = maincolor;
            this.lightcolor = lightcolor;
        }

        public static AvatarColor build(String key) {
            AvatarColor[] values = values();
            // Example: a code-point sum of 7 gives 7 % 4 = 3, so GREEN.
            return values[StringHelper.sumCodePoints(key) % values.length];
        }

    }
}
