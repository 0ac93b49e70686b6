/*
 * Checks that MeasurementClient, run against the HostMeasurementManager shadow, passes each
 * measurement call to the platform manager and reports the outcome the way a Kotlin suspend
 * function does. When the host answers at once, the answer is the return value. When the host
 * answers later, the call returns COROUTINE_SUSPENDED and the continuation is resumed afterwards.
 * Tests steer the shadow through its answer, error and deferred fields and read back the requests
 * it captured. A Continuation backed by a CompletableFuture lets JUnit wait for results and
 * failures.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMeasurementManager.class)
public class MeasurementClientTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final MeasurementClient client = new MeasurementClient(context);
  /**
   * The shadow instance behind the client's own manager, so settings made on it affect the calls
   * under test.
   */
  private final HostMeasurementManager host = Shadow.extract(client.manager);
  private final Uri uri = Uri.parse("https://ads.example/register");
  private final Uri site = Uri.parse("https://shop.example");
  private final CompletableFuture<Object> resumed = new CompletableFuture<>();
  private final Continuation<Object> continuation = new Continuation<Object>() {
    @Override
    public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
      // Kotlin hands over a successful Result unboxed, so anything that is not a Result.Failure is
      // the value itself; a failure completes the future exceptionally with the exception it
      // carries.
      if (result instanceof Result.Failure) {
        resumed.completeExceptionally(((Result.Failure) result).exception);
      } else {
        resumed.complete(result);
      }
    }
  };

  @Test
  public void eachCallReturnsThePlatformsAnswer() {
    host.answer = MeasurementManager.MEASUREMENT_API_STATE_DISABLED;
    // With a synchronous answer the status comes back as the return value itself, not through the
    // continuation.
    assertEquals(host.answer, client.getApiStatus(continuation));
    // An arbitrary answer: the Unit-returning calls below must return Unit.INSTANCE whatever the
    // platform reports.
    host.answer = new Object();
    assertSame(Unit.INSTANCE, client.registerInputSource(uri, null, continuation));
    assertSame(Unit.INSTANCE, client.registerTrigger(uri, continuation));
    RegistrationDeletion deletion =
        new RegistrationDeletion(List.of(site), List.of(), Instant.EPOCH, Instant.now());
    assertSame(Unit.INSTANCE, client.deleteRegistrations(deletion, continuation));
    assertSame(Unit.INSTANCE, client.registerWebSource(
        new WebSourceParams(List.of(uri), site, null, null, site), continuation));
    assertSame(Unit.INSTANCE,
        client.registerWebTrigger(new WebTriggerParams(List.of(uri), site), continuation));
    // Every call above completed synchronously, so the continuation must not have been resumed.
    assertFalse(resumed.isDone());
    // The indexes 3 to 5 assume each earlier call in this test added one captured request, in call
    // order; adding or reordering calls above shifts them.
    assertEquals(List.of(site), ((DeletionRequest) host.requests.get(3)).getOriginUris());
    WebSourceRegistrationRequest source = (WebSourceRegistrationRequest) host.requests.get(4);
    assertEquals(uri, source.getSourceParams().get(0).getRegistrationUri());
    assertEquals(site, source.getWebDestination());
    WebTriggerRegistrationRequest trigger = (WebTriggerRegistrationRequest) host.requests.get(5);
    assertEquals(uri, trigger.getTriggerParams().get(0).getRegistrationUri());
    assertEquals(site, trigger.getDestination());
  }

  @Test
  public void laterAnswerSuspendsThenResumesTheCaller() throws Exception {
    // Deferred mode makes the host keep its answer as a Runnable in pending instead of answering,
    // so the client has to suspend.
    host.deferred = true;
    host.answer = "registered";
    assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), client.registerTrigger(uri, continuation));
    assertFalse(resumed.isDone());
    // Running the stored answer on another thread resumes the continuation; the 5-second limit
    // keeps a missing resume from hanging the test.
    new Thread(host.pending).start();
    assertEquals("registered", resumed.get(5, TimeUnit.SECONDS));
  }

  @Test
  public void platformErrorsReachTheCaller() throws Exception {
    IllegalStateException error = new IllegalStateException("measurement disabled");
    host.error = error;
    // A synchronous platform error must reach the caller as the same instance, not wrapped.
    assertSame(error,
        assertThrows(IllegalStateException.class, () -> client.getApiStatus(continuation)));
    // error stays set, so the deferred answer delivers the failure through Result.Failure and the
    // future, which wraps it in ExecutionException.
    host.deferred = true;
    assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), client.registerTrigger(uri, continuation));
    new Thread(host.pending).start();
    assertSame(error, assertThrows(ExecutionException.class,
        () -> resumed.get(5, TimeUnit.SECONDS)).getCause());
  }

  @Test
  public void missingMeasurementServiceFailsConstruction() {
    // A context that returns null for every system service, so the client finds no measurement
    // manager.
    Context noService = new ContextWrapper(context) {
      @Override
      public Object getSystemService(String name) {
        return null;
      }
    };
    assertThrows(NullPointerException.class, () -> new MeasurementClient(noService));
  }
}
