/*
 * Draws sticky section headers for a RecyclerView from titles supplied per adapter position by a
 * SectionTitleProvider. getItemOffsets reserves sectionHeight pixels above each item that starts a
 * section, meaning position 0 or a title different from the previous position. Items with a null
 * or empty title get no space and no header. onDrawOver paints a background bar and the title for
 * the first visible child of each section. It keeps the bar pinned at the top until the section's
 * last item pushes it up.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SectionDecoration extends RecyclerView.ItemDecoration {
    private Paint textPaint;
    private Paint backgroundPaint;
    private SectionTitleProvider titleProvider;
    private int textPadding;
    private int sectionHeight;

    /**
     * sectionHeight, sectionTextSize and sectionPadding are used directly as pixel values; colours
     * come from resources.
     */
    public SectionDecoration(Context context, int sectionHeight, int sectionTextSize, int sectionPadding, SectionTitleProvider titleProvider) {
        this.sectionHeight = sectionHeight;
        this.textPadding = sectionPadding;
        this.titleProvider = titleProvider;

        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(R.color.hwmconf_participant_oper_area_bg));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(sectionTextSize);
        textPaint.setColor(context.getResources().getColor(R.color.hwmconf_color_999999));
    }

    private boolean isSectionStart(int pos) {
        // Position 0 always starts a section, which also keeps pos - 1 from going below zero.
        if (pos == 0) {
            return true;
        }

        String prevSectionTitle = getSectionTitle(pos - 1);
        String currSectionTitle = getSectionTitle(pos);
        return !TextUtils.equals(prevSectionTitle, currSectionTitle);
    }

    private String getSectionTitle(int pos) {
        // Without a provider every title is empty, so no offsets or headers are produced.
        return titleProvider != null ? titleProvider.getTitle(pos) : "";
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        String title = (titleProvider != null) ? titleProvider.getTitle(pos) : "";
        // No title means no reserved space, even where the title changes.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (isSectionStart(pos)) {
            outRect.top = sectionHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getLeft() + parent.getPaddingLeft();
        int right = parent.getRight() - parent.getPaddingRight();

        String preTitle = null;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(child);
            String currTitle = getSectionTitle(adapterPosition);

            // Null or empty titles are skipped. A title equal to the previous visible child's is also
            // skipped, so each section draws once, from its first visible child.
            if (TextUtils.isEmpty(currTitle) || TextUtils.equals(currTitle, preTitle)) {
                preTitle = currTitle;
                continue;
            }

            int intervalHeight = child.getBottom();
            preTitle = currTitle;
            // The bar's bottom is at least sectionHeight, keeping it pinned at the top, or the
            // child's top when the child sits lower.
            float maxDistance = Math.max(sectionHeight, child.getTop());
            // 下一条目与当前条目的头部tag内容不相同，表明即将碰撞
            if ((adapterPosition + 1) < itemCount) {
                String nextTitle = getSectionTitle(adapterPosition + 1);
                // When the next item starts another section and this child's bottom is above the
                // pinned bottom, the bar follows it up. Example: sectionHeight 40, child top -30
                // and bottom 25 give max(40, -30) = 40, then 25 < 40 gives 25, so the bar spans
                // -15 to 25.
                if (!currTitle.equals(nextTitle) && intervalHeight < maxDistance) {
                    maxDistance = intervalHeight;
                }
            }

            c.drawRect(left, maxDistance - sectionHeight, right, maxDistance, backgroundPaint);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float tempTextHeight = fontMetrics.bottom - fontMetrics.top;
            // Centres the text's full font height in the bar: the baseline sits half the spare
            // height above the bar's bottom, less the descent.
            float baseline = maxDistance - (sectionHeight - tempTextHeight) / 2 - fontMetrics.bottom;
            c.drawText(currTitle, left + textPadding, baseline, textPaint);
        }
    }

    /**
     * Returning null or an empty string for a position means that item has no header.
     */
    public interface SectionTitleProvider {
        String getTitle(int position);
    }
}
