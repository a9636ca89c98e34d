/*
 * Uses reflection to find the module name of a continuation's class, returning null wherever a
 * link in the chain is null. The three reflective methods are looked up once and cached in a
 * static field. If any of them cannot be found, the UNSUPPORTED marker is cached instead, and
 * every later call returns null.
 */
package unnamed;

import java.lang.reflect.Method;

final class ModuleNameResolver {
    public static final ModuleNameResolver INSTANCE = new ModuleNameResolver();
    /**
     * Null until the first lookup; only loadModuleInfo writes it, and nothing clears it.
     */
    private static ModuleInfo cachedModuleInfo;
    /**
     * A sentinel compared by identity; getModuleName returns before it would use its null methods.
     */
    private static final ModuleInfo UNSUPPORTED = new ModuleInfo(null, null, null);

    private static final class ModuleInfo {
        public final Method getDescriptorMethod;
        public final Method getModuleMethod;
        public final Method getNameMethod;

        public ModuleInfo(Method getModuleMethod, Method getDescriptorMethod, Method getNameMethod) {
            this.getModuleMethod = getModuleMethod;
            this.getDescriptorMethod = getDescriptorMethod;
            this.getNameMethod = getNameMethod;
        }
    }

    private ModuleNameResolver() {
    }

    public final String getModuleName(ContinuationImplBase continuation) {
        try {
            ObjectUtils.checkNotNullParameter(continuation, "continuation");
            ModuleInfo moduleInfo = cachedModuleInfo;
            if (moduleInfo == null) {
                moduleInfo = loadModuleInfo(continuation);
            }
            if (moduleInfo == UNSUPPORTED) {
                return null;
            }
            Method method = moduleInfo.getModuleMethod;
            // getModule is called with the Class object as receiver and returns its Module.
            // getDescriptor then gives a ModuleDescriptor, which is null for unnamed modules, and
            // name gives its name.
            Object invoke = method == null ? null : method.invoke(continuation.getClass(), new Object[0]);
            if (invoke == null) {
                return null;
            }
            Method method2 = moduleInfo.getDescriptorMethod;
            Object invoke2 = method2 == null ? null : method2.invoke(invoke, new Object[0]);
            if (invoke2 == null) {
                return null;
            }
            Method method3 = moduleInfo.getNameMethod;
            Object invoke3 = method3 == null ? null : method3.invoke(invoke2, new Object[0]);
            return invoke3 instanceof String ? (String) invoke3 : null;
        } catch (Throwable t) {
            // Rethrows any failure as it is, including a reflective InvocationTargetException,
            // without wrapping it.
            throw sneakyThrow(t);
        }
    }

    private final ModuleInfo loadModuleInfo(ContinuationImplBase continuation) {
        ModuleInfo moduleInfo;
        try {
            Method method = Class.class.getDeclaredMethod("getModule", new Class[0]);
            // The module classes are loaded through the continuation's class loader. A missing
            // class or method ends in the catch and selects UNSUPPORTED.
            Method declaredMethod = continuation.getClass().getClassLoader().loadClass("java.lang.Module").getDeclaredMethod("getDescriptor", new Class[0]);
            Class<?> loadClass = continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor");
            Method declaredMethod2 = loadClass.getDeclaredMethod("name", new Class[0]);
            moduleInfo = new ModuleInfo(method, declaredMethod, declaredMethod2);
        } catch (Exception unused) {
            moduleInfo = UNSUPPORTED;
        }
        cachedModuleInfo = moduleInfo;
        return moduleInfo;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
