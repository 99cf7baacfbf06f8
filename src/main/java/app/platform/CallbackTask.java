package app.platform;

/**
 * Runnable that, when run, makes a single delegated call chosen by
 * {@code kind}, passing the stored owner and argument.
 */
public final class CallbackTask implements Runnable {
  public final Object owner;
  public final Object argument;
  public final int kind;

  /**
   * The caller supplies kind, so owner and argument must have the types of the case it selects. A
   * mismatch throws ClassCastException when the task runs, not when it is built.
   */
  public CallbackTask(Object owner, Object argument, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        com.mr.flutter.plugin.filepicker.MethodResultWrapper.c((com.mr.flutter.plugin.filepicker.MethodResultWrapper) owner, argument);
        return;
      case 1:
        dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver.b((dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver) owner, (java.util.List) argument);
        return;
      case 2:
        androidx.core.content.res.ResourcesCompat.FontCallback.a((androidx.core.content.res.ResourcesCompat.FontCallback) owner, (android.graphics.Typeface) argument);
        return;
      case 3:
        androidx.fragment.app.DefaultSpecialEffectsController.c((androidx.fragment.app.DefaultSpecialEffectsController) owner, (androidx.fragment.app.SpecialEffectsController.Operation) argument);
        return;
      case 4:
        // For this case the owner is a String, not an object instance.
        androidx.fragment.app.strictmode.FragmentStrictMode.a((String) owner, (androidx.fragment.app.strictmode.Violation) argument);
        return;
      case 5:
        androidx.profileinstaller.ProfileInstallerInitializer.a((androidx.profileinstaller.ProfileInstallerInitializer) owner, (android.content.Context) argument);
        return;
      case 6:
        androidx.window.layout.adapter.sidecar.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((androidx.window.layout.adapter.sidecar.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) owner, (androidx.window.layout.WindowLayoutInfo) argument);
        return;
      // Every kind outside 0 to 6 lands here, and the owner must then be a MethodChannel.Result.
      default:
        com.flet.serious_python_android.AndroidPlugin.e((io.flutter.plugin.common.MethodChannel.Result) owner, argument);
        return;
    }
  }
}
