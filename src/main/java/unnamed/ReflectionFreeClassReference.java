/*
 * Stands in for a Kotlin class reference when Kotlin reflection is unavailable, wrapping a Java
 * Class and a module name that must both be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectionFreeClassReference implements ResourceTypeProvider {
    private final Class jClass;
    private final String moduleName;

    public ReflectionFreeClassReference(Class<?> cls, String str) {
        Intrinsics.checkNotNullParameter(cls, "jClass");
        Intrinsics.checkNotNullParameter(str, "moduleName");
        this.jClass = cls;
        this.moduleName = str;
    }

    @Override // unnamed.ResourceTypeProvider
    public Class getType() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the Java class is compared, so references to the same class with different module
        // names are equal and share a hash code.
        return (obj instanceof ReflectionFreeClassReference) && Intrinsics.areEqual(getType(), ((ReflectionFreeClassReference) obj).getType());
    }

    @Override
    public int hashCode() {
        return getType().hashCode();
    }

    @Override
    public String toString() {
        return getType().toString() + " (Kotlin reflection is not available)";
    }
}
