/*
 * Copies a collection into a new array by walking its iterator rather than trusting size(), so a
 * collection that yields more or fewer elements than it reports still gives an array of exactly
 * the elements seen. toArrayTyped fills the caller's array instead when it is large enough.
 */
package unnamed

import java.util.Arrays

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun toArray(collection: Collection<*>): Array<Any?> {
  val size = collection.size
  if (size == 0) return EMPTY_ARRAY
  val iterator = collection.iterator()
  if (!iterator.hasNext()) {
    return EMPTY_ARRAY
  }
  var elements = arrayOfNulls<Any>(size)
  var i = 0
  while (true) {
    elements[i++] = iterator.next()
    if (i >= elements.size) {
      if (!iterator.hasNext()) return elements
      // Grow by about half; cap the capacity just below Int.MAX_VALUE.
      var capacity = (i * 3 + 1) ushr 1
      // Example: i = 10 gives (31 ushr 1) = 15. If i * 3 overflows Int, the result is not above i,
      // so capacity is clamped to Int.MAX_VALUE - 2. OutOfMemoryError is thrown once i itself
      // reaches that cap.
      if (capacity <= i) {
        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
        capacity = Int.MAX_VALUE - 2
      }
      elements = Arrays.copyOf(elements, capacity)
    } else if (!iterator.hasNext()) {
      return Arrays.copyOf(elements, i)
    }
  }
}

fun toArrayTyped(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
  if (array == null) throw NullPointerException()
  val size = collection.size
  if (size == 0) {
    if (array.isNotEmpty()) {
      // Writing null at index 0 lets a caller that scans up to the first null see no elements.
      array[0] = null
    }
    return array
  }
  val iterator = collection.iterator()
  if (!iterator.hasNext()) {
    if (array.isNotEmpty()) {
      array[0] = null
    }
    return array
  }
  var result: Array<Any?> =
    if (size <= array.size) {
      array
    } else {
      // Reflection gives the new array the same runtime element type as the caller's array.
      java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
  var i = 0
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      if (!iterator.hasNext()) return result
      // Grow by about half; cap the capacity just below Int.MAX_VALUE.
      var capacity = (i * 3 + 1) ushr 1
      if (capacity <= i) {
        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
        capacity = Int.MAX_VALUE - 2
      }
      result = Arrays.copyOf(result, capacity)
    } else if (!iterator.hasNext()) {
      // When the caller's array was used, mark the end with null.
      if (result === array) {
        array[i] = null
        return array
      }
      return Arrays.copyOf(result, i)
    }
  }
}
