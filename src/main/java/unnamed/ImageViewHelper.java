package unnamed;

import android.widget.ImageView;

public class ImageViewHelper {
    /**
     * 设置带默认图片的图片
     *
     * @param id id
     * @param imageView 图片视图
     * @param defaultImageResId 默认图片资源 ID
     */
    public static void setImageWithFallback(int id, ImageView imageView, int defaultImageResId) {
        // A null view makes this a no-op.
        if (imageView == null) {
            return;
        }

        // 获取头像绘制资源
        InitialAvatarDrawable drawable = ParticipantInfoFactory.createFromId(id, true);
        // Falls back to the given resource when no avatar drawable is produced for the id.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageResource(defaultImageResId);
        }
    }
}
