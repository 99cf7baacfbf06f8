package app.imaging;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.image.FlutterImageDecoder;

/**
 * Forwards an image-header callback to {@link FlutterJNI}
 * together with the stored native handle.
 */
public final class ImageHeaderListener implements FlutterImageDecoder.HeaderListener {
    public final long nativeHandle;

    public ImageHeaderListener(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    @Override
    public final void a(int width, int height) {
        // The handle is fixed at construction, so every size this listener reports goes to the
        // same native handle.
        FlutterJNI.b(nativeHandle, width, height);
    }
}
