package app.platform;

import com.flet.serious_python_android.AndroidPlugin;
import com.mr.flutter.plugin.filepicker.MethodResultWrapper;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.Callable;

/**
 * Runnable that stores its arguments and, when run, forwards them to either
 * the file picker's result wrapper or the serious_python plugin, depending on
 * which constructor built it.
 */
public final class ResultTask implements Runnable {
  public final Object owner;
  public final Object payload;
  public final Object result;
  public final String tag;
  public final int kind;

  // Constructor for deferring a call into the AndroidPlugin.
  public ResultTask(AndroidPlugin plugin, Callable callback, MethodChannel.Result result, String tag) {
    // kind is 1 here. run() sends every kind other than 0 down the plugin path.
    this.kind = 1;
    this.owner = plugin;
    this.payload = callback;
    this.result = result;
    this.tag = tag;
  }

  // Constructor for deferring a call into the MethodResultWrapper.
  public ResultTask(MethodResultWrapper wrapper, String action, String body, Object result) {
    // In this constructor tag holds the action and payload holds the body. The result is passed on
    // to the wrapper unchanged.
    this.kind = 0;
    this.owner = wrapper;
    this.tag = action;
    this.payload = body;
    this.result = result;
  }

  @Override
  public void run() {
    // kind is set only by the constructor that was used, so each cast below matches the types that
    // constructor stored.
    switch (kind) {
      case 0: {
        MethodResultWrapper.a((MethodResultWrapper) owner, tag, (String) payload, result);
        return;
      }
      default: {
        AndroidPlugin.d((AndroidPlugin) owner, (Callable) payload, (MethodChannel.Result) result, tag);
      }
    }
  }
}
