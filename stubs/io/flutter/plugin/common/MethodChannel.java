// Stand-in for the Flutter engine's MethodChannel (a host, served by no registry): its two interfaces.
package io.flutter.plugin.common;

public final class MethodChannel {

  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }
}
