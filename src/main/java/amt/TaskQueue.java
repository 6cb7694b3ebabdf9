/*
 * Runs queued Runnables one at a time on the thread of the Handler made in the constructor. The
 * loop Runnable takes the head task, runs it, then decides how to go on. A task marked repeat has
 * the loop posted again after that task's delay. Any other task pauses the queue, with its delay
 * kept until resume posts the loop again. Paired with AsyncTaskStarter and a non-repeat entry,
 * this holds the queue until the AsyncRunner finishes, because its onPostExecute calls resume.
 * Nothing runs while running is false.
 */
package amt;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;

public final class TaskQueue {
   public ArrayList<QueuedTask> pendingTasks;
   public boolean running;
   public long defaultDelay;
   public boolean waiting;
   public long waitDelay;
   public Handler handler;
   public Runnable loop;

   public TaskQueue() {
      this.pendingTasks = new ArrayList();
      this.running = false;
      this.defaultDelay = 30L;
      this.waiting = false;
      this.waitDelay = 30L;
      // A Handler built with no arguments binds to the looper of the thread that runs the
      // constructor.
      this.handler = new Handler();
      this.loop = new Runnable() {
         public final void run() {
            // An empty queue clears running, so the loop stops until running is set again.
            if (TaskQueue.this.pendingTasks.isEmpty()) {
               TaskQueue.this.running = false;
            }

            if (TaskQueue.this.running) {
               QueuedTask task = TaskQueue.this.pendingTasks.get(0);
               // The head is removed before it runs, so a task that enqueues more work does not
               // see itself still queued.
               TaskQueue.this.pendingTasks.remove(0);
               task.action.run();
               if (task.repeat) {
                  TaskQueue.this.waiting = false;
                  long delay = task.delay;
                  if (TaskQueue.this.running) {
                     // The next loop is posted only while running is true. For a task with delay
                     // 30 it runs 30 ms later.
                     TaskQueue.this.handler.postDelayed(TaskQueue.this.loop, delay);
                  }
                  
               } else {
                  // Stays paused until resume() is called.
                  TaskQueue.this.waiting = true;
                  // The task's delay is kept here so that resume waits the same time before the
                  // next task.
                  TaskQueue.this.waitDelay = task.delay;
               }
            }
         }
      };
   }

   public final void enqueue(Runnable action, long delay, boolean repeat) {
      QueuedTask task = new QueuedTask();
      task.action = action;
      task.delay = delay;
      task.repeat = repeat;
      this.pendingTasks.add(task);
   }

   public final void resume() {
      if (!this.waiting) {
         new RuntimeException("Attempt continue run without async task!");
      }

      this.waiting = false;
      long delay = this.waitDelay;
      // Like the loop itself, resume posts nothing while running is false.
      if (this.running) {
         this.handler.postDelayed(this.loop, delay);
      }

   }

   public final void post(Runnable runnable) {
      // Queues the runnable with the 30 ms default delay, and the queue goes on without waiting
      // for resume.
      this.enqueue(runnable, this.defaultDelay, true);
   }

   public final class AsyncRunner extends AsyncTask<Void, Void, Void> {
      public Runnable task;

      public AsyncRunner(Runnable task) {
         this.task = task;
      }

      /**
       * Runs on an AsyncTask worker thread, off the queue's thread.
       */
      public final Void doInBackground(Void... params) {
         this.task.run();
         return null;
      }

      public final void onPostExecute(Void result) {
         // onPostExecute runs on the main thread after the task ends, and from there it restarts
         // the paused queue.
         TaskQueue.this.resume();
      }
   }

   public final class QueuedTask {
      public Runnable action;
      public long delay;
      public boolean repeat;
   }
}
