/*
 * Gson type adapter that runs a custom ResponseConverter and JsonDeserializer for one type,
 * falling back per direction to a delegate adapter when either is absent. SingleTypeFactory
 * decides which requested types get such an adapter and passes itself as the factory, so the
 * delegate is fetched from gson with that factory and token on first need and then cached. Reading
 * parses input into a tree before deserializing, and writing converts the value into a tree before
 * emitting it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonDeserializer;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class JsonTreeAdapter extends BaseConfPage {
    private final CallbackHolder callbacks;
    private final JsonDeserializer deserializer;

    final Gson gson;

    /**
     * When true, a null tree reads as null without calling the deserializer, and a null value goes
     * to jsonWriter.J() without calling the serializer.
     */
    private final boolean nullSafe;
    private final ResponseConverter serializer;
    private final TypeAdapterFactory factory;
    private final TypeToken typeToken;
    /**
     * Volatile so a delegate built by one thread is seen by others; concurrent first calls may
     * each build one, and the last write stays cached.
     */
    private volatile TypeAdapter delegate;

    /**
     * Defaults nullSafe to true.
     */
    public JsonTreeAdapter(ResponseConverter converter, JsonDeserializer deserializer, Gson gson, TypeToken<Object> typeToken, TypeAdapterFactory factory) {
        this(converter, deserializer, gson, typeToken, factory, true);
    }

    public JsonTreeAdapter(ResponseConverter serializer,
                           JsonDeserializer deserializer,
                           Gson gson,
                           TypeToken<Object> typeToken,
                           TypeAdapterFactory factory,
                           boolean nullSafe) {
        this.callbacks = new CallbackHolder();
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
        this.nullSafe = nullSafe;
    }

    private TypeAdapter getDelegate() {
        TypeAdapter delegate = this.delegate;
        if (delegate != null) {
            return delegate;
        }
        TypeAdapter createPage = this.gson.p(this.factory, this.typeToken);
        this.delegate = createPage;
        return createPage;
    }

    public static TypeAdapterFactory newFactory(TypeToken typeToken, Object obj) {
        // True when the token is not parameterized, e.g. a token for String (type equals raw
        // class) but not List<String>; the factory then also matches any request whose raw type is
        // that class.
        boolean equals = typeToken.getType() == typeToken.getRawType();
        return new SingleTypeFactory(obj, typeToken, equals, null);
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        if (this.deserializer == null) {
            return getDelegate().b(jsonReader);
        }
        ConvertedValue tree = JsonAdapters.parse(jsonReader);
        if (this.nullSafe && tree.isNull()) {
            return null;
        }
        return this.deserializer.a(tree, this.typeToken.getType(), this.callbacks);
    }

    @Override
    public void d(JsonWriter jsonWriter, Object obj) throws IOException {
        if (this.serializer == null) {
            getDelegate().d(jsonWriter, obj);
        } else if (this.nullSafe && obj == null) {
            jsonWriter.J();
        } else {
            JsonAdapters.write(this.serializer.convert(obj, this.typeToken.getType(), this.callbacks), jsonWriter);
        }
    }

    @Override
    public TypeAdapter createPage() {
        // Returns itself only when a serializer is set; otherwise returns the delegate.
        return this.serializer != null ? this : getDelegate();
    }

    private final class CallbackHolder implements ConversionContext, DeserializeContext {
        private CallbackHolder() {
        }

    }

    private static final class SingleTypeFactory implements TypeAdapterFactory {
        private final ResponseConverter serializer;

        private final JsonDeserializer deserializer;

        private final TypeToken typeToken;

        private final Class rawType;

        private final boolean nullSafe;

        SingleTypeFactory(Object adapter, TypeToken<?> typeToken, boolean nullSafe, Class<?> rawType) {
            this.serializer =
                    adapter instanceof ResponseConverter ? (ResponseConverter) adapter : null;
            this.deserializer =
                    adapter instanceof JsonDeserializer
                            ? (JsonDeserializer) adapter
                            : null;
            // The adapter may implement either interface or both; checkArgument receives false
            // only when it implements neither.
            ConfSdk.checkArgument((this.serializer != null) || (this.deserializer != null));
            this.typeToken = typeToken;
            this.nullSafe = nullSafe;
            this.rawType = rawType;
        }

        @Override
        public TypeAdapter a(Gson gson, TypeToken typeToken) {
            TypeToken typeToken2 = this.typeToken;
            if (typeToken2 != null) {
                if (typeToken2.equals(typeToken)
                        || (nullSafe && this.typeToken.getType() == typeToken.getRawType())) {
                    // Built with the five-argument constructor, so the new adapter is null-safe
                    // whatever this factory's flag holds.
                    return new JsonTreeAdapter(this.serializer, this.deserializer, gson, typeToken, this);
                }
            } else if (this.rawType.isAssignableFrom(typeToken.getRawType())) {
                return new JsonTreeAdapter(this.serializer,
                        this.deserializer,
                        gson,
                        typeToken,
                        this);
            }
            // Null tells gson this factory does not handle the requested type.
            return null;
        }
    }
}
