// Stand-in for the file picker plugin's MethodResultWrapper (served by no registry): it answers the
// MethodChannel.Result it wraps.
package com.mr.flutter.plugin.filepicker;

import io.flutter.plugin.common.MethodChannel;

public final class MethodResultWrapper {
  public final MethodChannel.Result result;

  public MethodResultWrapper(MethodChannel.Result result) {
    this.result = result;
  }

  public static void a(MethodResultWrapper wrapper, String errorCode, String errorMessage, Object errorDetails) {
    wrapper.result.error(errorCode, errorMessage, errorDetails);
  }

  public static void b(MethodResultWrapper wrapper) {
    wrapper.result.notImplemented();
  }

  public static void c(MethodResultWrapper wrapper, Object value) {
    wrapper.result.success(value);
  }
}
