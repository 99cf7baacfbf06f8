// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (served by no registry as a jar): its
// deferred action moves the process lifecycle to stopped.
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
  public boolean stopped;

  public static void a(ProcessLifecycleOwner owner) {
    owner.stopped = true;
  }
}
