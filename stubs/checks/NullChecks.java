// Stand-in for the Kotlin runtime's Intrinsics null checks on platform values.
package checks;

public final class NullChecks {
  public static void checkNotNullValue(Object value, String expression) {
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }
}
