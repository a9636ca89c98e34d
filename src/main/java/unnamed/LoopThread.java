package unnamed;

/**
 * A named thread that runs prepare once, then runOnce until it returns false, then cleanup.
 * Nothing runs the loop when prepare fails.
 */
public abstract class LoopThread extends Thread {
    public LoopThread(String name) {
        super(name);
    }

    protected abstract boolean prepare();

    protected abstract boolean runOnce();

    protected abstract void cleanup();

    @Override
    public void run() {
        if (prepare()) {
            while (runOnce()) {
                // each pass does its own work
            }
        }
        cleanup();
    }
}
