/*
 * Lists what a load target must do: keep its Request, register size callbacks, and show loading,
 * error, placeholder or final content.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableTarget extends LifecycleCallbacks {
    void addCallback(SizeReadyCallback callback);

    Request getRequest();

    void setRequest(Request request);

    void removeCallback(SizeReadyCallback callback);

    void setLoadingDrawable(Drawable loadingDrawable);

    void setErrorDrawable(Drawable drawable);

    void setPlaceholder(Drawable placeholder);

    void showResource(Object resource, RequestResult requestResult);
}
