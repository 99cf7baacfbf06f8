// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer (served by no registry as a
// jar): a installs the profile for the application of the given context.
package androidx.profileinstaller;

import android.content.Context;

public final class ProfileInstallerInitializer {
  public Context installedFor;

  public static void a(ProfileInstallerInitializer initializer, Context context) {
    initializer.installedFor = context.getApplicationContext();
  }
}
