package app.platform;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.SurfaceControl;
import android.view.View;

import java.util.ArrayList;

/**
 * Small static helpers that build platform builder/option objects or perform
 * a single platform call each. The bodies are thin wrappers around platform
 * APIs and do not implement custom logic.
 */
public abstract class PlatformBuilders {

  /** Thin wrapper: build an empty {@link PackageManager.ResolveInfoFlags}. */
  public static PackageManager.ResolveInfoFlags createResolveInfoFlags() {
    // Zero sets no resolve flags, so the query uses the platform defaults.
    return PackageManager.ResolveInfoFlags.of(0);
  }

  /** Thin wrapper: build an {@link ImageReader.Builder}. */
  public static ImageReader.Builder createImageReaderBuilder(int w, int h) {
    return new ImageReader.Builder(w, h);
  }

  /** Thin wrapper: extract the chosen component from an {@link Intent}. */
  public static Object getChosenComponent(Intent i) {
    // The typed overload returns null when the extra is absent or is not a ComponentName.
    return i.getParcelableExtra(
        Intent.EXTRA_CHOSEN_COMPONENT,
        ComponentName.class);
  }

  /** Thin wrapper: extract the selected-items array list from a result bundle. */
  public static ArrayList getSelectedItems(Bundle resultData) {
    // The key is a plain literal, so it must match the key used by whatever filled the bundle.
    // Returns null when the key is absent.
    return resultData.getParcelableArrayList("selectedItems", Parcelable.class);
  }

  /** No-op lambda target. */
  public static void doNothing() {}

  /** Wait for the given fence to signal. */
  public static void awaitFence(SyncFence fence) {
    // Blocks the calling thread with no timeout. On the main thread this stalls the UI until the
    // fence signals.
    fence.awaitForever();
  }

  /** Sets the maximum number of images concurrently held by the builder. */
  public static void limitMaxImages(ImageReader.Builder b) {
    b.setMaxImages(7);
  }

  /** Show the surface this builder configures. */
  public static void showSurface(SurfaceControl.Builder b) {
    b.setHidden(false);
  }

  /** Disable automatic handwriting input on the given view. */
  public static void disableAutoHandwriting(View v) {
    v.setAutoHandwritingEnabled(false);
  }

  /** Sets the reader's image format to {@link ImageFormat#PRIVATE}. */
  public static void configureImageFormat(ImageReader.Builder b) {
    b.setImageFormat(ImageFormat.PRIVATE);
  }

  /** Sets the GPU-sampled-image usage flag on the builder. */
  public static void setUsageFlags(ImageReader.Builder b) {
    b.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
  }
}
