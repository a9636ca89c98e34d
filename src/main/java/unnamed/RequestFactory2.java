/*
 * Builds ResourceCacheKey instances from a decode request's model, signature, size,
 * transformations, classes and options, passing every argument unchanged.
 */
package unnamed;

import java.util.Map;

class RequestFactory2 {
    ResourceCacheKey create(Object model, Key2 signature, int width, int height, Map transformations, Class resourceClass, Class transcodeClass, DecodeOptions options) {
        return new ResourceCacheKey(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    }
}
