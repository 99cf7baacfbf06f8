// Stand-in for url_launcher's UrlLauncherApi (served by no registry): Companion.c makes a new
// object that names its plugin.
package io.flutter.plugins.urllauncher;

/**
 * Declares none of the plugin's methods.
 */
public interface UrlLauncherApi {

  final class Companion {
    public static Object c() {
      return new Object() {
        @Override
        public String toString() {
          return "UrlLauncherApi";
        }
      };
    }
  }
}
