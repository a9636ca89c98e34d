package unnamed;

import android.widget.ImageView;

public class ResourceImageLoader {

	/**
	 * A null view is ignored. The resource is loaded through Glide with the application context.
	 */
	public static void loadResourceImage(int i, ImageView imageView) {
		if (imageView != null) {
			((com.bumptech.glide.f) com.bumptech.glide.a_2.u(AppContextUtils.getApplication()).r(i).g()).x0(imageView);
		}
	}
}
