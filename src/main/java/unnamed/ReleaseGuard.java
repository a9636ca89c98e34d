/*
 * One-way flag check: after setReleased(true), ensureNotReleased throws IllegalStateException. The
 * private constructor and the create factory leave the nested implementation as the only subclass.
 * Its volatile field lets a release on one thread be seen by checks on another.
 */
package unnamed;

public abstract class ReleaseGuard {

    private static class ReleaseGuardImpl extends ReleaseGuard {
        private volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void ensureNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    };

    private ReleaseGuard() {}

    public static ReleaseGuard create() {
        return new ReleaseGuardImpl();
    }

    abstract void setReleased(boolean released);

    public abstract void ensureNotReleased();
}
