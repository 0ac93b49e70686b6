// Stand-in for the Kotlin coroutine runtime's intercepted(): with no dispatcher installed here, a
// continuation resumes where it is, so it is its own intercepted form.
package interception;

import continuation.Resumable;

public final class Continuations {
  public static Resumable intercepted(Resumable continuation) {
    return continuation;
  }
}
