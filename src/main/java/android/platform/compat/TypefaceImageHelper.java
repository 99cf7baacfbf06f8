/*
 * Wraps constructors and setters for insets, custom font fallback chains and GPU-backed image
 * readers. A fallback typeface is put together in order. First a family is built from its first
 * font. Then a fallback builder is started from that family. Finally further families and an
 * optional system fallback name are added to it.
 */
package android.platform.compat;

import android.graphics.ImageFormat;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

public abstract class TypefaceImageHelper {

  public static void noOp() {}

  public static void setInputMethodNeeded(SearchView.SearchAutoComplete view) {
    // INPUT_METHOD_NEEDED keeps the keyboard usable while the suggestion popup is open.
    view.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
  }

  public static Insets createBottomInsets(int bottom) {
    // Only the bottom edge is non-zero: createBottomInsets(48) gives 0 for left, top and right,
    // and 48 for bottom.
    return Insets.of(0, 0, 0, bottom);
  }

  public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily fontFamily) {
    return new Typeface.CustomFallbackBuilder(fontFamily);
  }

  public static FontFamily.Builder newFontFamilyBuilder(Font firstFont) {
    return new FontFamily.Builder(firstFont);
  }

  public static ImageReader newPrivateImageReader(int width, int height) {
    // PRIVATE leaves the pixel layout to the device, so images can be sampled by the GPU but not
    // read on the CPU. Up to 7 images may be acquired at once.
    return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 7, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
  }

  public static ImageReader newRgbaImageReader(int width, int height) {
    // This usage has the private reader's usage bit plus one more. At most 3
    // images may be acquired at once.
    return ImageReader.newInstance(
        width,
        height,
        PixelFormat.RGBA_8888,
        3,
        HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
  }

  public static void noOpCompat() {}

  public static void addFallbackFamily(Typeface.CustomFallbackBuilder builder, FontFamily family) {
    builder.addCustomFallback(family);
  }

  public static void setSystemFallbackName(Typeface.CustomFallbackBuilder builder, String systemFallbackName) {
    builder.setSystemFallback(systemFallbackName);
  }

}
