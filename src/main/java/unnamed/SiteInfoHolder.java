package unnamed;

/**
 * A host app's hook for site details; the app sets none.
 */
public interface SiteInfoHolder {
}
