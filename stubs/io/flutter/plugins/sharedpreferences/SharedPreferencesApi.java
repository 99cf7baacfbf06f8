// Stand-in for shared_preferences' SharedPreferencesApi (served by no registry): the caller implements handle;
// each Companion handler hands the message to it under its own name and replies with the answer.
package io.flutter.plugins.sharedpreferences;

import io.flutter.plugin.common.BasicMessageChannel;

public interface SharedPreferencesApi {
  /**
   * One name-keyed handle here; the plugin's interface declares a typed method per call, such as
   * setBool or getAll.
   */
  Object handle(String handler, Object message);

  final class Companion {
    public static void a(SharedPreferencesApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("a", message));
    }

    public static void b(SharedPreferencesApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("b", message));
    }

    public static void c(SharedPreferencesApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("c", message));
    }

    public static void d(SharedPreferencesApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("d", message));
    }

    public static Object e() {
      return new Object() {
        @Override
        public String toString() {
          return "SharedPreferencesApi";
        }
      };
    }

    public static void f(SharedPreferencesApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("f", message));
    }

    public static void g(SharedPreferencesApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("g", message));
    }

    public static void h(SharedPreferencesApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("h", message));
    }

    public static void i(SharedPreferencesApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("i", message));
    }

    public static void j(SharedPreferencesApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("j", message));
    }
  }
}
