// Stand-in for the flutter_secure_storage plugin (served by no registry): the biometric prompt's
// dialog buttons cancel the prompt's signal; b then dismisses the dialog, a cancels it.
package com.it_nomads.fluttersecurestorage;

import android.content.DialogInterface;
import android.os.CancellationSignal;

public final class FlutterSecureStorage {

  public static void a(CancellationSignal cancellationSignal, DialogInterface dialog, int which) {
    cancellationSignal.cancel();
    dialog.cancel();
  }

  public static void b(CancellationSignal cancellationSignal, DialogInterface dialog, int which) {
    cancellationSignal.cancel();
    dialog.dismiss();
  }
}
