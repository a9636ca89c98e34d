/*
 * Gson adapter that writes enum constants as integers and reads them back. The constructor fills
 * two maps once: each constant's number is its declared "value" field when that field exists and
 * holds an Integer, otherwise its ordinal. write looks up a constant's number and read looks up
 * the constant for a number. FACTORY supplies this adapter for every enum type, including
 * constants that have their own class bodies.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class EnumIntTypeAdapter extends TypeAdapter<Enum> {

    private static final String TAG = "gz1";

    private final Map valueToConstant = new HashMap();
    private final Map constantToValue = new HashMap();

    public EnumIntTypeAdapter(Class<Enum> enumClass) {
        if (enumClass == null) {
            ErrorLogHelper.logWarning(TAG, " EnumTypeAdapter classOfT is null ");
            // With a null class both maps stay empty, so every constant is written as null and
            // every number reads back as null.
            return;
        }

        Field valueField = null;

        try {
            // When no "value" field exists, valueField stays null and every constant falls back to
            // its ordinal.
            valueField = enumClass.getDeclaredField("value");
            valueField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            ErrorLogHelper.logWarning(TAG, " EnumTypeAdapter NoSuchFieldException " + e.toString());
        }

        if (enumClass.getEnumConstants() != null && enumClass.getEnumConstants().length != 0) {
            Enum[] constants = enumClass.getEnumConstants();
            int count = constants.length;

            for (int i = 0; i < count; ++i) {
                Enum constant = constants[i];
                Integer intValue = constant.ordinal();
                if (valueField != null) {
                    try {
                        Object fieldValue = valueField.get(constant);
                        // A non-Integer field also falls back to the ordinal; for example
                        // ConfigType's String value gives CASCADING_TYPE_CONF the number 1.
                        if (fieldValue instanceof Integer) {
                            intValue = (Integer) fieldValue;
                        }
                    } catch (IllegalAccessException e) {
                        ErrorLogHelper.logWarning(TAG, " EnumTypeAdapter IllegalAccessException " + e.toString());
                    }
                }

                // If two constants share a number, the later one replaces the earlier one here, so
                // read returns the later one while both still write the same number.
                this.valueToConstant.put(intValue, constant);
                this.constantToValue.put(constant, intValue);
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Enum value) throws IOException {
        writeValue(writer, value);
    }

    /**
     * Writes the integer mapped to the constant, or null when the constant is null.
     */
    public void writeValue(JsonWriter writer, Enum constant) throws IOException {
        if (writer != null) {
            writer.value(constant == null ? null : (Integer) this.constantToValue.get(constant));
        }
    }

    @Override
    public Enum read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // A number with no mapped constant reads as null; a token that is not a number makes
            // nextInt throw.
            return (Enum) this.valueToConstant.get(reader.nextInt());
        }
    }

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
            Class enumType = Enum.class;

            Class rawType = token.getRawType();
            // Enum itself is excluded; a subtype that is not an enum is a constant's body class,
            // so its superclass is the declaring enum.
            if (enumType.isAssignableFrom(rawType) && rawType != Enum.class) {
                if (!rawType.isEnum()) {
                    rawType = rawType.getSuperclass();
                }

                return (TypeAdapter<T>) new EnumIntTypeAdapter(rawType);
            } else {
                // Returning null lets Gson try its other factories for this type.
                return null;
            }
        }
    };
}
