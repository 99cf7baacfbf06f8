// Stand-in for sensors_plus's SensorsPlugin (served by no registry): a method call sets the sampling
// period named by the method and answers success.
package dev.fluttercommunity.plus.sensors;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class SensorsPlugin {
  public final Map<String, Object> samplingPeriods = new HashMap<>();

  public static void a(SensorsPlugin plugin, MethodCall call, MethodChannel.Result result) {
    plugin.samplingPeriods.put(call.method, call.arguments);
    result.success(null);
  }
}
