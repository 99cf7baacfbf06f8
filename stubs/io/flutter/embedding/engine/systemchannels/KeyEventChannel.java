// Stand-in for the Flutter engine's KeyEventChannel (a host, served by no registry): a framework
// reply such as {"handled": true} is handed to the event's response handler.
package io.flutter.embedding.engine.systemchannels;

import java.util.Map;

public final class KeyEventChannel {

  public interface EventResponseHandler {
    /**
     * Empty default here; Flutter makes implementers supply it.
     */
    default void onFrameworkResponse(boolean isEventHandled) {}
  }

  public static void a(EventResponseHandler handler, Object reply) {
    handler.onFrameworkResponse(reply instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) reply).get("handled")));
  }
}
