// Stand-in for the Flutter embedding's FlutterView (a host, served by no registry): a plain View.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.View;

/**
 * Extends View here; Flutter's FlutterView is a FrameLayout.
 */
public class FlutterView extends View {
  public FlutterView(Context context) {
    super(context);
  }
}
