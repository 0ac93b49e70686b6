package app.measurement;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

public final class ModeExecutor implements Executor {
  /**
   * Fixed at construction; MeasurementClient passes 0, so its callbacks run on whichever thread
   * the platform delivers them on.
   */
  public final int mode;

  public ModeExecutor(final int mode) {
    this.mode = mode;
  }

  // Mode 0 runs the task on the calling thread; any other mode hands it to the background executor.
  @Override
  public final void execute(final Runnable runnable) {
    switch (mode) {
      case 0:
        runnable.run();
        break;
      default:
        ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
        break;
    }
  }
}
