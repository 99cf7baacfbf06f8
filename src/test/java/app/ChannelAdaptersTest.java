/*
 * Unit tests for the Flutter channel adapters: message handlers chosen by an integer kind, a
 * Kotlin Result callback that replies, API instance suppliers, the sensors call handler and key
 * reply, and the image header listener. The handlers are built with a recording api that returns
 * "handler:message", and every reply goes into one shared list in call order. Each test then
 * compares that list with what the expected handler letters would produce.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.imaging.ImageHeaderListener;
import app.localauth.LocalAuthMessageHandler;
import app.localauth.LocalAuthResultFunction;
import app.prefs.SharedPreferencesAsyncMessageHandler;
import app.prefs.SharedPreferencesMessageHandler;
import app.sensors.SensorsEventHandler;
import app.suppliers.ApiInstanceSupplier;

import dev.fluttercommunity.plus.sensors.SensorsPlugin;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.image.FlutterImageDecoder;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

import org.junit.Test;

// Each message handler is called as a channel calls it, with a message and a Reply; the api names
// the handler that reached it, so a wrong route shows.
public class ChannelAdaptersTest {
  /**
   * Filled by reply in the order the handlers answer; cleared at the start of each route check and
   * before the result checks.
   */
  private final List<Object> replies = new ArrayList<>();
  private final BasicMessageChannel.Reply<Object> reply = replies::add;

  /**
   * handlers holds one letter per kind: the letter at position k names the handler that kind k
   * must reach.
   */
  private void assertRoutes(String handlers, IntFunction<BasicMessageChannel.MessageHandler<Object>> handlerForKind) {
    replies.clear();
    // Runs one kind more than there are letters, with the message "m" plus the kind, to probe the
    // default branch.
    for (int kind = 0; kind <= handlers.length(); kind++) {
      // The handlers must reply synchronously, because the check after the loop expects every
      // reply to be recorded already.
      handlerForKind.apply(kind).onMessage("m" + kind, reply);
    }
    List<Object> expected = new ArrayList<>();
    for (int kind = 0; kind < handlers.length(); kind++) {
      expected.add(handlers.charAt(kind) + ":m" + kind);
    }
    // One kind above the range reaches the default handler, the last one listed.
    expected.add(handlers.charAt(handlers.length() - 1) + ":m" + handlers.length());
    // For "cgbfa", kinds 0 to 5 must give c:m0, g:m1, b:m2, f:m3, a:m4 and a:m5.
    assertEquals(expected, replies);
  }

  @Test
  public void localAuthKindsReachTheirHandlersAndResultsReply() throws Exception {
    // The api lambda gets the handler's name and the message, and the reply carries its return
    // value.
    assertRoutes("cgbfa", kind -> new LocalAuthMessageHandler((handler, message) -> handler + ":" + message, kind));
    replies.clear();
    // Kind 0 treats its first argument as the Reply to answer.
    LocalAuthResultFunction function = new LocalAuthResultFunction(reply, 0);
    IllegalStateException failure = new IllegalStateException("locked out");
    // A success Result replies with its value, and the function returns Unit.
    assertSame(kotlin.Unit.INSTANCE, function.invoke(box("authorized")));
    // A failure Result replies with the Throwable itself, not its message.
    function.invoke(box(kotlin.ResultKt.createFailure(failure)));
    assertEquals(List.of("authorized", failure), replies);

    // A match's group values are a Kotlin AbstractCollection.
    Object collection = new kotlin.text.Regex("v").find("v", 0).getGroupValues();
    // Kind 1 renders its argument as text, so the Integer 7 becomes "7".
    assertEquals("7", new LocalAuthResultFunction(collection, 1).invoke(7));
    // Passing the collection to itself gives "(this Collection)", the self-reference text that
    // Kotlin's AbstractCollection.toString prints.
    assertEquals("(this Collection)", new LocalAuthResultFunction(collection, 1).invoke(collection));
    // Kind 0 casts its target to Reply, so any other object fails when the function is invoked,
    // not when it is built.
    assertThrows(ClassCastException.class, () -> new LocalAuthResultFunction("not a reply", 0).invoke(box("x")));
  }

  private static Object box(Object value) throws Exception {
    // Result is a Kotlin inline class; its static box-impl method, reached by reflection, wraps a
    // value into a Result object the way compiled Kotlin callers would.
    return kotlin.Result.class.getMethod("box-impl", Object.class).invoke(null, value);
  }

  @Test
  public void sharedPreferencesKindsReachTheirHandlers() {
    assertRoutes("fajcdhgbi", kind -> new SharedPreferencesMessageHandler((handler, message) -> handler + ":" + message, kind));
    // The async handler has fifteen kinds, so kind 15 is the default probe and reaches g.
    assertRoutes("hbfmjdeianlopcg", kind -> new SharedPreferencesAsyncMessageHandler((handler, message) -> handler + ":" + message, kind));
  }

  @Test
  public void apiInstanceSuppliersMakeNewInstancesOfTheirPlugin() {
    // UrlLauncherApi appears twice because kinds 5 and 6 both make that plugin.
    String[] plugins = {"Share", "LocalAuthApi", "SharedPreferencesApi", "SharedPreferencesAsyncApi", "WakelockPlusApi", "UrlLauncherApi", "UrlLauncherApi"};
    for (int kind = 0; kind < plugins.length; kind++) {
      ApiInstanceSupplier supplier = new ApiInstanceSupplier(kind);
      Object instance = supplier.invoke();
      assertEquals(plugins[kind], instance.toString());
      // A second invoke must not return the same instance, so the supplier does not cache.
      assertNotSame(instance, supplier.invoke());
    }
  }

  @Test
  public void sensorsCallsReachThePluginAndRepliesTheKeyHandler() {
    SensorsPlugin plugin = new SensorsPlugin();
    RecordingResult result = new RecordingResult();
    MethodChannel.MethodCallHandler callHandler = new SensorsEventHandler(plugin);
    callHandler.onMethodCall(new MethodCall("setAccelerationSamplingPeriod", 20000), result);
    // The method name becomes the map key and the argument its value, so the plugin records the
    // call under its name.
    assertEquals(Map.of("setAccelerationSamplingPeriod", 20000), plugin.samplingPeriods);
    // The call answers success with null.
    assertEquals(List.of("success null"), result.calls);

    List<Boolean> handled = new ArrayList<>();
    KeyEventChannel.EventResponseHandler responseHandler = new KeyEventChannel.EventResponseHandler() {
      @Override
      public void onFrameworkResponse(boolean isEventHandled) {
        handled.add(isEventHandled);
      }
    };
    // The same class also works as a Reply when it is built around a key event response handler.
    BasicMessageChannel.Reply<Object> keyReply = new SensorsEventHandler(responseHandler);
    // Each reply reads the "handled" entry of the map and forwards it, in order.
    keyReply.reply(Map.of("handled", true));
    keyReply.reply(Map.of("handled", false));
    assertEquals(List.of(true, false), handled);
    // Built around the plugin, reply cannot use its target as a response handler and fails on the
    // cast.
    assertThrows(ClassCastException.class, () -> new SensorsEventHandler(plugin).reply(Map.of()));
  }

  @Test
  public void imageHeaderIsReportedWithItsHandle() {
    FlutterImageDecoder.HeaderListener listener = new ImageHeaderListener(77L);
    // The listener forwards the width and height together with its handle to FlutterJNI, which
    // records all three as one long array.
    listener.a(640, 480);
    assertArrayEquals(new long[] {77L, 640L, 480L}, FlutterJNI.lastImageHeader);
  }
}
