/*
 * Defers a key-event dispatch: the constructor stores a responder, key pair, timestamp and event,
 * and run hands all four, in that order, to one of two KeyEmbedderResponder calls picked by kind.
 */
package app.text;

import android.view.KeyEvent;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;

/**
 * Runnable that dispatches a key-event record to the key responder; which
 * responder call is made depends on {@code kind}.
 */
public final class KeyEventTask implements Runnable {
  public final KeyEmbedderResponder responder;
  public final KeyboardMap.KeyPair pair;
  public final long timestamp;
  public final KeyEvent event;
  public final int kind;

  public KeyEventTask(KeyEmbedderResponder responder, KeyboardMap.KeyPair pair, long timestamp, KeyEvent event, int kind) {
    this.kind = kind;
    this.responder = responder;
    this.pair = pair;
    this.timestamp = timestamp;
    this.event = event;
  }

  @Override
  public void run() {
    // Only kind 0 selects the first call; every other value, including negatives, takes the
    // default.
    switch (kind) {
      case 0: {
        KeyEmbedderResponder.b(responder, pair, timestamp, event);
        return;
      }
      default: {
        KeyEmbedderResponder.a(responder, pair, timestamp, event);
        return;
      }
    }
  }
}
