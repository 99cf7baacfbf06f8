/*
 * Builds accessibility collection descriptors for a collection laid out as a single row or a
 * single column, and forwards single calls to biometric prompt, keystore key-spec, view and
 * window-insets builders. Every method is static and keeps no state.
 */
package android.platform.compat;

import android.graphics.Insets;
import android.hardware.biometrics.BiometricPrompt;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class CollectionInfoHelper {

  public static AccessibilityNodeInfo.CollectionInfo newCollectionInfoRows(int rowCount) {
    // The arguments are rows, columns and hierarchical, so a list of 5 becomes a flat 5 by 1 grid.
    return new AccessibilityNodeInfo.CollectionInfo(rowCount, 1, false);
  }

  public static AccessibilityNodeInfo.CollectionInfo newCollectionInfoColumns(int colCount) {
    return new AccessibilityNodeInfo.CollectionInfo(1, colCount, false);
  }

  public static AccessibilityNodeInfo.CollectionItemInfo newCollectionItemInfoRow(int rowIndex, boolean heading) {
    // Places the item at rowIndex in column 0, spanning one row and one column. The column variant
    // mirrors this with row 0.
    return new AccessibilityNodeInfo.CollectionItemInfo(rowIndex, 1, 0, 1, heading);
  }

  public static AccessibilityNodeInfo.CollectionItemInfo newCollectionItemInfoColumn(int colIndex, boolean heading) {
    return new AccessibilityNodeInfo.CollectionItemInfo(0, 1, colIndex, 1, heading);
  }

  public static void setAllowedAuthenticators(BiometricPrompt.Builder builder, int authenticators) {
    builder.setAllowedAuthenticators(authenticators);
  }

  public static void setUserAuthenticationType(KeyGenParameterSpec.Builder builder, int type) {
    // A timeout of 0 seconds makes the key need authentication for each use, unlike the validity
    // variant below.
    builder.setUserAuthenticationParameters(0, type);
  }

  public static void setUserAuthenticationValidity(KeyGenParameterSpec.Builder builder, int timeoutForSeconds, int type) {
    builder.setUserAuthenticationParameters(timeoutForSeconds, type);
  }

  public static void clearWindowInsetsAnimationCallback(View view) {
    view.setWindowInsetsAnimationCallback(null);
  }

  public static void setWindowInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
    builder.setInsets(typeMask, insets);
  }
}
