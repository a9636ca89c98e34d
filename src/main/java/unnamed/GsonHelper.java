/*
 * Parses JSON into typed objects through one lazily built, shared codec with custom adapters for
 * String, Integer, Double and Long. The numeric adapters read empty or "null" text as zero and
 * wrap number-format failures in ValueParseException. fromJson turns any exception into a null
 * result. Each adapter converts values back by wrapping them in a PrimitiveValue.
 */
package unnamed;

import java.lang.reflect.Type;

public class GsonHelper {
    private static final String TAG = "ti2";
    /**
     * Built on first use by getGson and reused by every later call.
     */
    private static JsonCodec gson = null;

    static String getTag() {
        return TAG;
    }

    /**
     * Synchronized so that concurrent first calls build only one codec; the four adapters are
     * registered before build.
     */
    private static synchronized JsonCodec getGson() {
        if (null == gson) {
            gson = new GsonBuilderHelper()
                    .registerAdapter(String.class, new StringTypeAdapter())
                    .registerAdapter(Integer.class, new IntegerTypeAdapter())
                    .registerAdapter(Double.class, new DoubleTypeAdapter())
                    .registerAdapter(Long.class, new LongTypeAdapter())
                    .build();
        }
        return gson;
    }

    /**
     * Returns null on any exception, so callers can't tell malformed input from JSON that decodes
     * to null.
     */
    public static Object fromJson(String jsonStr, Type type) {
        try {
            return getGson().fromJson(jsonStr, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * If reading the value as a string throws UnsupportedOperationException, that is logged and
     * the numeric read is still tried.
     */
    private static class IntegerTypeAdapter implements ResponseConverter<Integer>, ValueDeserializer<Integer> {
        @Override
        public Integer deserialize(ConvertedValue json, Type typeOfT, DeserializeContext context) {
            try {
                // Empty text and the literal "null" both map to 0; e.g. "" gives 0, while "12"
                // falls through to getAsInteger and gives 12.
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                    return 0;
                }
            } catch (UnsupportedOperationException e) {
                ErrorLogHelper.logWarning(GsonHelper.getTag(), "UnsupportedOperationException error: " + e.toString());
            }
            try {
                return json.getAsInteger();
            } catch (NumberFormatException e) {
                // A NumberFormatException, e.g. from "abc", is rethrown wrapped in
                // ValueParseException.
                throw new ValueParseException(e);
            }
        }

        /**
         * Serialization direction: the value is wrapped unchanged in a PrimitiveValue, and convert
         * delegates here.
         */
        public ConvertedValue wrap(Integer original, Type type, ConversionContext context) {
            return new PrimitiveValue(original);
        }

        @Override
        public ConvertedValue convert(Integer original, Type type, ConversionContext context) {
            return wrap(original, type, context);
        }
    }

    /**
     * Same rules as the Integer adapter, with 0.0 for empty or "null" text.
     */
    private static class DoubleTypeAdapter implements ResponseConverter<Double>, ValueDeserializer<Double> {
        @Override
        public Double deserialize(ConvertedValue json, Type typeOfT, DeserializeContext context) {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                    return 0.0;
                }
            } catch (UnsupportedOperationException e) {
                ErrorLogHelper.logWarning(GsonHelper.getTag(), "UnsupportedOperationException error : " + e.toString());
            }
            try {
                return json.getAsDouble();
            } catch (NumberFormatException e) {
                throw new ValueParseException(e);
            }
        }

        public ConvertedValue wrap(Double original, Type type, ConversionContext context) {
            return new PrimitiveValue(original);
        }

        @Override
        public ConvertedValue convert(Double original, Type type, ConversionContext context) {
            return wrap(original, type, context);
        }
    }

    /**
     * Same rules again, giving 0L for empty or "null" text.
     */
    private static class LongTypeAdapter implements ResponseConverter<Long>, ValueDeserializer<Long> {

        @Override
        public Long deserialize(ConvertedValue json, Type typeOfT, DeserializeContext context) {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                    return 0L;
                }
            } catch (UnsupportedOperationException e) {
                ErrorLogHelper.logWarning(GsonHelper.getTag(), "UnsupportedOperationException error: " + e.toString());
            }
            try {
                return json.getAsLong();
            } catch (NumberFormatException e) {
                throw new ValueParseException(e);
            }
        }

        public ConvertedValue wrap(Long original, Type type, ConversionContext context) {
            return new PrimitiveValue(original);
        }

        @Override
        public ConvertedValue convert(Long original, Type type, ConversionContext context) {
            return wrap(original, type, context);
        }
    }

    /**
     * Strings get no empty or "null" mapping: a PrimitiveValue yields its text, and any other
     * value yields its toString() form.
     */
    private static class StringTypeAdapter implements ResponseConverter<String>, ValueDeserializer<String> {

        @Override
        public String deserialize(ConvertedValue json, Type typeOfT, DeserializeContext context) {
            if (json instanceof PrimitiveValue) {
                return json.getAsString();
            } else {
                return json.toString();
            }
        }

        public ConvertedValue wrap(String original, Type type, ConversionContext context) {
            return new PrimitiveValue(original);
        }

        @Override
        public ConvertedValue convert(String original, Type type, ConversionContext context) {
            return wrap(original, type, context);
        }
    }
}
