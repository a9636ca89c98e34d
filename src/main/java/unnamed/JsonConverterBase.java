/*
 * Response parser base that keeps a target Type, taken either from the subclass's first generic
 * argument or from the caller, and hands serialization to ResponseDecryptor.
 */
package unnamed;

import java.lang.reflect.Type;

public abstract class JsonConverterBase implements ResponseParser {

    protected Type type;

    public JsonConverterBase() {
        type= SuperclassTypes.getTypeArgument(this.getClass(),0);
    }

    public JsonConverterBase(Type type) {
        this.type = TypeResolver.resolve(ConfSdk.checkNotNull(type));
    }

    @Override
    public String serialize(HttpResponse k) throws HttpStatusException {
        return ResponseDecryptor.decryptResponse(this,k);
    }
}
