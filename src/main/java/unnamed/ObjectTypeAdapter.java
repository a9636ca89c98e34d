/*
 * Gson adapter for values declared as Object. Reading produces an ArrayList, JsonMap, String,
 * Boolean, null, or a number chosen by the NumberStrategy. Writing delegates to the adapter Gson
 * finds for the value's runtime class. Factories answer only for the raw type Object and return
 * null otherwise, so Gson moves on to other factories. read walks nested arrays and objects with
 * an explicit stack, not recursion, so deep nesting does not grow the call stack.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    /**
     * The DOUBLE strategy shares one factory; getFactory builds a new factory for any other
     * strategy on every call.
     */
    private static final TypeAdapterFactory DOUBLE_FACTORY = newFactory(NumberStrategies.DOUBLE);
    private final Gson gson;
    private final NumberStrategy numberStrategy;

    public static TypeAdapterFactory getFactory(NumberStrategy numberStrategy) {
        return numberStrategy == NumberStrategies.DOUBLE ? DOUBLE_FACTORY : newFactory(numberStrategy);
    }

    private static TypeAdapterFactory newFactory(final NumberStrategy numberStrategy) {
        return new TypeAdapterFactory() {
            @Override
            public TypeAdapter create(Gson gson, TypeToken type) {
                if (type.getRawType() == Object.class) {
                    return new ObjectTypeAdapter(gson, numberStrategy);
                }
                return null;
            }
        };
    }

    private ObjectTypeAdapter(Gson gson, NumberStrategy numberStrategy) {
        this.gson = gson;
        this.numberStrategy = numberStrategy;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.W();
        Object current = readContainer(in, token);
        // A top-level scalar is returned at once, without building a stack.
        if (current == null) {
            return readScalar(in, token);
        }
        // Holds the containers enclosing current; an empty stack means current is the outermost
        // value.
        ArrayDeque<Object> stack = new ArrayDeque<>();
        while (true) {
            if (in.I()) {
                // Only map entries get a name; array elements get null, which the List branch
                // never reads.
                String name = current instanceof Map ? in.Q() : null;
                JsonToken valueToken = in.W();
                Object newContainer = readContainer(in, valueToken);
                boolean isContainer = newContainer != null;
                if (newContainer == null) {
                    newContainer = readScalar(in, valueToken);
                }
                // Each child is attached to its parent before the loop descends into it, so a
                // finished child needs no extra step when the loop pops back.
                if (current instanceof List) {
                    ((List) current).add(newContainer);
                } else {
                    ((Map) current).put(name, newContainer);
                }
                // A new array or object becomes current and its parent is pushed, so the next pass
                // reads inside it. For [1,[2]], the outer list is pushed when the inner one opens,
                // and it becomes current again after the inner one closes.
                if (isContainer) {
                    stack.addLast(current);
                    current = newContainer;
                }
            } else {
                // current is closed according to whether it is a List or a map. Its parent is then
                // restored, and when the stack is empty the outermost container is the result.
                if (current instanceof List) {
                    in.w();
                } else {
                    in.y();
                }
                if (stack.isEmpty()) {
                    return current;
                }
                current = stack.removeLast();
            }
        }
    }

    /**
     * Returns a fresh empty container for an array or object start token, or null for any other
     * token. The null tells callers to fall back to readScalar.
     */
    private Object readContainer(JsonReader in, JsonToken token) throws IOException {
        switch (token) {
            case BEGIN_ARRAY:
                in.g();
                return new ArrayList();
            case BEGIN_OBJECT:
                in.k();
                return new JsonMap();
            default:
                return null;
        }
    }

    private Object readScalar(JsonReader in, JsonToken token) throws IOException {
        switch (token) {
            case STRING:
                return in.U();
            case NUMBER:
                // Numbers go through the configured strategy, so their Java type depends on which
                // strategy was chosen.
                return this.numberStrategy.readNumber(in);
            case BOOLEAN:
                return Boolean.valueOf(in.M());
            case NULL:
                in.S();
                return null;
            default:
                // Any token that is neither a container start nor a scalar is rejected with
                // IllegalStateException.
                throw new IllegalStateException("Unexpected token: " + token);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Null is handled before the class lookup, because calling getClass on null would throw.
        if (value == null) {
            out.J();
            return;
        }
        TypeAdapter typeAdapter = this.gson.o(value.getClass());
        // If the adapter found for the runtime class is itself an ObjectTypeAdapter, delegating
        // would lead straight back into this method. The two writer calls are made instead.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.r();
            out.w();
            return;
        }
        typeAdapter.write(out, value);
    }
}
