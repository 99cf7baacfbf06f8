// Stand-in for the Flutter engine's PlatformViewsController (a host, served by no registry): its
// deferred action drops the platform views it holds.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.List;

public final class PlatformViewsController {
  public final List<Object> platformViews = new ArrayList<>();

  public static void a(PlatformViewsController controller) {
    controller.platformViews.clear();
  }
}
