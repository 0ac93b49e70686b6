/*
 * Kotlin-style suspend bridge to the Android ad-measurement API. Each public method takes a
 * Continuation as its last argument and returns either COROUTINE_SUSPENDED or its final value.
 * Typed request objects pass through MeasurementRequests before they reach the manager. Every call
 * hands the platform a ModeExecutor(0), which runs the result callback inline on whichever thread
 * delivers it.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import androidx.core.os.OutcomeReceiverKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Wraps MeasurementManager as suspending calls: each method parks the caller's continuation in a
 * CancellableContinuationImpl that the receiver resumes when the platform answers.
 */
public final class MeasurementClient {
  /** kotlinx.coroutines' resume mode of a cancellable continuation. */
  private static final int MODE_CANCELLABLE = 1;

  /**
   * Resolved once in the constructor and shared by every call.
   */
  public final MeasurementManager manager;

  /**
   * Fails fast through checkNotNullExpressionValue when getSystemService returns null, so later
   * calls never see a null manager.
   */
  public MeasurementClient(Context context) {
    Object systemService = context.getSystemService(MeasurementManager.class);
    Intrinsics.checkNotNullExpressionValue(systemService,
        "context.getSystemService\u2026:class.java\n            )");
    manager = (MeasurementManager) systemService;
  }

  public Object deleteRegistrations(RegistrationDeletion request,
      Continuation<Object> continuation) {
    CancellableContinuationImpl<Object> call =
        new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), MODE_CANCELLABLE);
    // Links the continuation to its parent job so that cancelling the caller cancels this call; it
    // must come before the call is handed to the manager.
    call.initCancellability();
    manager.deleteRegistrations(MeasurementRequests.prepareDeletion(request), new ModeExecutor(0),
        OutcomeReceiverKt.asOutcomeReceiver(call));
    // getResult returns COROUTINE_SUSPENDED if the receiver has not resumed yet; otherwise it
    // returns the resumed value or rethrows the delivered error.
    Object result = call.getResult();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    }
    // These calls produce no value, so Unit is returned and whatever the receiver delivered is
    // dropped.
    return Unit.INSTANCE;
  }

  public Object getApiStatus(Continuation<Object> continuation) {
    CancellableContinuationImpl<Object> call =
        new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), MODE_CANCELLABLE);
    call.initCancellability();
    manager.getMeasurementApiStatus(new ModeExecutor(0),
        OutcomeReceiverKt.asOutcomeReceiver(call));
    // Unlike the other methods, this returns getResult directly so that the status value reaches
    // the caller.
    return call.getResult();
  }

  public Object registerInputSource(Uri uri, InputEvent inputEvent,
      Continuation<Object> continuation) {
    CancellableContinuationImpl<Object> call =
        new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), MODE_CANCELLABLE);
    call.initCancellability();
    manager.registerSource(uri, inputEvent, new ModeExecutor(0),
        OutcomeReceiverKt.asOutcomeReceiver(call));
    Object result = call.getResult();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Takes a plain Uri, so unlike the web variants it needs no MeasurementRequests conversion.
   */
  public Object registerTrigger(Uri uri, Continuation<Object> continuation) {
    CancellableContinuationImpl<Object> call =
        new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), MODE_CANCELLABLE);
    call.initCancellability();
    manager.registerTrigger(uri, new ModeExecutor(0), OutcomeReceiverKt.asOutcomeReceiver(call));
    Object result = call.getResult();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public Object registerWebSource(WebSourceParams request, Continuation<Object> continuation) {
    CancellableContinuationImpl<Object> call =
        new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), MODE_CANCELLABLE);
    call.initCancellability();
    manager.registerWebSource(MeasurementRequests.prepareWebSource(request), new ModeExecutor(0),
        OutcomeReceiverKt.asOutcomeReceiver(call));
    Object result = call.getResult();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Same bridge as registerWebSource, but converts the request through prepareWebTrigger.
   */
  public Object registerWebTrigger(WebTriggerParams request, Continuation<Object> continuation) {
    CancellableContinuationImpl<Object> call =
        new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), MODE_CANCELLABLE);
    call.initCancellability();
    manager.registerWebTrigger(MeasurementRequests.prepareWebTrigger(request), new ModeExecutor(0),
        OutcomeReceiverKt.asOutcomeReceiver(call));
    Object result = call.getResult();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    }
    return Unit.INSTANCE;
  }

}
