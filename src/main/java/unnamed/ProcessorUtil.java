package unnamed;

final class ProcessorUtil {
    private ProcessorUtil() {
    }

    /**
     * Returns the number of available processors to the Java virtual machine
     *
     * @return number of available processors
     */
    static int availableProcessorCount() {
        // The JVM may report a different count over its lifetime, so the value is fetched on every
        // call.
        return Runtime.getRuntime().availableProcessors();
    }
}
