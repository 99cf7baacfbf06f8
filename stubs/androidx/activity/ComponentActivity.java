// Stand-in for androidx.activity's ComponentActivity (served by no registry as a jar): its deferred
// action is the back press that no callback took, which finishes the activity.
package androidx.activity;

import android.app.Activity;

/**
 * Extends Activity directly, skipping androidx.core's ComponentActivity.
 */
public class ComponentActivity extends Activity {

  public static void c(ComponentActivity activity) {
    activity.onBackPressed();
  }
}
