// Stand-in for androidx.core's ResourcesCompat (served by no registry as a jar): FontCallback.a
// hands the retrieved Typeface to the callback.
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {

  public abstract static class FontCallback {
    /**
     * Only success here; androidx also declares onFontRetrievalFailed.
     */
    public abstract void onFontRetrieved(Typeface typeface);

    public static void a(FontCallback callback, Typeface typeface) {
      callback.onFontRetrieved(typeface);
    }
  }
}
