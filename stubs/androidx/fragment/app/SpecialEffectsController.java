// Stand-in for androidx.fragment's SpecialEffectsController (served by no registry as a jar): the
// operations waiting for their container change.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class SpecialEffectsController {
  public final List<Operation> awaitingContainerChanges = new ArrayList<>();

  public static class Operation {
    public boolean complete;
  }
}
