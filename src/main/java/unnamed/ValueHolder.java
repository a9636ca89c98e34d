package unnamed;

/**
 * Holds one object given at construction; it has no setter.
 */
class ValueHolder {
   private Object value;

   ValueHolder(Object v) {
      this.value = v;
   }

   Object getValue() {
      return this.value;
   }
}
