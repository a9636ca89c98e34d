// Stand-in for the car kit's base of its capabilities (lifecycle monitor and the like).
package sdk.internal.core.capability;

public abstract class BaseCapability {
}
