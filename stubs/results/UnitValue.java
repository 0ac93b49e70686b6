// Stand-in for Kotlin's Unit: the result of a call that completes with no value.
package results;

public enum UnitValue {
  INSTANCE
}
