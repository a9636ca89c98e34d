/*
 * A static entry point that forwards every call to one shared TypeResolver2. The static block
 * tries to create kotlin.reflect.jvm.internal.ReflectionFactoryImpl by reflection. It falls back
 * to a plain TypeResolver2 when that class is missing or is not a TypeResolver2, or when it cannot
 * be instantiated or accessed.
 */
package unnamed;

public class ReflectionBridge {
    private static final CharSourceScanner[] emptyKClasses;
    private static final TypeResolver2 factory;

    static {
        TypeResolver2 impl;
        try {
            impl = (TypeResolver2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            impl = null;
        }
        // After the class has initialized, factory is therefore never null.
        factory = impl != null ? impl : new TypeResolver2();
        emptyKClasses = new CharSourceScanner[0];
    }

    public static Adapter2 typeOf(Processor processor) {
        return factory.asProcessor(processor);
    }

    public static CharSourceScanner getOrCreateKotlinClass(Class cls) {
        return factory.createStringDecoder(cls);
    }

    public static Binder2 getOrCreateKotlinPackage(Class cls) {
        return factory.createNamedBinder(cls, "");
    }

    public static DelegateGetter mutablePropertyOf(Encoder2 encoder2) {
        return factory.asWriter(encoder2);
    }

    public static String renderLambda(FunctionWithArity functionWithArity) {
        return factory.getInterfaceName(functionWithArity);
    }

    public static String renderType(Named named) {
        return factory.getName(named);
    }
}
