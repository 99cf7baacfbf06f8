// Stand-in for the Flutter engine's FlutterJNI (a host, served by no registry): it keeps the last
// image header reported, where the native engine would receive it.
package io.flutter.embedding.engine;

public final class FlutterJNI {
  public static long[] lastImageHeader;

  public static void b(long nativeHandle, int width, int height) {
    lastImageHeader = new long[] {nativeHandle, width, height};
  }
}
