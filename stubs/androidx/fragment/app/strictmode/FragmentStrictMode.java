// Stand-in for androidx.fragment's FragmentStrictMode (served by no registry as a jar): a logs the
// violation of the named fragment.
package androidx.fragment.app.strictmode;

import android.util.Log;

public final class FragmentStrictMode {

  public static void a(String fragmentName, Violation violation) {
    Log.d("FragmentStrictMode", "Policy violation in " + fragmentName, violation);
  }
}
