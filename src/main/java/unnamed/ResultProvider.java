/*
 * Supplies a raw, untyped List of results to callers.
 */
package unnamed;

import java.util.List;

public interface ResultProvider
{
    List getResults();
}
