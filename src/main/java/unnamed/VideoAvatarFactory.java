/*
 * Creates a VideoAvatarView inside a given RelativeLayout, and supplies and applies ViewGroup
 * layout params.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.view.component.VideoAvatarView;

public interface VideoAvatarFactory {

	ViewGroup.LayoutParams createLayoutParams();

	void applyLayoutParams(ViewGroup.LayoutParams layoutParams);

	VideoAvatarView createAvatarView(Context context, RelativeLayout relativeLayout, int i);

}
