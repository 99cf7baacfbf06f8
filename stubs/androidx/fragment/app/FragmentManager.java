// Stand-in for androidx.fragment's FragmentManager (served by no registry as a jar): its deferred
// action executes the pending actions, in order.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
  public final List<Runnable> pendingActions = new ArrayList<>();

  public static void c(FragmentManager manager) {
    List<Runnable> actions = new ArrayList<>(manager.pendingActions);
    manager.pendingActions.clear();
    for (Runnable action : actions) {
      action.run();
    }
  }
}
