/*
 * An ArrayList that tells registered SizeObservers the new size after a mutation. Each overridden
 * mutator calls super first and then notifySizeChanged, so observers see the updated size. add and
 * remove by index always notify, while the bulk methods, clear, removeRange and remove by element
 * notify only when the list actually changed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableArrayList extends ArrayList {
    /**
     * Copy-on-write, so observers can be added or removed while notifySizeChanged iterates.
     * addObserver ignores null and any observer already present.
     */
    private final List<SizeObserver> observers = new CopyOnWriteArrayList();

    public interface SizeObserver {
        void onSizeChanged(int i);
    }

    @Override
    public boolean add(Object element) {
        super.add(element);
        notifySizeChanged();
        return true;
    }

    @Override
    public boolean addAll(@NonNull Collection collection) {
        boolean addAll = super.addAll(collection);
        if (addAll) {
            notifySizeChanged();
        }
        return addAll;
    }

    public void addObserver(SizeObserver observer) {
        ErrorLogHelper.logDebug("ObservableArrayList", " addObserver : " + observer + " , at : " + this);
        if (!(observer == null || this.observers.contains(observer))) {
            this.observers.add(observer);
        }
    }

    @Override
    public void clear() {
        // Size is read before clearing, so clearing an empty list sends no notice.
        int size = size();
        super.clear();
        if (size != 0) {
            notifySizeChanged();
        }
    }

    @Override
    public Object remove(int index) {
        Object removed = super.remove(index);
        // An out-of-range index throws from super before any notice is sent.
        notifySizeChanged();
        return removed;
    }

    @Override
    public boolean removeAll(@NonNull Collection collection) {
        boolean removeAll = super.removeAll(collection);
        if (removeAll) {
            notifySizeChanged();
        }
        return removeAll;
    }

    public void removeObserver(SizeObserver observer) {
        ErrorLogHelper.logDebug("ObservableArrayList", " removeObserver : " + observer + " , at : " + this);
        if (observer != null) {
            this.observers.remove(observer);
        }
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        // Sizes before and after are compared, so an empty range, where fromIndex equals toIndex,
        // sends nothing.
        int size = size();
        super.removeRange(fromIndex, toIndex);
        if (size != size()) {
            notifySizeChanged();
        }
    }

    @Override
    public boolean retainAll(@NonNull Collection collection) {
        boolean retainAll = super.retainAll(collection);
        if (retainAll) {
            notifySizeChanged();
        }
        return retainAll;
    }

    private void notifySizeChanged() {
        try {
            for (SizeObserver sizeObserver : this.observers) {
                // Each observer reads size() in its turn, so if one observer changes the list,
                // later observers see the newer size.
                sizeObserver.onSizeChanged(size());
            }
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning("ObservableArrayList", " notifySizeChanged error : " + e);
        }
    }

    @Override
    public void add(int index, Object element) {
        super.add(index, element);
        notifySizeChanged();
    }

    @Override
    public boolean addAll(int index, @NonNull Collection collection) {
        boolean addAll = super.addAll(index, collection);
        if (addAll) {
            notifySizeChanged();
        }
        return addAll;
    }

    @Override
    public boolean remove(@Nullable Object element) {
        boolean removed = super.remove(element);
        if (removed) {
            notifySizeChanged();
        }
        return removed;
    }
}
