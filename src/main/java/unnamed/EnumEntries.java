/*
 * Serialized form of a set of enum entries that stores only the enum class, taken from the array's
 * component type. After deserialization, readResolve rebuilds the entries from that class's
 * constants through EnumEntriesFactory.fromArray.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

/**
 * 枚举条目的序列化形式，只保存枚举类，反序列化时重新取得该枚举类的条目。
 */
public final class EnumEntries implements Serializable {
    private static final long serialVersionUID = 0L;
    private static final Companion companion = new Companion(null);
    private final Class<Enum<?>> c;

    public EnumEntries(Enum<?>[] entries) {
        Class componentType = entries.getClass().getComponentType();
        c = componentType;
    }

    /**
     * Java serialization calls readResolve and returns its result in place of this object, so
     * readers receive the rebuilt entries.
     */
    private final Object readResolve() {
        Object[] enumConstants = c.getEnumConstants();
        return EnumEntriesFactory.fromArray((Enum[]) enumConstants);
    }

    private static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
