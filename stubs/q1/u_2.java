// Stand-in for the consent SDK's request executor: runs the request on the calling thread.
package q1;

import java.util.concurrent.Executor;

public final class u_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
