/*
 * Sends the stored referrer text as the success reply at most once, sharing the replied flag in
 * ResultHolder with whoever else holds it, then ends the referrer client's connection.
 */
package unnamed;

import com.android.installreferrer.api.InstallReferrerClient;

// Replies the install referrer once, on the UI thread, and ends the referrer connection.
public final class UiResultTask implements Runnable {
  public final ResultHolder holder;
  public final MethodResultSink result;
  public final String text;
  public final InstallReferrerClient client;

  public UiResultTask(ResultHolder holder, MethodResultSink result, String text, InstallReferrerClient client) {
    this.holder = holder;
    this.result = result;
    this.text = text;
    this.client = client;
  }

  @Override
  public void run() {
    // A holder already marked replied means the sink has answered, and a second answer is skipped.
    if (!holder.replied) {
      holder.replied = true;
      result.success(text);
    }
    // The connection is ended whether or not this task sent the reply.
    try {
      client.endConnection();
    } catch (RuntimeException ignored) {
      // The connection may already be gone.
    }
  }
}
