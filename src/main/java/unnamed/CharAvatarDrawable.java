/*
 * Draws an avatar from one character: the character picks a vector glyph from a fixed table and
 * one of four color schemes, and draw() layers them onto the canvas. Each constructor sets the
 * scheme to YELLOW first. The two character constructors then fill the glyph table, load the icon
 * and replace the scheme, while the Drawable constructor keeps YELLOW and an empty table. draw()
 * clears the canvas, paints an oversized icon, tints it, fills the background behind it and fades
 * its left edge, sizing everything from the canvas width and height rather than from getBounds().
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CharAvatarDrawable extends Drawable {
   /**
    * Maps one-character strings (lowercase letters, digits, '*' and '#') to drawable resource ids;
    * the keys are Strings, so loadIcon builds its key with "" + c.
    */
   private Map glyphIcons = new HashMap();
   private Drawable icon;
   /**
    * Every paint is created with flag 1, Paint.ANTI_ALIAS_FLAG; clearPaint only ever carries the
    * CLEAR mode, used to wipe the whole canvas at the start of draw().
    */
   private Paint clearPaint = new Paint(1);
   private Paint gradientPaint = new Paint(1);
   /**
    * Built lazily on the first draw() and then reused, so its endpoints stay tied to the canvas
    * width seen on that first call; highlightShader below works the same way.
    */
   private LinearGradient gradientShader = null;
   private Paint backgroundPaint = new Paint(1);
   private Paint highlightPaint = new Paint(1);
   private LinearGradient highlightShader = null;
   /**
    * Read only inside draw(); stays YELLOW for the Drawable-based constructor.
    */
   CharAvatarDrawable.ColorScheme colorScheme;

   /**
    * Only the first character counts, lowercased with the English locale so "Anna" and "anna"
    * share glyph and colors; null or empty text falls back to '#'.
    */
   public CharAvatarDrawable(Context context, String text) {
      this.colorScheme = CharAvatarDrawable.ColorScheme.YELLOW;
      char c = '#';
      if (!TextUtils.isEmpty(text)) {
         c = text.toLowerCase(Locale.ENGLISH).charAt(0);
      }

      this.initGlyphIcons();
      this.icon = this.loadIcon(context, c);
      this.colorScheme = CharAvatarDrawable.ColorScheme.build(c);
   }

   /**
    * Uses c as given, without lowercasing, so 'A' finds no key in the glyph table and gets the
    * fallback icon, while its scheme comes from code 65, 65 % 4 = 1, BLUE.
    */
   public CharAvatarDrawable(Context context, char c) {
      this.colorScheme = CharAvatarDrawable.ColorScheme.YELLOW;
      this.initGlyphIcons();
      this.icon = this.loadIcon(context, c);
      this.colorScheme = CharAvatarDrawable.ColorScheme.build(c);
   }

   /**
    * Wraps a ready icon; the glyph table is never filled and the scheme is left at YELLOW.
    */
   public CharAvatarDrawable(Drawable drawable) {
      this.colorScheme = CharAvatarDrawable.ColorScheme.YELLOW;
      this.icon = drawable;
   }

   /**
    * Any character absent from the table, such as an uppercase letter or punctuation other than
    * '*' and '#', resolves to the fallback resource id.
    */
   private Drawable loadIcon(Context context, char c) {
      int avatarResId;

      if (this.glyphIcons.containsKey("" + c)) {
         avatarResId = ((Integer) this.glyphIcons.get("" + c)).intValue();
      } else {
         avatarResId = DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_ot;
      }

      return VectorDrawableCompat.create(context.getResources(), avatarResId, null);
   }

   /**
    * Must run before loadIcon, since lookups against the still-empty map would all miss and give
    * the fallback icon.
    */
   private void initGlyphIcons() {
      this.glyphIcons.put("0", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_0);
      this.glyphIcons.put("1", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_1);
      this.glyphIcons.put("2", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_2);
      this.glyphIcons.put("3", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_3);
      this.glyphIcons.put("4", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_4);
      this.glyphIcons.put("5", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_5);
      this.glyphIcons.put("6", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_6);
      this.glyphIcons.put("7", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_7);
      this.glyphIcons.put("8", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_8);
      this.glyphIcons.put("9", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_9);
      this.glyphIcons.put("a", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_a);
      this.glyphIcons.put("b", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_b);
      this.glyphIcons.put("c", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_c);
      this.glyphIcons.put("d", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_d);
      this.glyphIcons.put("e", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_e);
      this.glyphIcons.put("f", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_f);
      this.glyphIcons.put("g", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_g);
      this.glyphIcons.put("h", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_h);
      this.glyphIcons.put("i", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_i);
      this.glyphIcons.put("j", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_j);
      this.glyphIcons.put("k", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_k);
      this.glyphIcons.put("l", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_l);
      this.glyphIcons.put("m", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_m);
      this.glyphIcons.put("n", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_n);
      this.glyphIcons.put("o", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_o);
      this.glyphIcons.put("p", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_p);
      this.glyphIcons.put("q", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_q);
      this.glyphIcons.put("r", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_r);
      this.glyphIcons.put("s", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_s);
      this.glyphIcons.put("t", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_t);
      this.glyphIcons.put("u", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_u);
      this.glyphIcons.put("v", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_v);
      this.glyphIcons.put("w", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_w);
      this.glyphIcons.put("x", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_x);
      this.glyphIcons.put("y", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_y);
      this.glyphIcons.put("z", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_z);
      this.glyphIcons.put("*", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_star_key);
      this.glyphIcons.put("#", DrawableResourceIds2.hwmconf_commonui_svg_col_picking_default_hashtag);
   }

   /**
    * Each pass depends on what the earlier ones left through its transfer mode, so the order of
    * the four drawing passes matters.
    */
   public void draw(Canvas canvas) {
      // CLEAR sets every pixel to transparent, so nothing already on the canvas shows through
      // before the layers below are composited.
      this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      canvas.drawPaint(this.clearPaint);
      // The icon is larger than the canvas and shifted right and up: for width 140 the bounds are
      // left 70, top -20, right 186, bottom 120, so only part of it is visible.
      this.icon.setBounds((int)((float)canvas.getWidth() / 2.0F), -((int)((float)canvas.getWidth() / 7.0F)), (int)((float)canvas.getWidth() / 3.0F * 4.0F), (int)((float)canvas.getWidth() / 7.0F * 6.0F));
      this.icon.draw(canvas);
      if (this.gradientShader == null) {
         // Runs from (4w/3, 6w/7) to (w/2, w/7), main color at the lower right going to the light
         // color toward the upper left, with CLAMP holding the end colors beyond those points.
         this.gradientShader = new LinearGradient((float)((int)((float)canvas.getWidth() / 3.0F * 4.0F)), (float)((int)((float)canvas.getWidth() / 7.0F * 6.0F)), (float)((int)((float)canvas.getWidth() / 2.0F)), (float)((int)((float)canvas.getWidth() / 7.0F)), new int[]{this.colorScheme.maincolor, this.colorScheme.lightColor}, (float[])null, Shader.TileMode.CLAMP);
         this.gradientPaint.setShader(this.gradientShader);
      }

      // Alpha 100 of 255 keeps the tint translucent; with SRC_ATOP the stroke, as wide as the
      // canvas, lands only where the icon already left pixels, so it colors the glyph without
      // filling transparent areas.
      this.gradientPaint.setAlpha(100);
      this.gradientPaint.setStrokeWidth((float)canvas.getWidth());
      this.gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
      canvas.drawLine((float)((int)((float)canvas.getWidth() / 3.0F * 4.0F)), (float)((int)((float)canvas.getWidth() / 7.0F * 6.0F)), (float)((int)((float)canvas.getWidth() / 2.0F)), (float)(-((int)((float)canvas.getWidth() / 7.0F))), this.gradientPaint);
      // DST_OVER puts the background color underneath what is already drawn; a horizontal line at
      // half height with stroke width equal to the height covers the whole canvas behind the
      // tinted icon.
      this.backgroundPaint.setColor(this.colorScheme.bgColor);
      this.backgroundPaint.setStrokeWidth((float)canvas.getHeight());
      this.backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
      canvas.drawLine(0.0F, (float)((int)((float)canvas.getHeight() / 2.0F)), (float)canvas.getWidth(), (float)((int)((float)canvas.getHeight() / 2.0F)), this.backgroundPaint);
      if (this.highlightShader == null) {
         // Horizontal gradient from x = w/2 to x = w, going from the background color to 0, which
         // is fully transparent; drawn with SRC_OVER it hides the icon at its left edge and lets
         // it show more fully toward the right edge.
         this.highlightShader = new LinearGradient((float)((int)((float)canvas.getWidth() / 2.0F)), 0.0F, (float)canvas.getWidth(), 0.0F, new int[]{this.colorScheme.bgColor, 0}, (float[])null, Shader.TileMode.CLAMP);
         this.highlightPaint.setShader(this.highlightShader);
      }

      // Alpha 255 leaves the gradient's own alpha as is; this pass covers only x from w/2 to w, so
      // the left half stays as the earlier passes left it.
      this.highlightPaint.setAlpha(255);
      this.highlightPaint.setStrokeWidth((float)canvas.getHeight());
      this.highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
      canvas.drawLine((float)((int)((float)canvas.getWidth() / 2.0F)), (float)(canvas.getHeight() / 2), (float)canvas.getWidth(), (float)(canvas.getHeight() / 2), this.highlightPaint);
   }

   /**
    * Empty: the alpha passed in is not stored, and draw() sets its own paint alphas.
    */
   public void setAlpha(int i) {
   }

   /**
    * Empty; a color filter passed here has no effect on drawing.
    */
   public void setColorFilter(ColorFilter colorFilter) {
   }

   /**
    * 0 is PixelFormat.UNKNOWN, so callers get no claim that the drawable is opaque or transparent.
    */
   public int getOpacity() {
      return 0;
   }

   /**
    * Each scheme holds a main color for the strong end of the tint, a light color for its other
    * end, and a background color used both for the fill and as the start of the fade.
    */
   private static enum ColorScheme {
      YELLOW(Color.parseColor("#dd753b"), Color.parseColor("#fde2ac"), Color.parseColor("#fef6e5")),
      BLUE(Color.parseColor("#4868d8"), Color.parseColor("#c3e9fd"), Color.parseColor("#e3f3fb")),
      PURPLE(Color.parseColor("#6837cf"), Color.parseColor("#dadcff"), Color.parseColor("#e4e6fb")),
      GREEN(Color.parseColor("#40b353"), Color.parseColor("#d1fed9"), Color.parseColor("#ebfced"));

      int maincolor;
      int lightColor;
      int bgColor;

      private ColorScheme(int maincolor, int lightColor, int bgColor) {
         this.maincolor = maincolor;
         this.lightColor = lightColor;
         this.bgColor = bgColor;
      }

      /**
       * Picks by character code modulo the four constants: '#' is 35, 35 % 4 = 3, GREEN; 'a' is
       * 97, 97 % 4 = 1, BLUE; '0' is 48, giving YELLOW. A char is never negative, so the index is
       * always in range.
       */
      public static CharAvatarDrawable.ColorScheme build(char c) {
         return values()[c % values().length];
      }
   }
}
