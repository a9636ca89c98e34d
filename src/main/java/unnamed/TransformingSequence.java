/*
 * A lazy mapping view over another MessageIterable. Each iterator walks its own iterator of the
 * source and passes each element through the transformer only when next is called, so nothing is
 * computed or stored ahead. Two static accessors let the inner iterator class reach the private
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class TransformingSequence implements MessageIterable {
   private final MessageIterable sequence;
   private final ValueTransform transformer;

   public TransformingSequence(MessageIterable sequence, ValueTransform transformer) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      Intrinsics.checkNotNullParameter(transformer, "transformer");
      this.sequence = sequence;
      this.transformer = transformer;
   }

   public static final MessageIterable getSequence(TransformingSequence transformingSequence) {
      return transformingSequence.sequence;
   }

   public static final ValueTransform getTransformer(TransformingSequence transformingSequence) {
      return transformingSequence.transformer;
   }

   @Override
   public Iterator iterator() {
      // Holds one source iterator, created when iterator() is called, so each call starts a fresh
      // walk of the source.
      final class TransformingIterator implements Iterator, KMappedMarker {
         private final Iterator sourceIterator;

         TransformingIterator() {
            this.sourceIterator = TransformingSequence.getSequence(TransformingSequence.this).iterator();
         }

         @Override
         public boolean hasNext() {
            return this.sourceIterator.hasNext();
         }

         @Override
         public Object next() {
            // The transformer runs once per next call, so iterating again runs it again.
            // Exceptions from the source iterator, such as running past the end, pass straight
            // through.
            return TransformingSequence.getTransformer(TransformingSequence.this).invoke(this.sourceIterator.next());
         }

         @Override
         public void remove() {
            // The view is read-only, so removal through it is always refused.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }

      return (Iterator)(new TransformingIterator());
   }
}
