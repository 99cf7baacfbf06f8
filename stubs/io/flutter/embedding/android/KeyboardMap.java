// Stand-in for the Flutter embedding's KeyboardMap (a host, served by no registry): a physical and logical key pair.
package io.flutter.embedding.android;

public final class KeyboardMap {

  public static final class KeyPair {
    public final long physicalKey;
    public final long logicalKey;

    public KeyPair(long physicalKey, long logicalKey) {
      this.physicalKey = physicalKey;
      this.logicalKey = logicalKey;
    }
  }
}
