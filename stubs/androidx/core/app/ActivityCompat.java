// Stand-in for androidx.core's ActivityCompat (served by no registry as a jar): its deferred action
// recreates an activity that is not finishing.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {

  public static void a(Activity activity) {
    if (!activity.isFinishing()) {
      activity.recreate();
    }
  }
}
