/*
 * Extends Closeable and Flushable with b returning hv6 and p taking a y00 and a byte count. flush
 * and close are redeclared without checked exceptions.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * 可写入、刷新和关闭的数据输出端
 */
public interface wl6 extends Closeable, Flushable {
    hv6 b();

    @Override
    void flush();

    void p(y00 source, long byteCount);

    @Override
    void close();
}
