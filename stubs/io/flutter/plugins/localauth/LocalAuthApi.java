// Stand-in for local_auth's LocalAuthApi (served by no registry): the caller implements handle; each
// Companion handler hands the message to it under its own name and replies with the answer.
package io.flutter.plugins.localauth;

import io.flutter.plugin.common.BasicMessageChannel;

public interface LocalAuthApi {
  /**
   * One name-keyed handle here; local_auth's interface declares typed calls such as
   * isDeviceSupported and authenticate.
   */
  Object handle(String handler, Object message);

  final class Companion {
    public static void a(LocalAuthApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("a", message));
    }

    public static void b(LocalAuthApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("b", message));
    }

    public static void c(LocalAuthApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("c", message));
    }

    // Replies with the result's value, or with its exception where it is a failure.
    public static Object d(BasicMessageChannel.Reply reply, kotlin.Result<?> result) {
      Object value;
      try {
        value = kotlin.Result.class.getMethod("unbox-impl").invoke(result);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      reply.reply(value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : value);
      return kotlin.Unit.INSTANCE;
    }

    public static Object e() {
      return new Object() {
        @Override
        public String toString() {
          return "LocalAuthApi";
        }
      };
    }

    public static void f(LocalAuthApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("f", message));
    }

    public static void g(LocalAuthApi api, Object message, BasicMessageChannel.Reply reply) {
      reply.reply(api.handle("g", message));
    }
  }
}
