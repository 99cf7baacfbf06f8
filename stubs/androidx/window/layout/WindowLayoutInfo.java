// Stand-in for androidx.window's WindowLayoutInfo (served by no registry as a jar): the display
// features of a window.
package androidx.window.layout;

import java.util.List;

public final class WindowLayoutInfo {
  /**
   * Objects here; androidx holds DisplayFeature entries.
   */
  public final List<Object> displayFeatures;

  public WindowLayoutInfo(List<Object> displayFeatures) {
    this.displayFeatures = displayFeatures;
  }
}
