/*
 * A message with one optional field, number 1, holding an am7 payload. b reads the field from a
 * no7 input, and e writes it to an iq7 output only when it is present. i works out the encoded
 * size, which a caches.
 */
package unnamed;

import java.io.IOException;

public final class PayloadMessage extends gt7 {
    /**
     * Set only by setPayload and never cleared, so once a payload is set it is always written and
     * counted.
     */
    private boolean hasPayloadField;

    public am7 getPayload() {
        return this.payload;
    }

    public PayloadMessage setPayload(final am7 payload) {
        this.hasPayloadField = true;
        this.payload = payload;
        return this;
    }

    public boolean hasPayload() {
        return this.hasPayloadField;
    }

    private am7 payload;
    private int cachedSize;

    /**
     * 从序列化的字节数据解析出消息
     *
     * @param data 序列化的数据
     * @return 解析出的消息
     * @throws ds7 数据无效时抛出
     */
    public static PayloadMessage parseFrom(byte[] data) throws ds7 {
        return (PayloadMessage) (new PayloadMessage()).c(data);
    }

    /**
     * 返回数据的长度
     * @return 序列化后的字节数
     */
    @Override
    public int a() {
        // A negative value means no size has been worked out yet; the constructor starts it at -1,
        // and after the first i() it holds the result, such as 0 for a message with no payload.
        if (cachedSize < 0) {
            this.i();
        }
        return cachedSize;
    }

    /**
     *  重写的序列化方法
     * @param output 输出流
     * @throws IOException 写入失败时抛出
     */
    @Override
    public void e(iq7 output) throws IOException {
        if (this.hasPayload()) {
            //这里的数据的规则是 field<<3 | wiretype
            // field 有一个字节：1；
            output.v(1, this.getPayload());
        }
    }

    /**
     * 这里找到计算的缓存的大小
     * @return 序列化后的字节数
     */
    @Override
    public int i() {
        int size = 0;
        if (this.hasPayload()) {
            //计算该字段编码后占用的字节数
            size += iq7.e(1, this.getPayload());
        }

        cachedSize = size;
        return size;
    }

    /**
     * @param input 入参，具体的数据，可以是序列化好的数据或者是输出流
     * @return this
     * @throws IOException 抛出异常
     */
    @Override
    public PayloadMessage b(no7 input) throws IOException {
        int tag;
        do {
            do {
                tag = input.b();
                switch (tag) {
                    // Tag 0 ends reading and returns the message as filled so far.
                    case 0:
                        return this;
                    // By the field<<3 | wiretype rule, 10 is field 1 with wire type 2; any other
                    // tag goes to g, and reading stops when g returns false.
                    case 10:
                        //这个是字段的定义的
                        this.setPayload(input.e());
                        break;
                    default:
                        //这个是跳过的未识别的字段
                        if (!g(input, tag)) {
                            return this;
                        }
                }
            } while (true);
        } while (true);
    }

    public PayloadMessage() {
        payload = am7.c;
        cachedSize = -1;
    }
}
