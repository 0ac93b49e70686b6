/*
 * Checks that ModeExecutor with mode 0 runs a task on the calling thread before execute returns,
 * while mode 1 runs it on another thread, which is awaited through a future with a 5-second limit.
 */
package app.measurement;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ModeExecutorTest {
  @Test
  public void modeZeroRunsInlineOtherModesOnTheDiskExecutor() throws Exception {
    Thread caller = Thread.currentThread();
    Thread[] inline = new Thread[1];
    new ModeExecutor(0).execute(() -> inline[0] = Thread.currentThread());
    assertSame(caller, inline[0]);
    CompletableFuture<Thread> disk = new CompletableFuture<>();
    new ModeExecutor(1).execute(() -> disk.complete(Thread.currentThread()));
    assertNotSame(caller, disk.get(5, TimeUnit.SECONDS));
  }
}
