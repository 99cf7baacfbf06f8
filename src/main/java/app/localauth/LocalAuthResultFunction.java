package app.localauth;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.localauth.LocalAuthApi;

import kotlin.Result;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

/**
 * Function that, depending on {@code kind}, routes a Kotlin {@code Result}
 * to a {@link BasicMessageChannel.Reply} via LocalAuthApi, or passes its
 * argument to {@link AbstractCollection}'s element-to-text rule.
 */
public final class LocalAuthResultFunction implements Function1 {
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
        return LocalAuthApi.Companion.d((BasicMessageChannel.Reply) target, (Result<?>) value);
      }
      default: {
        // The element as text, as the collection's toString writes it.
        AbstractCollection<?> collection = (AbstractCollection<?>) target;
        return value == collection ? "(this Collection)" : String.valueOf(value);
      }
    }
  }
}
