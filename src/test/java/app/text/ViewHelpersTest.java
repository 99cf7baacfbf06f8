/*
 * Robolectric tests for the view, text, font and inset helpers in CollectionInfoHelper,
 * TypefaceImageHelper, FontAndInsetsHelpers, TextViewHelpers and PlatformBuilders. Each test sets
 * state through a helper and reads it back from the platform object. The font test runs in native
 * graphics mode, so a real font file is parsed and a real text run is shaped.
 */
package app.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.assist.AssistStructure;
import android.content.Context;
import android.graphics.ColorSpace;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.platform.compat.CollectionInfoHelper;
import android.platform.compat.TypefaceImageHelper;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import io.flutter.embedding.android.FlutterView;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void insetsAndCornersAreSetAndRead() {
    View view = new View(context);
    boolean[] prepared = {false};
    // The callback only flips a flag in onPrepare, so a later prepare dispatch shows whether the
    // callback is still attached.
    view.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
      @Override
      public void onPrepare(WindowInsetsAnimation animation) {
        prepared[0] = true;
      }

      @Override
      public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> animations) {
        return insets;
      }
    });
    // Clearing must detach the callback, so the prepare dispatched below reaches nothing.
    CollectionInfoHelper.clearWindowInsetsAnimationCallback(view);
    // An IME animation with no interpolator and a duration of 100; only the dispatch matters here.
    view.dispatchWindowInsetsAnimationPrepare(new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 100));
    assertFalse(prepared[0]);

    WindowInsets.Builder builder = new WindowInsets.Builder();
    // Bottom insets of 48 for the navigation bars; the read-back below expects 0 on the other
    // three sides.
    CollectionInfoHelper.setWindowInsets(builder, WindowInsets.Type.navigationBars(), TypefaceImageHelper.createBottomInsets(48));
    int[] positions = {RoundedCorner.POSITION_TOP_LEFT, RoundedCorner.POSITION_TOP_RIGHT, RoundedCorner.POSITION_BOTTOM_RIGHT, RoundedCorner.POSITION_BOTTOM_LEFT};
    for (int position : positions) {
      // The radius is 10 plus the position constant, so each corner is distinct and a helper that
      // reads the wrong position fails.
      builder.setRoundedCorner(position, new RoundedCorner(position, 10 + position, 20, 20));
    }
    WindowInsets insets = builder.build();
    assertEquals(Insets.of(0, 0, 0, 48), insets.getInsets(WindowInsets.Type.navigationBars()));
    // The helpers are listed in the same order as positions, so index i must match positions[i].
    RoundedCorner[] corners = {
        FontAndInsetsHelpers.getTopLeftCorner(insets), FontAndInsetsHelpers.getTopRightCorner(insets),
        FontAndInsetsHelpers.getBottomRightCorner(insets), FontAndInsetsHelpers.getBottomLeftCorner(insets)};
    for (int i = 0; i < positions.length; i++) {
      assertEquals(positions[i], corners[i].getPosition());
      assertEquals(10 + positions[i], corners[i].getRadius());
    }
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void fontsBuildFallbacksAndShapeWithTheFirstFamily() throws Exception {
    ByteBuffer buffer;
    // The font is read from the test resources into a direct buffer for Font.Builder.
    try (InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
      byte[] bytes = in.readAllBytes();
      buffer = ByteBuffer.allocateDirect(bytes.length).put(bytes);
    }
    Font regular = new Font.Builder(buffer).build();
    // The builder is made from an existing font, so only the weight changes; 700 is bold.
    Font bold = FontAndInsetsHelpers.createFontBuilder(regular).setWeight(700).build();
    assertEquals(700, bold.getStyle().getWeight());
    FontFamily first = TypefaceImageHelper.newFontFamilyBuilder(bold).build();
    // The bold family comes first and the regular one is added as a fallback after it; "serif"
    // names the system fallback.
    Typeface.CustomFallbackBuilder builder = TypefaceImageHelper.newCustomFallbackBuilder(first);
    TypefaceImageHelper.addFallbackFamily(builder, TypefaceImageHelper.newFontFamilyBuilder(regular).build());
    TypefaceImageHelper.setSystemFallbackName(builder, "serif");
    Paint paint = new Paint();
    paint.setTypeface(builder.build());
    // Shaping the default run must pick the first family, so the bold font comes out rather than
    // the regular fallback.
    Font shaped = FontAndInsetsHelpers.getFirstFont(FontAndInsetsHelpers.shapeDefaultRun(paint));
    assertEquals(bold, shaped);
    assertNotEquals(regular, shaped);
  }

  @Test
  public void textAndInputViewsHoldTheirSettings() {
    TextView text = new TextView(context);
    // The variation string is stored exactly as given.
    TextViewHelpers.applyFontVariation(text, "'wght' 700");
    assertEquals("'wght' 700", text.getFontVariationSettings());
    // Presets switch the view to uniform auto-sizing with exactly those sizes.
    TextViewHelpers.applyAutoSizePresets(text, new int[] {10, 20, 30});
    assertEquals(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM, text.getAutoSizeTextType());
    assertArrayEquals(new int[] {10, 20, 30}, text.getAutoSizeTextAvailableSizes());
    // A min, max and step configuration replaces the presets: 12 to 40 in steps of 4.
    TextViewHelpers.applyAutoSizeConfig(text, 12, 40, 4);
    assertEquals(12, text.getAutoSizeMinTextSize());
    assertEquals(40, text.getAutoSizeMaxTextSize());
    assertEquals(4, text.getAutoSizeStepGranularity());
    // A minimum above the maximum is refused.
    assertThrows(IllegalArgumentException.class, () -> TextViewHelpers.applyAutoSizeConfig(text, 50, 10, 1));

    AssistStructure.ViewNodeBuilder structure = new AssistStructure.ViewNodeBuilder();
    TextViewHelpers.setAutofillTypeText(structure);
    assertEquals(View.AUTOFILL_TYPE_TEXT, structure.getViewNode().getAutofillType());
    FlutterView flutterView = new FlutterView(context);
    TextViewHelpers.markImportantForAutofill(flutterView);
    assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, flutterView.getImportantForAutofill());

    SearchView.SearchAutoComplete search = new SearchView.SearchAutoComplete(context);
    // A new search field starts with auto handwriting on, so the change below is visible.
    assertTrue(search.isAutoHandwritingEnabled());
    app.platform.PlatformBuilders.disableAutoHandwriting(search);
    assertFalse(search.isAutoHandwritingEnabled());
    TypefaceImageHelper.setInputMethodNeeded(search);
    assertEquals(android.widget.PopupWindow.INPUT_METHOD_NEEDED, search.getInputMethodMode());
  }

  @Test
  public void colourSpaceAndLanguageRanges() {
    // The named sRGB space is a shared instance, so the helper must return that same object.
    assertSame(ColorSpace.get(ColorSpace.Named.SRGB), TextViewHelpers.getSrgbColorSpace());
    // The range comes back lower-cased; "en_US", with an underscore, is not a valid range and
    // throws.
    assertEquals("en-us", TextViewHelpers.createLanguageRange("en-US").getRange());
    assertThrows(IllegalArgumentException.class, () -> TextViewHelpers.createLanguageRange("en_US"));
  }
}
