package task;

import callback.CompletionCallback;

import java.util.concurrent.Executor;

// Registers listeners for results, optionally run on a given executor.
public interface ResultListenerRegistry {
  void setResultListener(CompletionCallback callback);

  /**
   * The listener is meant to run on the supplied executor.
   */
  void addResultListener(Executor executor, ResultListener listener);
}
