/*
 * Holds four optional scalar values, each with its own presence flag, plus a list of strings, and
 * reads and writes them through the stream types no7 and iq7. b() reads tags in a loop and routes
 * each known tag to its setter. e() writes only the values whose flags are set, then every string.
 * i() adds up the matching sizes and stores the total in memoizedSize for a(). Presence, not
 * value, decides what is written, so setField1(0) still writes field 1.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CallConfig extends gt7 {
    private int field1 = 0;
    private boolean field2 = false;
    private int field3 = 0;
    private boolean field4 = false;
    private List field5List = Collections.emptyList();
    private boolean hasField1;
    private boolean hasField2;
    private boolean hasField3;
    private boolean hasField4;
    /**
     * -1 means not yet computed. a() fills it once through i() and afterwards returns the stored
     * total, even if setters run later; i() always recomputes.
     */
    private int memoizedSize = -1;

    /**
     * Both overloads start from a fresh instance, so values missing from the input keep their
     * defaults and their has-flags stay false.
     */
    public static CallConfig parseFrom(byte[] data) throws ds7 {
        return (CallConfig) new CallConfig().c(data);
    }

    public static CallConfig parseFrom(no7 input) throws IOException {
        return new CallConfig().b(input);
    }

    public boolean hasField4() {
        return this.hasField4;
    }

    @Override
    public int a() {
        if(this.memoizedSize < 0) {
            this.i();
        }

        return this.memoizedSize;
    }

    @Override
    public void e(iq7 output) throws IOException {
        if(this.hasField1()) {
            output.M(1, this.getField1());
        }

        if(this.hasField2()) {
            output.y(2, this.getField2());
        }

        if(this.hasField3()) {
            output.t(3, this.getField3());
        }

        if(this.hasField4()) {
            output.y(4, this.getField4());
        }

        // Strings are written in list order, one entry per element, and duplicates are kept.
        Iterator iterator = this.getField5List().iterator();

        while(iterator.hasNext()) {
            String element = (String)iterator.next();
            output.x(5, element);
        }

    }

    @Override
    public int i() {
        int size = 0;
        if(this.hasField1()) {
            size += iq7.H(1, this.getField1());
        }

        if(this.hasField2()) {
            size += iq7.h(2, this.getField2());
        }

        if(this.hasField3()) {
            size += iq7.c(3, this.getField3());
        }

        if(this.hasField4()) {
            size += iq7.h(4, this.getField4());
        }

        // Each string adds its iq7.l size, and the list count is added after the loop; two strings
        // a and b add l(a) + l(b) + 2.
        int elementSize = 0;

        String element;
        for(Iterator iterator = this.getField5List().iterator(); iterator.hasNext(); elementSize += iq7.l(element)) {
            element = (String)iterator.next();
        }

        size += elementSize;
        size += this.getField5List().size();
        this.memoizedSize = size;
        return size;
    }

    public CallConfig setField1(int value) {
        this.hasField1 = true;
        this.field1 = value;
        return this;
    }

    @Override
    public CallConfig b(no7 input) throws IOException {
        // Tag 0 ends parsing. Any other unlisted tag goes to g, and parsing stops when g returns
        // false. A repeated scalar tag overwrites the earlier value, while each tag 42 appends
        // another string.
        while(true) {
            int tag = input.b();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.setField1(input.u());
                    break;
                case 16:
                    this.setField2(input.l());
                    break;
                case 24:
                    this.setField3(input.p());
                    break;
                case 32:
                    this.setField4(input.l());
                    break;
                case 42:
                    this.addField5(input.h());
                    break;
                default:
                    if(!this.g(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public CallConfig addField5(String value) {
        // Calling getClass() on null throws NullPointerException before the list changes. The
        // initial list is the immutable Collections.emptyList(), so the first add swaps in an
        // ArrayList.
        value.getClass();
        if(this.field5List.isEmpty()) {
            this.field5List = new ArrayList<>();
        }

        this.field5List.add(value);
        return this;
    }

    public CallConfig setField2(boolean value) {
        this.hasField2 = true;
        this.field2 = value;
        return this;
    }

    public List getField5List() {
        return this.field5List;
    }

    public boolean hasField1() {
        return this.hasField1;
    }

    public CallConfig setField3(int value) {
        this.hasField3 = true;
        this.field3 = value;
        return this;
    }

    public CallConfig setField4(boolean value) {
        this.hasField4 = true;
        this.field4 = value;
        return this;
    }

    public boolean getField2() {
        return this.field2;
    }

    public int getField1() {
        return this.field1;
    }

    public boolean hasField2() {
        return this.hasField2;
    }

    public int getField3() {
        return this.field3;
    }

    public boolean hasField3() {
        return this.hasField3;
    }

    public int getField5Count() {
        return this.field5List.size();
    }

    public boolean getField4() {
        return this.field4;
    }
}
