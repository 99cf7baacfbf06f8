/*
 * Produces a plugin API value on demand: invoke makes one no-argument companion call chosen by
 * kind and returns its result unchanged, with no caching, so each invoke repeats the call.
 */
package app.suppliers;

import dev.fluttercommunity.plus.share.Share;

import io.flutter.plugins.localauth.LocalAuthApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.urllauncher.UrlLauncherApi;

import kotlin.jvm.functions.Function0;

import unnamed.WakelockPlusApi;

/**
 * Supplier whose {@code invoke} returns the value of a single plugin API
 * call chosen by {@code kind}.
 */
public final class ApiInstanceSupplier implements Function0 {
  public final int kind;

  public ApiInstanceSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    // Kind 5 and every value outside 0 to 4 return the UrlLauncherApi value.
    switch (kind) {
      case 0: return Share.b();
      case 1: return LocalAuthApi.Companion.e();
      case 2: return SharedPreferencesApi.Companion.e();
      case 3: return SharedPreferencesAsyncApi.Companion.k();
      case 4: return WakelockPlusApi.Companion.b();
      default: return UrlLauncherApi.Companion.c();
    }
  }
}
