// Stand-in for React Native's host class (React Native's Android artifact is not served here):
// an Android Context wrapping the application, with one JS-queue thread.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReactApplicationContext extends ContextWrapper {
  private final ExecutorService jsQueueThread = Executors.newSingleThreadExecutor(job -> {
    Thread thread = new Thread(job, "mqt_js");
    thread.setDaemon(true);
    return thread;
  });

  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }

  public void runOnJSQueueThread(Runnable runnable) {
    jsQueueThread.execute(runnable);
  }
}
