package app.suppliers;

/**
 * Supplier whose {@code invoke} returns the value of a single plugin API
 * call chosen by {@code kind}.
 */
public final class ApiInstanceSupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public ApiInstanceSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    // Values above 4, and negative values, all select the URL launcher API instead of failing.
    switch (kind) {
      case 0: return dev.fluttercommunity.plus.share.Share.b();
      case 1: return io.flutter.plugins.localauth.LocalAuthApi.Companion.e();
      case 2: return io.flutter.plugins.sharedpreferences.SharedPreferencesApi.Companion.e();
      case 3: return io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi.Companion.k();
      case 4: return unnamed.WakelockPlusApi.Companion.b();
      default: return io.flutter.plugins.urllauncher.UrlLauncherApi.Companion.c();
    }
  }
}
