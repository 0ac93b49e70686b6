/*
 * Checks SignalLatch: await blocks until open, and open reports true only the first time. An
 * interrupt does not end the wait early but is kept. A last test checks which Ui methods a
 * recording listener receives after k on two latches.
 */
package app.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.Ui;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SignalLatchTest {
  /**
   * Spins until the thread is parked in WAITING, so open is only called once await has really
   * blocked and the wake-up path is exercised.
   */
  private static void awaitWaiting(Thread thread) {
    while (thread.getState() != Thread.State.WAITING) {
      Thread.onSpinWait();
    }
  }

  @Test
  public void openReleasesAwaitOnce() throws Exception {
    SignalLatch latch = new SignalLatch(1);
    Thread waiter = new Thread(latch::await);
    waiter.start();
    awaitWaiting(waiter);
    assertTrue(latch.open());
    waiter.join(5000);
    assertFalse(waiter.isAlive());
    assertFalse(latch.open());
  }

  @Test
  public void interruptedAwaitWaitsForOpenAndKeepsTheInterrupt() {
    SignalLatch latch = new SignalLatch(1);
    Thread caller = Thread.currentThread();
    new Thread(() -> {
      awaitWaiting(caller);
      latch.open();
    }).start();
    // Interrupting before await means the wait starts with the flag already set; signaled being
    // true afterwards shows it still waited for open.
    caller.interrupt();
    latch.await();
    assertTrue(latch.signaled);
    // Thread.interrupted also clears the flag, so the JUnit thread is not left interrupted.
    assertTrue(Thread.interrupted());
  }

  @Test
  public void kHandsSignaledToTheListenerMethodOfItsKind() {
    List<String> calls = new ArrayList<>();
    Ui listener = new Ui() {
      @Override
      public void R0(boolean value) {
        calls.add("R0 " + value);
      }

      @Override
      public void s(boolean value) {
        calls.add("s " + value);
      }
    };
    new SignalLatch(1, true).k(listener);
    new SignalLatch(3, false).k(listener);
    assertEquals(List.of("R0 true", "s false"), calls);
  }
}
