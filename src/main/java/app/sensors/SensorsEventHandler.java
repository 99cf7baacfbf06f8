package app.sensors;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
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
  public void onMethodCall(io.flutter.plugin.common.MethodCall call, MethodChannel.Result result) {
    dev.fluttercommunity.plus.sensors.SensorsPlugin.a((dev.fluttercommunity.plus.sensors.SensorsPlugin) plugin, call, result);
  }

  @Override
  public void reply(Object value) {
    io.flutter.embedding.engine.systemchannels.KeyEventChannel.a((io.flutter.embedding.engine.systemchannels.KeyEventChannel.EventResponseHandler) plugin, value);
  }
}
