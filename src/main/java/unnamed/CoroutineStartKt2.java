/*
 * Starts a coroutine in two forms: a plain block, or a block with a receiver. Each method checks
 * both arguments with u24.e, builds a continuation through v24 and resumes it with
 * o96.constructor_impl(h07.a).
 */
package unnamed;

public abstract class CoroutineStartKt2 {
   public static final void startCoroutine(ld2 block, i91 completion) {
      u24.e(block, "<this>");
      u24.e(completion, "completion");
      i91 continuation = v24.c(v24.a(block, completion));
      o96.a_2 companion = o96.Companion;
      continuation.resumeWith(o96.constructor_impl(h07.a));
   }

   public static final void startCoroutineWithReceiver(pd2 block, Object receiver, i91 completion) {
      u24.e(block, "<this>");
      u24.e(completion, "completion");
      // Same path as startCoroutine, except v24.b is also given the receiver.
      i91 continuation = v24.c(v24.b(block, receiver, completion));
      o96.a_2 companion = o96.Companion;
      continuation.resumeWith(o96.constructor_impl(h07.a));
   }
}
