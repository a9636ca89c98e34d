/*
 * Reads lines from source, passing each read the remaining count, and groups lines into a block
 * that ends at the first empty line.
 */
package unnamed;

import java.io.EOFException;

public final class LineBlockReader {
    public static final Companion Companion = new Companion();
    private final b10 source;
    private long remaining;

    public LineBlockReader(b10 source) {
        this.source = source;
        this.remaining = 262144L;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    // Reads lines until the first empty one and collects them
    public vs2 readBlock() throws EOFException {
        // Each non-empty line goes to builder.c; the empty line is consumed but not added.
        vs2.a_2 builder = new vs2.a_2();
        while (true) {
            String line = readLine();
            if (line.length() == 0) {
                return builder.f();
            }
            builder.c(line);
        }
    }

    public String readLine() throws EOFException {
        String line = this.source.l(this.remaining);
        // remaining starts at 262144 and drops by each line's length; after lines of 10 and 5
        // characters it is 262129 for the next read.
        this.remaining -= (long)line.length();
        return line;
    }
}
