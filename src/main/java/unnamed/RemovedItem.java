/*
 * Wraps one BaseObject in a holder whose reference cannot change. toString prints it as
 * Removed[item].
 */
package unnamed;

/**
 * 已移除的项
 *
 */
final class RemovedItem {

    public final BaseObject item;

    public RemovedItem(BaseObject item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + item + "]";
    }

}
