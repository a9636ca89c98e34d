/*
 * x86 implementation for qf2 sources. a accepts every source. b returns uv.d applied to source.a()
 * and the sv given at construction, ignoring width, height and options.
 */
package unnamed;

/**
 * 将帧源中的当前帧解码为位图资源
 */
public final class wf2 implements x86 {
    private final sv a;

    public wf2(sv pool) {
        this.a = pool;
    }

    @Override
    public boolean a(Object source, fe5 options) {
        return d((qf2) source, options);
    }

    @Override
    public s86 b(Object source, int width, int height, fe5 options) {
        return c((qf2) source, width, height, options);
    }

    public s86 c(qf2 source, int width, int height, fe5 options) {
        return uv.d(source.a(), a);
    }

    public boolean d(qf2 source, fe5 options) {
        return true;
    }
}
