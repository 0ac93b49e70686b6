package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import checks.NullChecks;
import continuation.Resumable;
import interception.Continuations;
import receivers.ContinuationReceiver;
import results.UnitValue;
import suspendstate.SuspendState;
import suspension.SuspendingCall;

/**
 * Wraps MeasurementManager as suspending calls: each method parks the caller's continuation in a
 * SuspendingCall that the receiver resumes when the platform answers.
 */
public final class MeasurementClient {

  public final MeasurementManager manager;

  public MeasurementClient(Context context) {
    Object systemService = context.getSystemService(MeasurementManager.class);
    // getSystemService returns null where the measurement service is unavailable, so failing here
    // keeps the cast below from yielding a null manager.
    NullChecks.checkNotNullValue(systemService, "context.getSystemService\u2026:class.java\n            )");
    manager = (MeasurementManager) systemService;
  }

  public Object deleteRegistrations(RegistrationDeletion request, Resumable continuation) {
    SuspendingCall call = new SuspendingCall(Continuations.intercepted(continuation));
    call.prepare();
    manager.deleteRegistrations(MeasurementRequests.prepareDeletion(request), new ModeExecutor(0),
        new ContinuationReceiver(call));
    Object result = call.getResult();
    if (result == SuspendState.COROUTINE_SUSPENDED) {
      return result;
    }
    return UnitValue.INSTANCE;
  }

  public Object getApiStatus(Resumable continuation) {
    SuspendingCall call = new SuspendingCall(Continuations.intercepted(continuation));
    call.prepare();
    // Mode 0 runs the receiver inline, adding no thread hop before the continuation resumes.
    manager.getMeasurementApiStatus(new ModeExecutor(0), new ContinuationReceiver(call));
    Object result = call.getResult();
    return result;
  }

  public Object registerInputSource(Uri uri, InputEvent inputEvent, Resumable continuation) {
    SuspendingCall call = new SuspendingCall(Continuations.intercepted(continuation));
    call.prepare();
    manager.registerSource(uri, inputEvent, new ModeExecutor(0), new ContinuationReceiver(call));
    Object result = call.getResult();
    // The suspended marker must be passed up unchanged so the caller suspends; any other result
    // means registration finished, and callers see only Unit.
    if (result == SuspendState.COROUTINE_SUSPENDED) {
      return result;
    }
    return UnitValue.INSTANCE;
  }

  public Object registerTrigger(Uri uri, Resumable continuation) {
    SuspendingCall call = new SuspendingCall(Continuations.intercepted(continuation));
    call.prepare();
    manager.registerTrigger(uri, new ModeExecutor(0), new ContinuationReceiver(call));
    Object result = call.getResult();
    if (result == SuspendState.COROUTINE_SUSPENDED) {
      return result;
    }
    return UnitValue.INSTANCE;
  }

  public Object registerWebSource(WebSourceParams request, Resumable continuation) {
    SuspendingCall call = new SuspendingCall(Continuations.intercepted(continuation));
    call.prepare();
    manager.registerWebSource(MeasurementRequests.prepareWebSource(request), new ModeExecutor(0),
        new ContinuationReceiver(call));
    Object result = call.getResult();
    if (result == SuspendState.COROUTINE_SUSPENDED) {
      return result;
    }
    return UnitValue.INSTANCE;
  }

  public Object registerWebTrigger(WebTriggerParams request, Resumable continuation) {
    SuspendingCall call = new SuspendingCall(Continuations.intercepted(continuation));
    call.prepare();
    manager.registerWebTrigger(MeasurementRequests.prepareWebTrigger(request), new ModeExecutor(0),
        new ContinuationReceiver(call));
    Object result = call.getResult();
    if (result == SuspendState.COROUTINE_SUSPENDED) {
      return result;
    }
    return UnitValue.INSTANCE;
  }

}
