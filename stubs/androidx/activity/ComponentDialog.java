// Stand-in for androidx.activity's ComponentDialog (served by no registry as a jar): its deferred
// action is the back press, which cancels the dialog.
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class ComponentDialog extends Dialog {

  public ComponentDialog(Context context) {
    super(context);
  }

  public static void a(ComponentDialog dialog) {
    dialog.cancel();
  }
}
