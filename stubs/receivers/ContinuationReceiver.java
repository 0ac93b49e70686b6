// Stand-in for the Kotlin coroutines' OutcomeReceiver adapter: passes the platform's answer or
// error on to a continuation. Raw OutcomeReceiver, so calls with AdServicesOutcomeReceiver
// overloads stay unambiguous.
package receivers;

import android.os.OutcomeReceiver;

import continuation.Resumable;

@SuppressWarnings("rawtypes")
public final class ContinuationReceiver implements OutcomeReceiver {
  private final Resumable continuation;

  public ContinuationReceiver(Resumable continuation) {
    this.continuation = continuation;
  }

  @Override
  public void onResult(Object result) {
    continuation.resumeWith(result, null);
  }

  @Override
  public void onError(Throwable error) {
    continuation.resumeWith(null, error);
  }
}
