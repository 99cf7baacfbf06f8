// Stand-in for the Flutter embedding's KeyEmbedderResponder (a host, served by no registry):
// it records each key event it is asked to send, where the engine would receive it.
package io.flutter.embedding.android;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class KeyEmbedderResponder {
  public final List<String> sent = new ArrayList<>();

  public static void a(KeyEmbedderResponder responder, KeyboardMap.KeyPair pair, long timestamp, KeyEvent event) {
    responder.send("up", pair, timestamp, event);
  }

  public static void b(KeyEmbedderResponder responder, KeyboardMap.KeyPair pair, long timestamp, KeyEvent event) {
    responder.send("down", pair, timestamp, event);
  }

  private void send(String type, KeyboardMap.KeyPair pair, long timestamp, KeyEvent event) {
    sent.add(type + " " + pair.physicalKey + "/" + pair.logicalKey + " at " + timestamp + " code " + event.getKeyCode());
  }
}
