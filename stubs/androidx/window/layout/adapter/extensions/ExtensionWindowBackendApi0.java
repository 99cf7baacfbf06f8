// Stand-in for androidx.window's ExtensionWindowBackendApi0 (served by no registry as a jar): a
// hands the consumer a layout with no display features, as that backend knows of none.
package androidx.window.layout.adapter.extensions;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import java.util.List;

public final class ExtensionWindowBackendApi0 {

  public static void a(Consumer<WindowLayoutInfo> consumer) {
    consumer.accept(new WindowLayoutInfo(List.of()));
  }
}
