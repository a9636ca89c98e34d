/*
 * Builds and configures a navigation bar view with a back area, a confirm text and image, and a
 * row of menu icons. inflateView must run first: it inflates the layout, stores the context and
 * caches the child views the setters use. setBackText, setSureText, setSureImage and
 * setBackListener use those views without a null check, so they must not be called before
 * inflation. Clicks go out through an ActionCallback for back and confirm, and through each menu
 * item's own listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

public class NavigationBar {
    private static final String TAG = "z75";

    private View backButton;
    private LinearLayout sureImageLayout;
    private TextView sureTextView;
    private TextView backTextView;
    private ImageView sureImageView;
    private View backContainer;
    private View rootView;
    /**
     * Taken from the weak reference in inflateView and held strongly afterwards; used for
     * resources and to create menu icon views.
     */
    private Context context;

    public NavigationBar() {
        ErrorLogHelper.logError(TAG, "NavigationBar");
    }

    private static void onMenuClick(ItemClickHolder model, View view) {
        model.getListener().onClick(view, model.getViewType());
    }

    private static void onBackClick(ActionCallback listener, View view) {
        listener.onBack();
    }

    /**
     * Moves the confirm image container from the parent's end edge to the start side of the
     * confirm text, with a 5 pixel right margin; does nothing before inflation.
     */
    public void alignBackLeftOfSure() {
        if (sureImageLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.sureImageLayout.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.START_OF, sureTextView.getId());
        layoutParams.rightMargin = 5;
        sureImageLayout.setLayoutParams(layoutParams);
    }

    public View inflateView(WeakReference activity) {
        if (activity == null) {
            return null;
        }
        context = (Context) activity.get();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup decor = null;
        if (context instanceof Activity) {
            decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        // The content frame is passed only so the root gets proper layout params; attachToRoot is
        // false, so the caller adds the returned view itself. A non-Activity context inflates with
        // no parent.
        View view = layoutInflater.inflate(R.layout.hwmconf_navigation_view_layout, decor, false);
        backContainer = view.findViewById(ViewIds3.navigation_back);
        backButton = view.findViewById(ViewIds3.navigation_back_btn);
        backTextView = view.findViewById(ViewIds3.navigatin_back_txt);
        sureTextView = view.findViewById(ViewIds3.navigation_sure_txt);
        sureImageView = view.findViewById(ViewIds3.navigation_sure_img);
        sureImageLayout = view.findViewById(ViewIds3.navigation_sure_img_layout);
        rootView = view;
        return view;
    }

    public TextView getBackTextView() {
        return backTextView;
    }

    public ImageView getSureImageView() {
        return sureImageView;
    }

    public View getRootView() {
        return rootView;
    }

    public void setBackButtonBackground(Drawable backButtonBackground) {
        if (backButton != null) {
            backButton.setBackground(backButtonBackground);
        }
    }

    public void setBackText(String text) {
        backTextView.setText(text);
        backTextView.setVisibility(View.VISIBLE);
    }

    public void setBackVisibility(int visibility) {
        if (backContainer != null) {
            backContainer.setVisibility(visibility);
        }
    }

    public void setBackgroundColor(int color) {
        if (rootView != null) {
            // color is a color resource id resolved through the stored context, unlike
            // setSureTextColor, which takes a color value.
            rootView.setBackgroundColor(context.getResources().getColor(color));
        }
    }

    public void setMenuItems(List list) {
        if (rootView == null) {
            return;
        }
        LinearLayout container = rootView.findViewById(ViewIds3.navigation_menu_list);
        // Old icons are always removed first, so a null or empty list leaves the menu empty.
        container.removeAllViews();
        if (list != null) {
            if (list.isEmpty()) return;
            for (Object item : list) {
                ItemClickHolder model = (ItemClickHolder) item;
                ImageView imageView = new ImageView(context);
                // Each icon takes its id from getViewType and its background from getPosition; the
                // same view type is passed back on click.
                imageView.setId(model.getViewType());
                imageView.setBackgroundResource(model.getPosition());
                imageView.setOnClickListener(v -> NavigationBar.onMenuClick(model, v));
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setTag(model.getTag());
                container.addView(imageView);
                // Layout params exist only after addView gives the icon the container's default
                // LinearLayout params, so the 16dp end margin is set afterwards.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16));
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    public void setBackListener(ActionCallback listener) {
        // A null listener leaves any earlier click listeners in place.
        if (listener != null) {
            backContainer.setOnClickListener(v -> NavigationBar.onBackClick(listener, v));
            // Confirm clicks on the text and the image both go through DebouncedClickListener,
            // while back clicks are delivered directly.
            sureTextView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    listener.onConfirm();
                }
            });
            sureImageView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    listener.onConfirm();
                }
            });
        }
    }

    public void setSureImage(int resId) {
        // An id of 0 hides the image; any other id becomes its background and shows it.
        if (resId == 0) {
            sureImageView.setVisibility(View.GONE);
        } else {
            sureImageView.setBackgroundResource(resId);
            sureImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setSureTextColor(int color) {
        if (sureTextView != null) {
            sureTextView.setTextColor(color);
        }
    }

    public void setSureTextSize(int size) {
        if (sureTextView != null) {
            // The one-argument TextView.setTextSize reads the size in scaled pixels.
            sureTextView.setTextSize(size);
        }
    }

    public void setSureText(String text) {
        sureTextView.setText(text);
        sureTextView.setVisibility(View.VISIBLE);
    }
}
