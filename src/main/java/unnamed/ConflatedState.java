/*
 * Holds one value and notifies each non-null block from getBlocks() when the value really changes.
 * compareAndSet swaps the state under the object lock and notifies outside it; an even version
 * means idle and an odd one means a pass is running, so writes made during a pass are folded into
 * it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class ConflatedState extends BlockHolder implements ValueSetter {
    private volatile Object _state;
    private int version; // 版本值

    public ConflatedState(Object state) {
        super();
        this._state = state;
    }

    @Override
    public void setValue(Object value) {
        // Null is replaced by NullSentinel.NULL because a null expected state in compareAndSet
        // means "no expectation".
        if (value == null) {
            value = NullSentinel.NULL;
        }
        compareAndSet(null, value);
    }

    private final boolean compareAndSet(Object expectedState, Object newState) {
        getBlocks();
        Block[] array;
        int newVersion;
        synchronized (this) {
            Object curState = this._state;
            if (expectedState != null && !Intrinsics.areEqual(curState, expectedState)) {
                return false;
            }
            if (Intrinsics.areEqual(curState, newState)) {
                return true;
            }
            this._state = newState;
            int curVersion = version;
            // an odd version means another caller is already notifying the blocks
            if ((curVersion & 1) != 0) {
                // Another pass is running: adding 2 keeps the version odd but different (1 becomes
                // 3), so that pass notices and loops again.
                this.version = curVersion + 2;
                return true;
            }
            this.version = curVersion + 1;
            newVersion = curVersion + 1;
            array = getBlocks();
            VoidValue voidValue = VoidValue.INSTANCE;
        }
        while (true) {
            if (array != null) {
                StateBlock[] blockArr = (StateBlock[]) array;
                int length = blockArr.length;
                for (int i = 0; i < length; i++) {
                    StateBlock block = blockArr[i];
                    if (block != null) {
                        block.notifyChanged();
                    }
                }
            }
            synchronized (this) {
                int curVersion2 = version;
                // If no write came in during this pass, the version turns even (1 becomes 2) and
                // the method returns; otherwise it adopts the newer odd version and notifies again
                // with fresh blocks.
                if (curVersion2 == newVersion) {
                    this.version = newVersion + 1;
                    return true;
                }
                newVersion = curVersion2;
                array = getBlocks();
                VoidValue voidValue = VoidValue.INSTANCE;
            }
        }
    }
}
