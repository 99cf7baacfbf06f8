/*
 * Defers a single call on a stored object. The constructor records the target and an integer kind.
 * When it executes, run casts the target to the class that kind expects and passes it to that
 * class's static method. Nothing else is stored, so every run repeats the same call.
 */
package android.platform.compat;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import com.mr.flutter.plugin.filepicker.MethodResultWrapper;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;

// Runs one of several deferred actions on target, chosen by kind.
public final class DeferredCallback implements Runnable {
  /**
   * Kinds 0 to 10 each have their own branch. Any other value, negative included, takes the
   * default branch.
   */
  public final int kind;
  /**
   * Must be an instance of the class cast for kind. Otherwise run throws ClassCastException when
   * it executes, not at construction.
   */
  public final Object target;

  public DeferredCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  
  @Override  
  public final void run() {
    switch (kind) {

      // This is the only branch that calls an instance method: it tells the channel result that
      // the method is not implemented.
      case 0 -> {
        ((MethodChannel.Result) target).notImplemented();
      }

      case 1 -> {
        MethodResultWrapper.b((MethodResultWrapper) target);
      }

      case 2 -> {
        ConnectivityBroadcastReceiver.a((ConnectivityBroadcastReceiver) target);
      }

      case 3 -> {
        ComponentActivity.c((ComponentActivity) target);
      }

      case 4 -> {
        ComponentDialog.a((ComponentDialog) target);
      }

      case 5 -> {
        FullyDrawnReporter.a((FullyDrawnReporter) target);
      }

      case 6 -> {
        ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
      }

      case 7 -> {
        ActivityCompat.a((Activity) target);
      }

      case 8 -> {
        PlatformViewsController.a((PlatformViewsController) target);
      }

      case 9 -> {
        Fragment.a((Fragment) target);
      }

      case 10 -> {
        FragmentManager.c((FragmentManager) target);
      }

      default -> {
        ExtensionWindowBackendApi0.a((Consumer) target);
      }

    }
  }

}
