/*
 * A MethodChannel.Result that turns each call into one string, so a test can check answer type,
 * code, message and details in order with a single equals.
 */
package app;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

// A MethodChannel.Result that records each answer it gets, as the Flutter side would see it.
public final class RecordingResult implements MethodChannel.Result {
  public final List<String> calls = new ArrayList<>();

  @Override
  public void success(Object result) {
    calls.add("success " + result);
  }

  @Override
  public void error(String errorCode, String errorMessage, Object errorDetails) {
    // The fields are joined by single spaces and null prints as "null", so "error run boom null"
    // means code run, message boom and no details.
    calls.add("error " + errorCode + " " + errorMessage + " " + errorDetails);
  }

  @Override
  public void notImplemented() {
    calls.add("notImplemented");
  }
}
