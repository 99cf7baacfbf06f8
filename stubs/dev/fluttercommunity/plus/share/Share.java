// Stand-in for share_plus's Share (served by no registry): b makes a new object that names its plugin.
package dev.fluttercommunity.plus.share;

public final class Share {

  public static Object b() {
    return new Object() {
      @Override
      public String toString() {
        return "Share";
      }
    };
  }
}
