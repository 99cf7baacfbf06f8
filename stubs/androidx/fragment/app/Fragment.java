// Stand-in for androidx.fragment's Fragment (served by no registry as a jar): its deferred action
// starts the enter transition that was postponed.
package androidx.fragment.app;

public class Fragment {
  public boolean enterTransitionPostponed = true;

  public static void a(Fragment fragment) {
    fragment.enterTransitionPostponed = false;
  }
}
