/*
 * Keeps registered transcoders in a list and looks them up by source and target class. All three
 * public methods synchronize on the registry instance, so registration and lookup share one lock.
 * Lookups first treat a target that is a supertype of the source as needing no conversion.
 * Otherwise they scan entries in registration order, so an earlier match wins over a later one.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all registered {@link ResourceTranscoder}s to convert one resource type to another and
 * records the mapping between different types of resources.
 */
public class TranscoderRegistry {
    /**
     * Entries are never removed or replaced; registering the same pair again just adds another
     * entry.
     */
    private final List transcoderEntries = new ArrayList();

    /**
     * Returns the unit transcoder when no conversion is needed, otherwise the first matching
     * entry's transcoder. Throws IllegalArgumentException when no entry matches rather than
     * returning null.
     */
    public synchronized ResourceTranscoder getTranscoder(Class resourceClass, Class transcodedClass) {
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            return UnitTranscoder.get();
        }
        for (TranscoderEntry transcoderEntry : (List<TranscoderEntry>) transcoderEntries) {
            if (transcoderEntry.matches(resourceClass, transcodedClass)) {
                return transcoderEntry.transcoder;
            }
        }

        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to "
                + transcodedClass);
    }

    /**
     * In the no-conversion case the result holds only transcodedClass. Otherwise it holds each
     * matching entry's target class once, in registration order, and is empty when nothing
     * matches.
     */
    public synchronized List getTranscodeClasses(Class resourceClass,
                                                 Class transcodedClass) {
        List transcodeClasses = new ArrayList();
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodedClass);
            return transcodeClasses;
        }
        for (TranscoderEntry transcoderEntry : (List<TranscoderEntry>) transcoderEntries) {
            if (transcoderEntry.matches(resourceClass, transcodedClass)
                    && !transcodeClasses.contains(transcoderEntry.targetClass)) {
                transcodeClasses.add(transcoderEntry.targetClass);
            }
        }
        return transcodeClasses;
    }

    /**
     * Appends to the end of the list, so this entry is only returned by getTranscoder when no
     * earlier entry matches.
     */
    public synchronized void register(
            Class resourceClass, Class transcodedClass, ResourceTranscoder transcoder) {
        transcoderEntries.add(
                new TranscoderEntry(resourceClass, transcodedClass, transcoder));
    }


    private static final class TranscoderEntry {
        final Class sourceClass;
        final Class targetClass;
        final ResourceTranscoder transcoder;


        TranscoderEntry(
                @NonNull Class sourceClass,
                @NonNull Class targetClass,
                @NonNull ResourceTranscoder transcoder){
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }

        /**
         * An entry matches when the requested resource is its source class or a subclass of it,
         * and its target is the requested class or a subclass. For example, an entry registered
         * with source Object matches any resource class.
         */
        public boolean matches(Class resourceClass, Class transcodedClass){
            return sourceClass.isAssignableFrom(resourceClass)
                    && transcodedClass.isAssignableFrom(targetClass);
        }
    }
}
