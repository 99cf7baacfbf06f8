// Stand-in for androidx.fragment's DefaultSpecialEffectsController (served by no registry as a
// jar): c completes an operation and stops waiting for it.
package androidx.fragment.app;

public final class DefaultSpecialEffectsController extends SpecialEffectsController {

  public static void c(DefaultSpecialEffectsController controller, Operation operation) {
    controller.awaitingContainerChanges.remove(operation);
    operation.complete = true;
  }
}
