/*
 * Replaces the platform MeasurementManager under Robolectric. Every shadowed method hands its
 * request to reply, which records it and builds a callback. The callback reports error when one is
 * set and answer otherwise. Tests set answer, error and deferred before the call, then inspect
 * requests afterwards.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the platform's MeasurementManager: records each request and answers through
 * the receiver on the given executor, at once or, when deferred, when the test runs pending.
 */
@Implements(MeasurementManager.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class HostMeasurementManager {
  Object answer;
  Exception error;
  // When deferred is on, the callback waits in pending until the test runs it. The next request
  // overwrites pending, so only the latest callback can be run.
  boolean deferred;
  Runnable pending;
  final List<Object> requests = new ArrayList<>();

  private void reply(Object request, Executor executor, OutcomeReceiver receiver) {
    requests.add(request);
    // error and answer are read when the callback runs, not when the request arrives. A test can
    // therefore change them before running a deferred callback, and error wins if both are set.
    pending = () -> executor.execute(() -> {
      if (error != null) {
        receiver.onError(error);
      } else {
        receiver.onResult(answer);
      }
    });
    if (!deferred) {
      pending.run();
    }
  }

  @Implementation
  protected void getMeasurementApiStatus(Executor executor,
      OutcomeReceiver<Integer, Exception> receiver) {
    // The status query has no request object, so null is recorded in requests.
    reply(null, executor, receiver);
  }

  @Implementation
  protected void registerSource(Uri uri, InputEvent inputEvent, Executor executor,
      OutcomeReceiver<Object, Exception> receiver) {
    // Only the Uri is recorded; the inputEvent argument is dropped.
    reply(uri, executor, receiver);
  }

  @Implementation
  protected void registerTrigger(Uri uri, Executor executor,
      OutcomeReceiver<Object, Exception> receiver) {
    reply(uri, executor, receiver);
  }

  @Implementation
  protected void deleteRegistrations(DeletionRequest request, Executor executor,
      OutcomeReceiver<Object, Exception> receiver) {
    reply(request, executor, receiver);
  }

  @Implementation
  protected void registerWebSource(WebSourceRegistrationRequest request, Executor executor,
      OutcomeReceiver<Object, Exception> receiver) {
    reply(request, executor, receiver);
  }

  @Implementation
  protected void registerWebTrigger(WebTriggerRegistrationRequest request, Executor executor,
      OutcomeReceiver<Object, Exception> receiver) {
    reply(request, executor, receiver);
  }
}
