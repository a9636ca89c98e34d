/*
 * Finds a file for each source key in turn, then starts the first model loader that can handle it.
 * b() walks a from index d, building an xj1 from each key and b.p() and asking b.d() for a File.
 * The first key with a file fills f from b.j(file). Loaders in f are then tried from g until one
 * returns load data whose class b.u accepts, and that fetcher is started with this object as its
 * callback. Results go to c tagged with the matched key e and ol1.DATA_DISK_CACHE.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * 依次用各来源 key 在磁盘缓存中查找缓存文件，找到后交给能处理该文件的加载器去加载数据
 */
class DataCacheGenerator implements yk1, xk1.a_2 {
    private final List a;
    private final jm1 b;
    private final yk1.a_2 c;

    /**
     * Index of the current key in a. It starts at -1 so the first increment selects key 0.
     */
    private int d = -1;
    private List f;
    private int g;
    /**
     * volatile, so a cancel on another thread reads the most recent load data.
     */
    private volatile y45.a_2 h;

    private w94 e;

    private File i;

    DataCacheGenerator(jm1 helper, yk1.a_2 callback) {
        this(helper.c(), helper, callback);
    }

    DataCacheGenerator(List<w94> sourceKeys, jm1 helper, yk1.a_2 callback) {
        this.a = sourceKeys;
        this.b = helper;
        this.c = callback;
    }

    /**
     * True while loaders for the current file remain untried.
     */
    private boolean a() {
        // 模型随着缓存文件的变化而变化
        return g < f.size();
    }

    @Override
    public boolean b() {
        hg2.a("DataCacheGenerator.startNext");
        try {
            // Keys without a file leave f unchanged and are skipped. A key whose loader list is
            // empty also keeps the loop going. Example: if only key 1 of two has a file, d becomes
            // 0 and is skipped, then 1 loads f. Once the last key is passed, b() returns false.
            while (f == null || !a()) {
                d++;

                if (d >= a.size()) {
                    return false;
                }

                w94 sourceId = (w94) a.get(d);
                // 构建缓存 key
                xj1 originalKey = new xj1(sourceId, b.p());
                i = b.d().a(originalKey);
                // 准备好模型
                if (i != null) {
                    e = sourceId;
                    f = b.j(i);
                    g = 0;
                }
            }

            h = null;
            boolean started = false;
            // Each loader is used at most once. g is advanced before the call, so a later b()
            // resumes with the next loader, and then with the next key once f is used up.
            while (!started && a()) {
                // 获得一个模型
                y45 modelLoader = (y45) f.get(g++);
                h = modelLoader.b(i, b.t(), b.f(), b.k());

                if (h != null && b.u(h.c.a())) {
                    started = true;
                    h.c.c(b.l(), this);
                }
            }
            return started;
        } finally {
            // Runs on every return path, paired with the hg2.a call above.
            hg2.e();
        }
    }

    @Override
    public void cancel() {
        // A local copy keeps the null check and the cancel on the same object even if h is
        // replaced at the same time.
        final y45.a_2 local = h;
        if (local != null) {
            local.c.cancel();
        }
    }

    @Override
    public void f(Object data) {
        // e is passed twice, as the source key and as the last argument.
        c.d(e, data, h.c, ol1.DATA_DISK_CACHE, e);
    }

    @Override
    public void d(Exception exception) {
        c.a(e, exception, h.c, ol1.DATA_DISK_CACHE);
    }
}
