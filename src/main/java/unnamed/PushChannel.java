/*
 * Push channel choices, each tied to a fixed integer code from 1 to 4.
 */
package unnamed;

public enum PushChannel {
    ASSEMBLE_PUSH_HUAWEI(1),
    ASSEMBLE_PUSH_FCM(2),
    ASSEMBLE_PUSH_COS(3),
    ASSEMBLE_PUSH_FTOS(4);

    private int code;

    PushChannel(int code) {
        this.code = code;
    }
}
