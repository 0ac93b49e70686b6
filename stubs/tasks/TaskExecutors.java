// Stand-in for androidx.arch.core's ArchTaskExecutor: a shared background executor for disk work.
package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutors {
  private static final TaskExecutors INSTANCE = new TaskExecutors();
  public final Defaults delegate = new Defaults();

  public static TaskExecutors getInstance() {
    return INSTANCE;
  }

  public static final class Defaults {
    public final Executor diskExecutor = Executors.newFixedThreadPool(4);
  }
}
