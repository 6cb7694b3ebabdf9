// Stand-in for Play Core's task executor type (obfuscated r8.o_2 in the bundled SDK).
package playtasks;

import java.util.concurrent.Executor;

public interface PlayTaskExecutor extends Executor {
}
