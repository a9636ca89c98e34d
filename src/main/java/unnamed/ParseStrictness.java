/*
 * Three parse strictness levels, declared from LENIENT through LEGACY_STRICT to STRICT.
 */
package unnamed;

public enum ParseStrictness {
  LENIENT,

  LEGACY_STRICT,

  STRICT
}
