// Stand-in for the Flutter engine's FlutterImageDecoder (a host, served by no registry): its header listener.
package io.flutter.embedding.engine.image;

public final class FlutterImageDecoder {

  public interface HeaderListener {
    void a(int width, int height);
  }
}
