/*
 * Converts a response into one target type. serialize gives the body text, which is returned as is
 * for String and otherwise parsed with GsonHelper.fromJson. A null parse result raises
 * ConverterException with the response attached. The constructor is private, so forType is the
 * only way to build one.
 */
package unnamed;

import java.lang.reflect.Type;

public class JsonTypeConverter extends TypeToken2 {

    private JsonTypeConverter(Type type) {
        super(type);
    }

    public static JsonTypeConverter forType(Class c) {
        return new JsonTypeConverter(c);
    }

    @Override
    public Object parseResponse(HttpResponse response) throws HttpStatusException, ConverterException {
        String content = serialize(response);
        if (this.type == String.class) {
            return content;
        }
        Object obj = GsonHelper.fromJson(content, this.type);

        if (obj == null) {
            throw new ConverterException("data parse fail", response);
        }

        return obj;
    }

}
