package app.localauth;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.localauth.LocalAuthApi;

/**
 * Function that, depending on {@code kind}, routes a Kotlin {@code Result}
 * to a {@link BasicMessageChannel.Reply} via LocalAuthApi, or passes its
 * argument to a {@link kotlin.collections.AbstractCollection} helper.
 */
public final class LocalAuthResultFunction implements kotlin.jvm.functions.Function1 {
  public final Object target;
  public final int kind;

  public LocalAuthResultFunction(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public Object invoke(final Object value) {
    // The type of target depends on kind: a Reply for 0 and an AbstractCollection otherwise. A
    // mismatch throws ClassCastException on invoke.
    switch (kind) {
      case 0: {
        // value must be a kotlin Result here.
        return LocalAuthApi.Companion.d((BasicMessageChannel.Reply) target, (kotlin.Result<?>) value);
      }
      default: {
        return kotlin.collections.AbstractCollection.a((kotlin.collections.AbstractCollection<?>) target, value);
      }
    }
  }
}
