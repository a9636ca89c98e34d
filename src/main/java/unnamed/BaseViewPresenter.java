/*
 * Presenter base that holds a DataCallback view as its ReferenceHolder target; attaching and
 * clearing each log a message and call the matching subclass hook.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class BaseViewPresenter extends ReferenceHolder {

    protected abstract String getLogTag();

    protected abstract void onViewAttached();

    protected abstract void onViewDetached();

    @Override
    public void clearTarget() {
        super.clearTarget();
        ErrorLogHelper.logError(getLogTag(), "onDetachView");
        onViewDetached();
    }

    public void attachView(DataCallback view) {
        super.setTarget(view);
        ErrorLogHelper.logError(getLogTag(), "onAttachView");
        onViewAttached();
    }

    /**
     * Each show method does nothing when no view is attached, and showItems hands the view an
     * empty list in place of null.
     */
    protected void showLoading() {
        if (hasTarget()) {
            ((DataCallback) getTarget()).onRefresh();
        }
    }

    protected void showItems(List items) {
        if (hasTarget()) {
            if (items == null) {
                items = Collections.emptyList();
            }
            ((DataCallback) getTarget()).onListUpdated(items);
        }
    }

    protected void showError(String errorText) {
        if (hasTarget()) {
            ((DataCallback) getTarget()).onTextChanged2(errorText);
        }
    }
}
