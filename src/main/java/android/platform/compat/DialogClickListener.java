/*
 * Relays a dialog button click, with the dialog and the button index, to one of two static methods
 * of FlutterSecureStorage, along with the stored cancellation signal. Kind 0 picks one method and
 * every other kind picks the other.
 */
package android.platform.compat;

import android.content.DialogInterface;
import android.os.CancellationSignal;

import com.it_nomads.fluttersecurestorage.FlutterSecureStorage;

public final class DialogClickListener implements DialogInterface.OnClickListener {

  public final CancellationSignal cancellationSignal;
  public final int kind;

  public DialogClickListener(CancellationSignal cancellationSignal, int kind) {
    this.kind = kind;
    this.cancellationSignal = cancellationSignal;
  }

  @Override  
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (kind) {
      
      case 0 -> {
        FlutterSecureStorage.b(cancellationSignal, dialogInterface, i);
      }

      default -> {
        FlutterSecureStorage.a(cancellationSignal, dialogInterface, i);
      }

    }

  }

}
