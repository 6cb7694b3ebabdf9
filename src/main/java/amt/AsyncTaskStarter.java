/*
 * Starts the wrapped task in a new TaskQueue AsyncRunner, which calls resume on that queue when
 * the task finishes.
 */
package amt;

public final class AsyncTaskStarter implements Runnable {
   public final TaskQueue queue;
   public final Runnable task;

   public AsyncTaskStarter(TaskQueue queue, Runnable task) {
      this.queue = queue;
      this.task = task;
   }

   public final void run() {
      this.queue.new AsyncRunner(this.task).execute(new Void[0]);
   }
}
