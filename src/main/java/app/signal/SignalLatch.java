/*
 * One-shot latch: open sets signaled once and wakes every thread blocked in await, and k passes
 * the current signaled state to a listener.
 */
package app.signal;

import com.google.android.gms.internal.ads.Ui;
import com.google.android.gms.internal.ads.Xi;

public final class SignalLatch implements Xi {
  public final int kind;
  public boolean signaled;

  public SignalLatch(final int kind) {
    this.kind = kind;
  }

  public SignalLatch(final int kind, final boolean signaled) {
    this.kind = kind;
    this.signaled = signaled;
  }

  /**
   * Copies only the signaled state and fixes kind at 1, so k on the copy calls R0.
   */
  public SignalLatch(final SignalLatch source) {
    kind = 1;
    signaled = source.signaled;
  }

  public synchronized void await() {
    boolean retry = false;
    while (!signaled) {
      try {
        this.wait();
      } catch (final InterruptedException ignored) {
        retry = true;
      }
    }
    // Restore the interrupt flag swallowed while waiting.
    if (retry) {
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Returns true only for the first open; later calls return false and wake no one.
   */
  public synchronized boolean open() {
    if (signaled) {
      return false;
    }
    signaled = true;
    this.notifyAll();
    return true;
  }

  @Override
  public void k(Object listener) {
    // Kind 3 routes to s, and every other kind routes to R0.
    switch (kind) {
      default:
        ((Ui) listener).R0(signaled);
        break;
      case 3:
        ((Ui) listener).s(signaled);
        break;
    }
  }
}
