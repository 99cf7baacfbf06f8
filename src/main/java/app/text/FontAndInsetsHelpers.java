package app.text;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.WindowInsets;

/**
 * Leaf wrappers around Android APIs: font building, glyph-run shaping,
 * rounded-corner queries and surface transactions. Each wraps exactly one
 * platform call with no branching and no custom behaviour.
 */
public abstract class FontAndInsetsHelpers {

  /**
   * Creates a {@link Font.Builder} initialised from the given font.
   * @param font The font to copy.
   * @return The builder.
   */
  public static Font.Builder createFontBuilder(Font font) {
    return new Font.Builder(font);
  }

  /**
   * Returns the font of the first glyph in {@code positionedGlyphs}.
   *
   * @param positionedGlyphs The shaped glyphs.
   * @return The font of the first glyph.
   */
  public static Font getFirstFont(PositionedGlyphs positionedGlyphs)
  {
    // Index 0 assumes the run produced at least one glyph. For a run with no glyphs, getFont
    // throws.
    return positionedGlyphs.getFont(0);
  }

  /**
   * Shapes a single-space run with the given paint via {@code TextRunShaper.shapeTextRun}.
   *
   * @param paint Your Paint.
   * @return The positioned glyphs of the shaped run.
   */
  public static PositionedGlyphs shapeDefaultRun(Paint paint)
  {
    // Shapes the single space at index 0 and uses the same one character as context. The run is
    // left-to-right (isRtl false) with its origin at 0,0, so the result reflects the font the
    // paint picks for that space.
    return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
  }

  public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
    // Returns null when there is no rounded corner at this position. Each getter below behaves the
    // same way.
    return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
  }
  public static RoundedCorner getTopRightCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
  }
  public static RoundedCorner getBottomRightCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
  }
  public static RoundedCorner getBottomLeftCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
  }

  /** Apply the transaction on next draw on the given surface control. */
  public static void applyTransactionOnDraw(
      AttachedSurfaceControl surfaceControl,
      SurfaceControl.Transaction txn) {
    // The transaction is applied together with the next frame drawn on this surface, not right
    // away.
    surfaceControl.applyTransactionOnDraw(txn);
  }
}
