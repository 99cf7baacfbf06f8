/*
 * Defers one call until run: the constructor only stores an owner, an argument and a kind, and run
 * picks the target by kind, casts the two stored objects to that target's parameter types and
 * passes them on. The fields are final, so running the same task twice repeats the identical call.
 */
package app.platform;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.flet.serious_python_android.AndroidPlugin;
import com.mr.flutter.plugin.filepicker.MethodResultWrapper;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * Runnable that, when run, makes a single delegated call chosen by
 * {@code kind}, passing the stored owner and argument.
 */
public final class CallbackTask implements Runnable {
  public final Object owner;
  public final Object argument;
  public final int kind;

  /**
   * Nothing is checked here; a non-null object of the wrong type for the chosen kind shows up only
   * when run casts it, as a ClassCastException.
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
        MethodResultWrapper.c((MethodResultWrapper) owner, argument);
        return;
      case 1:
        ConnectivityBroadcastReceiver.b((ConnectivityBroadcastReceiver) owner, (List) argument);
        return;
      case 2:
        ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) owner, (Typeface) argument);
        return;
      case 3:
        DefaultSpecialEffectsController.c((DefaultSpecialEffectsController) owner, (SpecialEffectsController.Operation) argument);
        return;
      case 4:
        // Kind 4 expects the owner to be a String.
        FragmentStrictMode.a((String) owner, (Violation) argument);
        return;
      case 5:
        ProfileInstallerInitializer.a((ProfileInstallerInitializer) owner, (Context) argument);
        return;
      case 6:
        SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) owner, (WindowLayoutInfo) argument);
        return;
      // Kind 7 and any value outside 0 to 6 land here, so the owner must then be a
      // MethodChannel.Result.
      default:
        AndroidPlugin.e((MethodChannel.Result) owner, argument);
        return;
    }
  }
}
