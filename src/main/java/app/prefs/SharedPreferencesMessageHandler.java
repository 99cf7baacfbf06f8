/*
 * Sends each incoming channel message, with its reply, to one of nine SharedPreferencesApi
 * companion handlers, chosen by the kind fixed at construction; the handler itself keeps no other
 * state.
 */
package app.prefs;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.SharedPreferencesApi;

/**
 * Adapter bridging BasicMessageChannel message handling to
 * SharedPreferencesApi's per-request handlers, chosen by {@code kind}.
 */
public final class SharedPreferencesMessageHandler implements BasicMessageChannel.MessageHandler {
  public final SharedPreferencesApi api;
  public final int kind;

  /**
   * The constructor does no range check on kind, so any int is accepted and simply selects the
   * default target if it is not 0 to 7.
   */
  public SharedPreferencesMessageHandler(SharedPreferencesApi api, int kind) {
    this.kind = kind;
    this.api = api;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    switch (kind) {
      case 0: SharedPreferencesApi.Companion.f(api, message, reply); return;
      case 1: SharedPreferencesApi.Companion.a(api, message, reply); return;
      case 2: SharedPreferencesApi.Companion.j(api, message, reply); return;
      case 3: SharedPreferencesApi.Companion.c(api, message, reply); return;
      case 4: SharedPreferencesApi.Companion.d(api, message, reply); return;
      case 5: SharedPreferencesApi.Companion.h(api, message, reply); return;
      case 6: SharedPreferencesApi.Companion.g(api, message, reply); return;
      case 7: SharedPreferencesApi.Companion.b(api, message, reply); return;
      default: SharedPreferencesApi.Companion.i(api, message, reply);
    }
  }
}
