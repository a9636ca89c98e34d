package unnamed;


/**
 * Maps a resource to a result resource
 */
public interface ResultMapper {
    /**
     * Maps the given resource
     *
     * @param resource     resource to map
     * @param imageOptions options used for the mapping
     * @return result resource
     */
    Resource map(Resource resource, Options imageOptions);
}
