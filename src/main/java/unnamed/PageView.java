/*
 * Interface a screen implements so that calling code can drive it: register Rx disposables, set
 * state, avatar, text, colour and visibility, toggle loading, show a badge and finish.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import io.reactivex.rxjava3.disposables.Disposable;

public interface PageView {
    void addDisposable(Disposable disposable);

    void setState(int state);

    void setAvatar(Drawable drawable);

    void setMessage(String message);

    void showLoading();

    void hideLoading();

    void finish();

    void setSubtitle(String subtitle);

    void setButtonVisibility(int visibility);

    void setVisibility(int visibility);

    void setColor(int color);

    void showBadge(String message, int n, float height);
}
