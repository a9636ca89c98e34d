/*
 * Processor subclass whose three constructors hand their arguments to the superclass.
 */
package unnamed;

public class ReflectiveCallable extends Processor {
  public ReflectiveCallable(int flags, Binder2 annotations, String name, String desc) {
    // annotations must be a ClassContainer, which supplies the Java class; the last argument is 0
    // if it is a CharSourceScanner and 1 otherwise.
    super(flags, CallableRef.NO_RECEIVER, ((ClassContainer) annotations).getJavaClass(),  name, desc, !(annotations instanceof CharSourceScanner) ? 1 : 0);
  }

  /**
   * This constructor, like the first, fixes the receiver to NO_RECEIVER; the third passes
   * onBracketUp as the receiver.
   */
  public ReflectiveCallable(int openFlags, Class<?> superName, String className, String fieldName, int options) {
    super(openFlags, CallableRef.NO_RECEIVER, superName, className, fieldName, options);
  }

  public ReflectiveCallable(int options, Object onBracketUp, Class<?> elementClass, String dbName, String roomName, int size) {
    super(options, onBracketUp, elementClass, dbName, roomName, size);
  }
}
