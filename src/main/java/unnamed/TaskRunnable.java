/*
 * Runs a task off the UI thread and posts one reply back to the UI thread: success with the task's
 * value, or an error carrying the failure's message.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.sytedor.app.MainActivity;

// Runs a task on the executor's thread and replies on the UI thread.
public final class TaskRunnable implements Runnable {
  public final Function0 task;
  public final MainActivity activity;
  public final MethodResultSink result;

  public TaskRunnable(Function0 task, MainActivity activity, MethodResultSink result) {
    this.task = task;
    this.activity = activity;
    this.result = result;
  }

  @Override
  public void run() {
    try {
      Object value = task.invoke();
      activity.runOnUiThread(() -> result.success(value));
    } catch (Throwable thrown) {
      activity.runOnUiThread(() -> result.error("PHOTO_IMAGE_CODEC_ERROR", thrown.getMessage(), null));
    }
  }
}
