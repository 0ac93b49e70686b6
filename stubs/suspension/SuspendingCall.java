// Stand-in for the Kotlin coroutine runtime's CancellableContinuationImpl: getResult() gives the
// answer if it came already, else the suspended marker, and an answer coming after that resumes
// the caller's continuation.
package suspension;

import continuation.Resumable;
import suspendstate.SuspendState;

public final class SuspendingCall implements Resumable {
  private final Resumable delegate;
  private boolean answered;
  private boolean suspended;
  private Object value;
  private Throwable error;

  public SuspendingCall(Resumable delegate) {
    this.delegate = delegate;
  }

  /** Nothing to set up: this stand-in has no cancellation to attach to. */
  public void prepare() {
  }

  @Override
  public void resumeWith(Object value, Throwable error) {
    synchronized (this) {
      if (!suspended) {
        answered = true;
        this.value = value;
        this.error = error;
        return;
      }
    }
    delegate.resumeWith(value, error);
  }

  /** The answer (its error rethrown) if it came already, else COROUTINE_SUSPENDED. */
  public synchronized Object getResult() {
    if (!answered) {
      suspended = true;
      return SuspendState.COROUTINE_SUSPENDED;
    }
    if (error != null) {
      SuspendingCall.<RuntimeException>rethrow(error);
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable error) throws T {
    throw (T) error;
  }
}
