/*
 * A static facade that forwards each call unchanged to MapBuilders or MapsImpl.
 */
package unnamed;

import java.util.Map;

public final class MapBuildersKt extends DefaultFilter {
    /**
     * The private constructor stops other classes from creating instances.
     */
    private MapBuildersKt()
    {
        super();
    }

    /**
     * Passes the expected entry count to MapBuilders for capacity sizing.
     */
    public static int mapCapacity(int expectedSize)
    {
        return MapBuilders.mapCapacity(expectedSize);
    }

    public static Map emptyMap()
    {
        return MapsImpl.emptyMap();
    }

    public static Map toMapFromPairs(Iterable iterable)
    {
        return MapsImpl.toMapFromPairs(iterable);
    }

    public static Map copyToMutableMap(Map map)
    {
        return MapsImpl.copyToMutableMap(map);
    }

    public static Map optimizeReadOnlyMap(Map map)
    {
        return MapsImpl.optimizeReadOnlyMap(map);
    }
}
