/*
 * Lookup table from AssemblePushType ordinals to case numbers 1 to 4, so a switch can branch on
 * the table entry instead of the enum itself.
 */
package unnamed;

// Switch map over the AssemblePushType ordinals
abstract class PushTypeSwitchMap {
    static final int[] $SwitchMap$unnamed$AssemblePushType = new int[AssemblePushType.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time raises a
        // NoSuchFieldError that is swallowed, leaving that slot at 0 while later entries are still
        // filled.
        try {
            $SwitchMap$unnamed$AssemblePushType[AssemblePushType.ASSEMBLE_PUSH_HUAWEI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$AssemblePushType[AssemblePushType.ASSEMBLE_PUSH_FCM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$AssemblePushType[AssemblePushType.ASSEMBLE_PUSH_COS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$unnamed$AssemblePushType[AssemblePushType.ASSEMBLE_PUSH_FTOS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

    }
}
