/*
 * Interface that adds no members to BaseListener and serves only as a separate type.
 */
package unnamed;

public interface ModuleBridge extends BaseListener
{
}
