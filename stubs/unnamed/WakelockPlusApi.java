// Stand-in for wakelock_plus's WakelockPlusApi (served by no registry): Companion.b makes a new
// object that names its plugin.
package unnamed;

/**
 * Declares none of the plugin's methods.
 */
public interface WakelockPlusApi {

  final class Companion {
    public static Object b() {
      return new Object() {
        @Override
        public String toString() {
          return "WakelockPlusApi";
        }
      };
    }
  }
}
