/*
 * A Gson TypeAdapterFactory for Map types. create returns null for any other type so Gson moves on
 * to its other factories. For a Map it looks up the key adapter, the value adapter and the map
 * constructor. Reading accepts either a JSON object or an array of [key, value] pairs. Writing
 * produces an object with String.valueOf names, unless complexMapKeys is set. With complexMapKeys
 * set, keys are first turned into JSON trees, and array form is used only if one of them is an
 * array or object.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapterRuntimeTypeWrapper;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructorConstructor;
    /**
     * When false, keys are always written as object member names and their structure is lost.
     */
    final boolean complexMapKeys;

    public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor, boolean complexMapKeys) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeys = complexMapKeys;
    }

    /**
     * Boolean keys use BOOLEAN_AS_STRING, so a member name "true" reads back as Boolean.TRUE.
     */
    private TypeAdapter getKeyAdapter(Gson context, Type keyType) {
        return (keyType == boolean.class || keyType == Boolean.class)
                ? TypeAdapters.BOOLEAN_AS_STRING
                : context.getAdapter(TypeToken.get(keyType));
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        Type type4 = type.getType();
        Class ra = type.getRawType();
        if (!Map.class.isAssignableFrom(ra)) {
            return null;
        }
        else {
            // types[0] is the key type and types[1] the value type.
            Type[] types = $Gson$Types.getMapKeyAndValueTypes(type4, ra);
            TypeAdapter keyAdapter = this.getKeyAdapter(gson, types[0]);
            TypeAdapter valueAdapter = gson.getAdapter(TypeToken.get(types[1]));
            ObjectConstructor constructor = this.constructorConstructor.get(type);
            return new MapTypeAdapter(gson, types[0], keyAdapter, types[1], valueAdapter, constructor);
        }
    }

    private final class MapTypeAdapter extends TypeAdapter {
        private final TypeAdapter keyAdapter;
        private final TypeAdapter valueAdapter;
        private final ObjectConstructor constructor;

        public MapTypeAdapter(Gson context, Type keyType, TypeAdapter keyTypeAdapter,
                              Type valueType, TypeAdapter valueTypeAdapter, ObjectConstructor constructor) {
            // When writing, the wrappers can switch to the adapter for a value's runtime type.
            this.keyAdapter = new TypeAdapterRuntimeTypeWrapper(context, keyTypeAdapter, keyType);
            this.valueAdapter = new TypeAdapterRuntimeTypeWrapper(context, valueTypeAdapter, valueType);
            this.constructor = constructor;
        }

        /**
         * Turns a primitive key tree into a member name. For example, 3 becomes "3", true becomes
         * "true" and JSON null becomes "null". Arrays and objects never get here because they
         * trigger array form.
         */
        private String keyToString(JsonElement keyElement) {
            if (keyElement.isJsonPrimitive()) {
                JsonPrimitive primitive = keyElement.getAsJsonPrimitive();
                if (primitive.isNumber()) {
                    return String.valueOf(primitive.getAsNumber());
                } else if (primitive.isBoolean()) {
                    return Boolean.toString(primitive.getAsBoolean());
                } else if (primitive.isString()) {
                    return primitive.getAsString();
                } else {
                    throw new AssertionError();
                }
            } else if (keyElement.isJsonNull()) {
                return "null";
            } else {
                throw new AssertionError();
            }
        }

        @Override
        public void write(JsonWriter jsonWriter, Object o) throws IOException {
            this.writeMap(jsonWriter, (Map)o);
        }

        @Override
        public Map read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            // JSON null reads as a null map, not an empty one.
            if (peek == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                Map map = (Map)this.constructor.construct();
                // Array form: each entry is a two-element array, for example [[{"x":1},"a"]].
                if (peek == JsonToken.BEGIN_ARRAY) {
                    in.beginArray();

                    while(in.hasNext()) {
                        in.beginArray();
                        Object key = this.keyAdapter.read(in);
                        // put returns the earlier value for a repeated key, and that is turned
                        // into a JsonSyntaxException.
                        if (map.put(key, this.valueAdapter.read(in)) != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }

                        in.endArray();
                    }

                    in.endArray();
                } else {
                    in.beginObject();

                    while(in.hasNext()) {
                        // Lets keyAdapter read the member name as if it were a value, so a name
                        // "42" can be read as an Integer.
                        JsonReaderInternalAccess.INSTANCE.promoteNameToValue(in);
                        Object key = this.keyAdapter.read(in);
                        if (map.put(key, this.valueAdapter.read(in)) != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                    }

                    in.endObject();
                }

                return map;
            }
        }

        public void writeMap(JsonWriter out, Map map) throws IOException {
            if (map == null) {
                out.nullValue();
            } else if (!MapTypeAdapterFactory.this.complexMapKeys) {
                out.beginObject();
                Iterator iterator = map.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<?, ?> entry = (Map.Entry)iterator.next();
                    out.name(String.valueOf(entry.getKey()));
                    this.valueAdapter.write(out, entry.getValue());
                }

                out.endObject();
            } else {
                // Keys and values are stored at the same index, in the map's iteration order.
                List<JsonElement> keysAsConvertedValue = new ArrayList(map.size());
                List<Object> convertedValues = new ArrayList(map.size());

                int complexKeys = 0;
                for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) map.entrySet()) {
                    JsonElement convertedValue = this.keyAdapter.toJsonTree(entry.getKey());
                    keysAsConvertedValue.add(convertedValue);
                    convertedValues.add(entry.getValue());
                    // Becomes 1 as soon as any key converts to an array or object, and stays 1.
                    complexKeys |= convertedValue.isJsonArray() || convertedValue.isJsonObject() ? 1 : 0;
                }

                // For example, a key written as {"x":1,"y":2} forces [[{"x":1,"y":2},value]]. When
                // every key is a string or number, the object form is used.
                if (complexKeys != 0) {
                    out.beginArray();

                    int size = keysAsConvertedValue.size();
                    for (int i = 0; i < size; i++) {
                        out.beginArray();
                        Streams.write(keysAsConvertedValue.get(i), out);
                        this.valueAdapter.write(out, convertedValues.get(i));
                        out.endArray();
                    }

                    out.endArray();
                } else {
                    out.beginObject();
                    int size2 = keysAsConvertedValue.size();
                    for (int i = 0; i < size2; i++) {
                        JsonElement keyElement = (JsonElement) keysAsConvertedValue.get(i);
                        out.name(keyToString(keyElement));
                        this.valueAdapter.write(out, convertedValues.get(i));
                    }
                    out.endObject();
                }
            }
        }
    }
}
