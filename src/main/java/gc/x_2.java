/*
 * Restores a queue of pending string entries from SharedPreferences, stored as one comma-separated
 * value under the key held in b. The static a builds an instance and refills its deque while
 * holding the deque's lock. The executor is only stored here.
 */
package gc;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class x_2 {
  public final Executor e;
  public final ArrayDeque<String> d = new ArrayDeque<>();
  public final String c = ",";
  public final SharedPreferences a;
  public final String b = "topic_operation_queue";

  public static x_2 a(
      SharedPreferences preferences,
      Executor executor) {
    x_2 queue = new x_2(preferences, executor);
    synchronized (queue.d) {
      // clear the previous operations before filling the queue
      queue.d.clear();
      String[] split;
      String pendingTopicsList = queue.a.getString(queue.b, "");
      if (!TextUtils.isEmpty(pendingTopicsList)
          && pendingTopicsList.contains(queue.c)) {
        // Limit -1 keeps trailing empty pieces, and the loop below then drops every empty piece;
        // for example "x,,y," yields x and then y.
        split = pendingTopicsList.split(queue.c, -1);
        if (split.length == 0) {
          Log.e("FirebaseMessaging",
              "Corrupted queue. Please check the queue contents and item separator provided");
        }
        for (String pendingTopic : split) {
          if (!TextUtils.isEmpty(pendingTopic)) {
            queue.d.add(pendingTopic);
          }
        }
      }
    }
    return queue;
  }

  public x_2(SharedPreferences preferences, Executor executor) {
    this.a = preferences;
    this.e = executor;
  }
}
