package app.sensors;

import dev.fluttercommunity.plus.sensors.SensorsPlugin;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Adapter implementing Flutter interfaces ({@link MethodChannel.MethodCallHandler},
 * {@link BasicMessageChannel.Reply}, {@link KeyEventChannel.EventResponseHandler}).
 * Method calls are forwarded to SensorsPlugin; replies are forwarded to
 * KeyEventChannel.
 */
public final class SensorsEventHandler
    implements MethodChannel.MethodCallHandler, BasicMessageChannel.Reply<Object>, KeyEventChannel.EventResponseHandler {

  /**
   * One field serves both roles. As a method-call handler it must be a SensorsPlugin, and as a
   * reply it must be an EventResponseHandler. Otherwise the cast throws.
   */
  public final Object plugin;

  public SensorsEventHandler(Object plugin) {
    this.plugin = plugin;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    SensorsPlugin.a((SensorsPlugin) plugin, call, result);
  }

  @Override
  public void reply(Object value) {
    KeyEventChannel.a((KeyEventChannel.EventResponseHandler) plugin, value);
  }
}
