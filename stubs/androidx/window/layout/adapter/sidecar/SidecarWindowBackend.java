// Stand-in for androidx.window's SidecarWindowBackend (served by no registry as a jar): its callback
// wrapper hands a layout change to the callback it wraps.
package androidx.window.layout.adapter.sidecar;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

public final class SidecarWindowBackend {

  public static final class WindowLayoutChangeCallbackWrapper {
    public final Consumer<WindowLayoutInfo> callback;

    public WindowLayoutChangeCallbackWrapper(Consumer<WindowLayoutInfo> callback) {
      this.callback = callback;
    }

    public static void a(WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo info) {
      wrapper.callback.accept(info);
    }
  }
}
