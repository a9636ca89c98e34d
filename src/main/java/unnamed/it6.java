/*
 * run calls the wrapped Runnable and then this.b.a() in a finally block, so that call happens even
 * if the runnable throws.
 */
package unnamed;

public final class it6 extends bt6 {
    public final Runnable c;

    public it6(Runnable runnable, long delay, ft6 executor) {
        super(delay, executor);
        this.c = runnable;
    }

    @Override
    public void run() {
        try {
            this.c.run();
        } finally {
            this.b.a();
        }
    }

    @Override
    public String toString() {
        return "Task[" + hm1.a(this.c) + '@' + hm1.b(this.c) + ", " + this.a + ", " + this.b + ']';
    }
}
