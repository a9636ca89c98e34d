/*
 * Resolver helpers that wrap a class into a decoder or a named binder, pass adapters through
 * unchanged, and derive a function's interface name.
 */
package unnamed;

public class TypeResolver2 {
    public Adapter2 asProcessor(Processor propertyProcessor) {
        return propertyProcessor;
    }

    public CharSourceScanner createStringDecoder(Class cls) {
        return new StringDecoder(cls);
    }

    public Binder2 createNamedBinder(Class cls, String name) {
        return new ReflectionFreeClassReference(cls, name);
    }

    public DelegateGetter asWriter(Encoder2 encoder) {
        return encoder;
    }

    public String getInterfaceName(FunctionWithArity function) {
        // Takes the first generic interface of the function's class and strips the 21-character
        // kotlin.jvm.functions. prefix. For example, kotlin.jvm.functions.Function1<...> becomes
        // Function1<...>. A class with no interfaces throws ArrayIndexOutOfBoundsException.
        String name = function.getClass().getGenericInterfaces()[0].toString();
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }

    public String getName(Named named) {
        return getInterfaceName(named);
    }
}
