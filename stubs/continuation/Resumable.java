// Stand-in for the Kotlin coroutine runtime's Continuation: where a suspended call's answer goes.
package continuation;

public interface Resumable {
  /** Resumes with value, or with error when error is not null. */
  void resumeWith(Object value, Throwable error);
}
