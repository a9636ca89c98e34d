/*
 * Extends Notification.Builder with chaining helpers that return this subclass, a hook that runs
 * before building, resource-id lookup by name, and setting the color from a string. The overridden
 * addExtras and setCustomContentView send callers to the Compat variants, so both entry points
 * behave the same. build runs onPreBuild before super.build, so a subclass can make final changes
 * to the builder.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

/**
 * Compatible NotificationBuilder.
 */
public class CompatNotificationBuilder extends Notification.Builder {
    /**
     * Kept for getAppContext, which resource lookups use for Resources and the package name.
     */
    private Context context;

    public CompatNotificationBuilder(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns 0 for a null or empty name without calling getIdentifier. getIdentifier also returns
     * 0 when no resource matches, so callers must treat 0 as not found.
     */
    public int getResourceIdentifier(Resources resources, String name, String type, String packageName) {
        int identifier = 0;
        if (!TextUtils.isEmpty(name)) {
            identifier = resources.getIdentifier(name, type, packageName);
        }
        return identifier;
    }

    @Override
    public Notification.Builder addExtras(Bundle bundle) {
        return this.addExtrasCompat(bundle);
    }

    public final int getIdResourceId(String idName) {
        Resources resources = getAppContext().getResources();
        return getResourceIdentifier(resources, idName, "id", getAppContext().getPackageName());
    }

    @Override
    public Notification build() {
        // The hook must run first so that whatever it sets is part of the built Notification.
        this.onPreBuild();
        return super.build();
    }


    protected Context getAppContext() {
        return this.context;
    }


    /**
     * Empty here; subclasses override it.
     */
    protected void onPreBuild() {

    }

    public CompatNotificationBuilder addExtrasCompat(Bundle bundle) {
        // Calls super directly: calling this.addExtras would go back through the override into
        // this method and recurse without end.
        super.addExtras(bundle);
        return this;
    }

    public CompatNotificationBuilder setCustomContentViewCompat(RemoteViews views) {
        int apiVersion = Build.VERSION.SDK_INT;
        // setCustomContentView exists from API 24; older devices use setContent. The super calls
        // avoid recursing through the override below.
        if (apiVersion >= 24) {
            super.setCustomContentView(views);
        } else {
            super.setContent(views);
        }
        return this;
    }

    /**
     * Set the notification color through reflection.
     *
     * @param color color format should be '#RRGGBB' or '#AARRGGBB'.
     * @return instance of this instance
     */
    public CompatNotificationBuilder setColorFromString(String color) {
        // Null or empty input changes nothing. A bad format makes Color.parseColor throw, and
        // reflection can fail too; either error is logged at debug level and swallowed, so the
        // color stays unchanged and the builder is still returned.
        if (!TextUtils.isEmpty(color)) {
            try {
                ReflectionUtils.invokeMethod(this, "setColor", Color.parseColor(color));
            } catch (Exception e) {
                ErrorLogHelper.logDebug("CompatNotificationBuilder", "fail to set color. " + e);
            }
        }
        return this;
    }

    @Override
    public Notification.Builder setCustomContentView(RemoteViews views) {
        return setCustomContentViewCompat(views);
    }

}
