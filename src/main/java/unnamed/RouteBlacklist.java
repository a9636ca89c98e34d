/*
 * Records failed routes in an insertion-ordered set; callers add, remove and query them, and each
 * method holds the instance lock.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RouteBlacklist {
    private final Set failedRoutes = new LinkedHashSet();

    public final synchronized void removeFailedRoute(fa6 route) {
        u24.e(route, "route");
        this.failedRoutes.remove(route);
    }

    public final synchronized void addFailedRoute(fa6 failedRoute) {
        u24.e(failedRoute, "failedRoute");
        this.failedRoutes.add(failedRoute);
    }

    public final synchronized boolean isFailedRoute(fa6 route) {
        u24.e(route, "route");
        return this.failedRoutes.contains(route);
    }
}
