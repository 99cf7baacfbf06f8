// Stand-in for the serious_python plugin's AndroidPlugin (served by no registry): it runs deferred
// work and answers the MethodChannel.Result with its value, or with its error under the tag.
package com.flet.serious_python_android;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.Callable;

public final class AndroidPlugin {

  public static void d(AndroidPlugin plugin, Callable<?> callable, MethodChannel.Result result, String tag) {
    Object value;
    try {
      value = callable.call();
    } catch (Exception e) {
      result.error(tag, e.getMessage(), null);
      return;
    }
    result.success(value);
  }

  public static void e(MethodChannel.Result result, Object value) {
    result.success(value);
  }
}
