package app.text;

import android.graphics.ColorSpace;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStructure;
import android.widget.TextView;

import io.flutter.embedding.android.FlutterView;

import java.util.Locale;

/**
 * Leaf methods whose bodies are a single delegated call to an Android API.
 * Each wraps exactly one platform call with no branching and no custom behaviour.
 */
public abstract class TextViewHelpers {

  /**
   * Delegates to {@code TextView.setFontVariationSettings}.
   * @param textView Your TextView.
   * @param fontVariationSettings The font variation settings.
   */
  public static void applyFontVariation(TextView textView, String fontVariationSettings)
  {
    textView.setFontVariationSettings(fontVariationSettings);
  }

  /**
   * Delegates to {@code TextView.setAutoSizeTextTypeUniformWithPresetSizes}, sizes in pixels.
   * @param textView Your TextView.
   * @param sizes the array of sizes.
   */
  public static void applyAutoSizePresets(TextView textView, int[] sizes)
  {
    // Sizes are read as raw pixels, so convert sp or dp values before passing them.
    textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, TypedValue.COMPLEX_UNIT_PX);
  }

  /**
   * Marks the given FlutterView as important for autofill.
   * @param flutterView Your FlutterView.
   */
  public static void markImportantForAutofill(FlutterView flutterView)
  {
    // The YES constant makes the autofill framework consider this view. Without it, the platform
    // decides on its own.
    flutterView.setImportantForAutofill(FlutterView.IMPORTANT_FOR_AUTOFILL_YES);
  }

  /**
   * Returns the sRGB color space.
   * @return The sRGB color space.
   */
  public static ColorSpace getSrgbColorSpace()
  {
    return ColorSpace.get(ColorSpace.Named.SRGB);
  }

  /**
   * Creates a {@link Locale.LanguageRange} from the given range string.
   * @param value the language range string.
   * @return The language range.
   */
  public static Locale.LanguageRange createLanguageRange(final String value)
  {
    // Throws NullPointerException for null and IllegalArgumentException for a range that is not
    // well formed.
    return new Locale.LanguageRange(value);
  }

  /**
   * No-op lambda target.
   */
  public static void doNothing() {}

  /**
   * Delegates to {@code TextView.setAutoSizeTextTypeUniformWithConfiguration}, sizes in pixels.
   *
   * @param textView Your TextView.
   * @param autoSizeMinTextSize The minimum text size to use during auto sizing.
   * @param autoSizeMaxTextSize The maximum text size to use during auto sizing.
   * @param autoSizeStepGranularity The step size in pixels to be used when auto sizing text.
   */
  public static void applyAutoSizeConfig(TextView textView, int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity)
  {
    // All three values are in pixels. The platform throws IllegalArgumentException for invalid
    // values, such as a minimum above the maximum or a granularity that is not positive.
    textView.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, TypedValue.COMPLEX_UNIT_PX);
  }

  /**
   * Delegates to android.view.ViewStructure#setAutofillType with AUTOFILL_TYPE_TEXT.
   * @param structure Your ViewStructure.
   */
  public static void setAutofillTypeText(ViewStructure structure) {
    structure.setAutofillType(View.AUTOFILL_TYPE_TEXT);
  }
}
