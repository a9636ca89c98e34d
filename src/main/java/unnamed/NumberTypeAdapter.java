/*
 * Reads and writes values declared as Number, using a pluggable mv6 strategy to decide how they
 * are parsed. getFactory returns a factory whose a method hands back this adapter only for the raw
 * type Number.class. The factory for lv6.LAZILY_PARSED_NUMBER is built once in the static block
 * and shared; any other strategy gets a new factory and adapter on each call.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class NumberTypeAdapter extends oy6 {
    private static final py6 numberAdapterFactory;
    private final mv6 toNumberStrategy;

    static {
        numberAdapterFactory = createFactory(lv6.LAZILY_PARSED_NUMBER);
    }

    private NumberTypeAdapter(mv6 strategy) {
        super();
        toNumberStrategy = strategy;
    }

    public static py6 getFactory(mv6 strategy) {
        if (strategy == lv6.LAZILY_PARSED_NUMBER) {
            return numberAdapterFactory;
        }
        return createFactory(strategy);
    }

    private static py6 createFactory(final mv6 strategy) {
        final NumberTypeAdapter numberTypeAdapter = new NumberTypeAdapter(strategy);
        return new py6() {
            @Override
            public oy6 a(qi2 gson, TypeToken typeToken) {
                // The match must be exact, so a request for Integer or another Number subclass
                // gets null.
                if (typeToken.getRawType() == Number.class) {
                    return numberTypeAdapter;
                }
                return null;
            }
        };
    }

    @Override
    public void d(i94 writer, Object value) throws IOException {
        writeNumber(writer, (Number) value);
    }

    public void writeNumber(i94 writer, Number value) throws IOException {
        // Writing delegates the value unchanged to writer.W.
        writer.W(value);
    }

    @Override
    public Number b(a94 reader) throws IOException {
        f94 token = reader.W();
        // Both quoted and unquoted values go to the strategy. A NULL token calls reader.S() and
        // yields null, and any other token throws e94 naming the token and reader.A().
        switch (token) {
            case NULL:
                reader.S();
                return null;
            case NUMBER:
            case STRING:
                return toNumberStrategy.readNumber(reader);
            default:
                throw new e94("Expecting number, got: " + token + "; at path " + reader.A());
        }
    }
}
