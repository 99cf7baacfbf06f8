// Stand-in for the Flutter engine's BasicMessageChannel (a host, served by no registry): its two interfaces.
package io.flutter.plugin.common;

public final class BasicMessageChannel {

  public interface MessageHandler<T> {
    void onMessage(T message, Reply<T> reply);
  }

  public interface Reply<T> {
    void reply(T reply);
  }
}
