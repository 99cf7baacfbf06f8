// Stand-in for shared_preferences' SharedPreferencesAsyncApi (served by no registry): the caller implements handle;
// each Companion handler hands the message to it under its own name and replies with the answer.
package io.flutter.plugins.sharedpreferences;

import io.flutter.plugin.common.BasicMessageChannel;

public interface SharedPreferencesAsyncApi {
  /**
   * One name-keyed handle here; the plugin's interface declares a typed method per call, such as
   * setBool, getString or clear.
   */
  Object handle(String handler, Object message);

  final class Companion {
    public static void a(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("a", message));
    }

    public static void b(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("b", message));
    }

    public static void c(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("c", message));
    }

    public static void d(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("d", message));
    }

    public static void e(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("e", message));
    }

    public static void f(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("f", message));
    }

    public static void g(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("g", message));
    }

    public static void h(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("h", message));
    }

    public static void i(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("i", message));
    }

    public static void j(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("j", message));
    }

    public static Object k() {
      return new Object() {
        @Override
        public String toString() {
          return "SharedPreferencesAsyncApi";
        }
      };
    }

    public static void l(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("l", message));
    }

    public static void m(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("m", message));
    }

    public static void n(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("n", message));
    }

    public static void o(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("o", message));
    }

    public static void p(SharedPreferencesAsyncApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("p", message));
    }
  }
}
