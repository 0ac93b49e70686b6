// Stand-in for the Kotlin coroutine runtime's COROUTINE_SUSPENDED marker: returned by a call whose
// answer will come later through the caller's continuation.
package suspendstate;

public enum SuspendState {
  COROUTINE_SUSPENDED
}
