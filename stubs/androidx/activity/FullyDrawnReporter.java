// Stand-in for androidx.activity's FullyDrawnReporter (served by no registry as a jar): its deferred
// action reports the activity fully drawn, once.
package androidx.activity;

import android.app.Activity;

public final class FullyDrawnReporter {
  public final Activity activity;
  public boolean reportedFullyDrawn;

  /**
   * Takes an Activity; androidx takes an executor and a callback.
   */
  public FullyDrawnReporter(Activity activity) {
    this.activity = activity;
  }

  public static void a(FullyDrawnReporter reporter) {
    if (!reporter.reportedFullyDrawn) {
      reporter.reportedFullyDrawn = true;
      reporter.activity.reportFullyDrawn();
    }
  }
}
