/*
 * Loads a drawable resource id into an ImageView through Glide, using the application context. A
 * null view is ignored.
 */
package unnamed;

import android.widget.ImageView;

public class ResourceImageLoader {

	public static void loadResourceImage(int i, ImageView imageView) {
		if (imageView != null) {
			com.bumptech.glide.Glide.with(AppContextUtils.getApplication()).load(i).into(imageView);
		}
	}
}
