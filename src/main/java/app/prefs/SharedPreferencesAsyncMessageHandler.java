/*
 * Sends each incoming channel message, with its reply, to one of fifteen SharedPreferencesAsyncApi
 * companion handlers, chosen by the kind given at construction. The api and kind are final and set
 * once, so a handler instance always routes to the same target. Distinct targets are reached only
 * by kinds 0 through 14; every other value shares the kind-14 target.
 */
package app.prefs;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

/**
 * Adapter bridging BasicMessageChannel message handling to
 * SharedPreferencesAsyncApi's per-request handlers, chosen by {@code kind}.
 */
public final class SharedPreferencesAsyncMessageHandler implements BasicMessageChannel.MessageHandler {
  /**
   * The api object is handed unchanged as the first argument to whichever handler kind selects.
   */
  public final SharedPreferencesAsyncApi api;
  public final int kind;

  public SharedPreferencesAsyncMessageHandler(SharedPreferencesAsyncApi api, int kind) {
    this.kind = kind;
    this.api = api;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kind 14 and any other value outside 0 to 13, including negatives, fall to the default call
    // without error.
    switch (kind) {
      case 0: SharedPreferencesAsyncApi.Companion.h(api, message, reply); return;
      case 1: SharedPreferencesAsyncApi.Companion.b(api, message, reply); return;
      case 2: SharedPreferencesAsyncApi.Companion.f(api, message, reply); return;
      case 3: SharedPreferencesAsyncApi.Companion.m(api, message, reply); return;
      case 4: SharedPreferencesAsyncApi.Companion.j(api, message, reply); return;
      case 5: SharedPreferencesAsyncApi.Companion.d(api, message, reply); return;
      case 6: SharedPreferencesAsyncApi.Companion.e(api, message, reply); return;
      case 7: SharedPreferencesAsyncApi.Companion.i(api, message, reply); return;
      case 8: SharedPreferencesAsyncApi.Companion.a(api, message, reply); return;
      case 9: SharedPreferencesAsyncApi.Companion.n(api, message, reply); return;
      case 10: SharedPreferencesAsyncApi.Companion.l(api, message, reply); return;
      case 11: SharedPreferencesAsyncApi.Companion.o(api, message, reply); return;
      case 12: SharedPreferencesAsyncApi.Companion.p(api, message, reply); return;
      case 13: SharedPreferencesAsyncApi.Companion.c(api, message, reply); return;
      default: SharedPreferencesAsyncApi.Companion.g(api, message, reply);
    }
  }
}
