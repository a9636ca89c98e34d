/*
 * Gathers 32 static methods behind one class name. Each passes its arguments unchanged to the
 * same-named static method of wq6, xq6, oq6, pq6, vq6 or zq6 and returns that result, with no
 * logic of its own. wq6 receives 14 of the calls and xq6 13, vq6 two, and oq6, pq6 and zq6 one
 * each. The class is final and its constructor is private, so it cannot be extended or
 * instantiated from outside.
 */
package unnamed;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

/**
 * 字符串处理方法的静态入口，调用转发到各实现类。
 */
public final class nq6 extends zq6 {

    // 构造方法，该类不允许实例化
    private nq6() {

    }

    /**
     * The trailing int and Object pair that recurs in many signatures is handed over untouched; no
     * method here inspects it or supplies a default.
     */
    public static boolean A(String text, String other, boolean flag, int flags, Object marker) {
        return wq6.A(text, other, flag, flags, marker);
    }

    public static boolean E(CharSequence text, char ch, boolean flag, int flags, Object marker) {
        return xq6.E(text, ch, flag, flags, marker);
    }

    public static boolean F(CharSequence text, CharSequence other, boolean flag, int flags, Object marker) {
        return xq6.F(text, other, flag, flags, marker);
    }

    public static int K(CharSequence text) {
        return xq6.K(text);
    }

    public static int P(CharSequence text, char ch, int index, boolean flag, int flags, Object marker) {
        return xq6.P(text, ch, index, flag, flags, marker);
    }

    public static int Q(CharSequence text, String other, int index, boolean flag, int flags, Object marker) {
        return xq6.Q(text, other, index, flag, flags, marker);
    }

    public static int U(CharSequence text, char ch, int index, boolean flag, int flags, Object marker) {
        return xq6.U(text, ch, index, flag, flags, marker);
    }

    public static int V(CharSequence text, String other, int index, boolean flag, int flags, Object marker) {
        return xq6.V(text, other, index, flag, flags, marker);
    }

    /**
     * Declares IOException for the forwarded call, so callers must catch it or rethrow it. Nothing
     * is appended in this method itself.
     */
    public static void a(Appendable appendable, Object element, ld2 transform) throws IOException {
        oq6.a(appendable, element, transform);
    }

    public static String e(String text, String other, int flags, Object marker) {
        return pq6.e(text, other, flags, marker);
    }

    /**
     * e0 and f0 take a String and a CharSequence and forward to xq6, while e goes to pq6, so
     * similar names do not share a target.
     */
    public static String e0(String text, CharSequence other) {
        return xq6.e0(text, other);
    }

    /**
     * Returns the boxed Integer from vq6 as it is; h below does the same with Long.
     */
    public static Integer f(String text) {
        return vq6.f(text);
    }

    public static String f0(String text, CharSequence other) {
        return xq6.f0(text, other);
    }

    public static Long h(String text) {
        return vq6.h(text);
    }

    public static String j(char[] chars) {
        return wq6.j(chars);
    }

    public static String k(char[] chars, int offset, int length) {
        return wq6.k(chars, offset, length);
    }

    /**
     * Returns a raw List, so assigning it to a typed list is an unchecked conversion. l0 below
     * does the same.
     */
    public static List k0(CharSequence text, char[] chars, boolean flag, int number, int flags, Object marker) {
        return xq6.k0(text, chars, flag, number, flags, marker);
    }

    public static List l0(CharSequence text, String[] strings, boolean flag, int number, int flags, Object marker) {
        return xq6.l0(text, strings, flag, number, flags, marker);
    }

    public static boolean m(String text, String other, boolean flag, int flags, Object marker) {
        return wq6.m(text, other, flag, flags, marker);
    }

    public static boolean n(String text, String other, boolean flag) {
        return wq6.n(text, other, flag);
    }

    /**
     * Returns a raw Comparator, so assigning it to a typed one is an unchecked conversion.
     */
    public static Comparator o(iq6 source) {
        return wq6.o(source);
    }

    public static boolean p(CharSequence text) {
        return wq6.p(text);
    }

    public static boolean r(String text, int index, String other, int otherIndex, int count, boolean flag, int flags, Object marker) {
        return wq6.r(text, index, other, otherIndex, count, flag, flags, marker);
    }

    public static String s(CharSequence text, int count) {
        return wq6.s(text, count);
    }

    public static String s0(String text, char ch, String other, int flags, Object marker) {
        return xq6.s0(text, ch, other, flags, marker);
    }

    public static CharSequence t0(CharSequence text) {
        return xq6.t0(text);
    }

    /**
     * zq6 is the superclass, so zq6.u0 is already reachable as nq6.u0. This declaration hides it
     * with a method that calls it directly.
     */
    public static String u0(String text, int count) {
        return zq6.u0(text, count);
    }

    public static String v(String text, char ch, char other, boolean flag, int flags, Object marker) {
        return wq6.v(text, ch, other, flag, flags, marker);
    }

    public static String w(String text, String other, String third, boolean flag, int flags, Object marker) {
        return wq6.w(text, other, third, flag, flags, marker);
    }

    public static boolean x(String text, String other, int index, boolean flag) {
        return wq6.x(text, other, index, flag);
    }

    public static boolean y(String text, String other, boolean flag) {
        return wq6.y(text, other, flag);
    }

    public static boolean z(String text, String other, int index, boolean flag, int flags, Object marker) {
        return wq6.z(text, other, index, flag, flags, marker);
    }
}
