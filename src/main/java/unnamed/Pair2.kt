/*
 * Holds two values of any type and prints them as (first, second).
 */
package unnamed

import java.io.Serializable

data class Pair2(val first: Any?, val second: Any?): Serializable {
  override fun toString(): String = "($first, $second)"
}
