/*
 * Sends each incoming channel message, with its reply, to one of five LocalAuthApi companion
 * handlers picked by the kind fixed at construction; no other state is kept.
 */
package app.localauth;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.localauth.LocalAuthApi;

/**
 * Adapter bridging BasicMessageChannel message handling to LocalAuthApi's
 * per-request handlers, chosen by {@code kind}.
 */
public final class LocalAuthMessageHandler implements BasicMessageChannel.MessageHandler {
  public final LocalAuthApi api;
  public final int kind;

  public LocalAuthMessageHandler(LocalAuthApi api, int kind) {
    this.kind = kind;
    this.api = api;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Any kind other than 0 to 3, including negatives, falls to the default target rather than
    // failing.
    switch (kind) {
      case 0: LocalAuthApi.Companion.c(api, message, reply); return;
      case 1: LocalAuthApi.Companion.g(api, message, reply); return;
      case 2: LocalAuthApi.Companion.b(api, message, reply); return;
      case 3: LocalAuthApi.Companion.f(api, message, reply); return;
      default: LocalAuthApi.Companion.a(api, message, reply);
    }
  }
}
