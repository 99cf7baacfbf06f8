/*
 * Robolectric tests that drive the compat wrappers in CollectionInfoHelper and PlatformApiCompat
 * against real platform builders and read the results back through the public getters. Each test
 * builds a platform object through a wrapper and then asserts on the built object, so a wrapper
 * that passes the wrong argument or skips a call shows up as a wrong getter value. The click test
 * also idles the main Looper, because dialog callbacks triggered by the click can be posted there.
 */
package android.platform.compat;

import static android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.concurrent.Executors;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {
  /**
   * The application context supplied by the Robolectric runner, which the prompt and dialog
   * builders need.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void collectionInfoHoldsRowsColumnsAndItems() {
    AccessibilityNodeInfo.CollectionInfo rows = CollectionInfoHelper.newCollectionInfoRows(4);
    AccessibilityNodeInfo.CollectionInfo columns = CollectionInfoHelper.newCollectionInfoColumns(3);
    assertEquals(4, rows.getRowCount());
    // A rows-only collection still reports one column, so 4 rows give a 4 by 1 collection; the
    // columns case is the mirror image, 1 by 3.
    assertEquals(1, rows.getColumnCount());
    assertEquals(1, columns.getRowCount());
    assertEquals(3, columns.getColumnCount());
    AccessibilityNodeInfo.CollectionItemInfo row = CollectionInfoHelper.newCollectionItemInfoRow(2, true);
    AccessibilityNodeInfo.CollectionItemInfo column = CollectionInfoHelper.newCollectionItemInfoColumn(1, false);
    assertEquals(2, row.getRowIndex());
    // A row item always sits in column 0 and a column item in row 0; only the index passed in
    // varies.
    assertEquals(0, row.getColumnIndex());
    assertTrue(row.isHeading());
    assertEquals(0, column.getRowIndex());
    assertEquals(1, column.getColumnIndex());
    // The product checks both spans at once: a plain 1 by 1 item gives 1.
    assertEquals(1, column.getRowSpan() * column.getColumnSpan());
    assertFalse(column.isHeading());
  }

  @Test
  public void biometricPromptHoldsAuthenticatorsAndNegativeButton() throws Exception {
    BiometricPrompt.Builder builder = PlatformApiCompat.newBiometricPromptBuilder(context).setTitle("Unlock");
    // The authenticators are set before any negative button, and the prompt is built twice from
    // the same builder, so the later button call must replace the earlier text.
    CollectionInfoHelper.setAllowedAuthenticators(builder, BIOMETRIC_STRONG);
    DialogClickListener listener = new DialogClickListener(new CancellationSignal(), 0);
    PlatformApiCompat.setPromptNegativeButton(builder, "Cancel", Executors.newSingleThreadExecutor(), listener);
    // build() can be called more than once; this first build must show the first button text.
    assertEquals("Cancel", builder.build().getNegativeButtonText());
    // The compat variant is called on the same builder and replaces "Cancel" with "Back", so both
    // paths must set the negative button.
    PlatformApiCompat.setPromptNegativeButtonCompat(builder, "Back", Executors.newSingleThreadExecutor(), listener);
    BiometricPrompt prompt = builder.build();
    assertEquals(BIOMETRIC_STRONG, prompt.getAllowedAuthenticators());
    assertEquals("Back", prompt.getNegativeButtonText());
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    // The CryptoObject must hold the very Cipher passed in, not a copy, hence assertSame.
    assertSame(cipher, PlatformApiCompat.newCryptoObject(cipher).getCipher());
  }

  @Test
  public void negativeButtonClickCancelsTheSignalByKind() {
    // Kinds 0 and 1 select the two behaviours of DialogClickListener; each pass gets a fresh
    // signal and a fresh flag.
    for (int kind : new int[] {0, 1}) {
      CancellationSignal signal = new CancellationSignal();
      // A one-element array, so that the lambda can write to it.
      boolean[] dialogCanceled = {false};
      AlertDialog dialog = new AlertDialog.Builder(context)
          .setNegativeButton("No", new DialogClickListener(signal, kind))
          .setOnCancelListener(d -> dialogCanceled[0] = true)
          .show();
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      // Idling runs whatever the click posted to the main Looper, such as the cancel callback;
      // without it the later checks could run first.
      shadowOf(getMainLooper()).idle();
      // Both kinds cancel the signal; they differ only in whether the dialog's cancel listener
      // fires.
      assertTrue(signal.isCanceled());
      // Kind 0 reaches FlutterSecureStorage.b, which dismisses; any other kind reaches a, which cancels.
      assertEquals(kind != 0, dialogCanceled[0]);
      assertFalse(dialog.isShowing());
    }
  }

  @Test
  public void keySpecHoldsAuthenticationUnlockAndStrongBox() {
    // The first build checks the authentication type on its own, before any validity is set.
    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("alias", KeyProperties.PURPOSE_ENCRYPT);
    CollectionInfoHelper.setUserAuthenticationType(builder, KeyProperties.AUTH_BIOMETRIC_STRONG);
    KeyGenParameterSpec spec = builder.build();
    assertEquals(KeyProperties.AUTH_BIOMETRIC_STRONG, spec.getUserAuthenticationType());
    // Setting only the type leaves the validity at 0 seconds.
    assertEquals(0, spec.getUserAuthenticationValidityDurationSeconds());
    // A second call on the same builder replaces both the type and the validity: 30 seconds with
    // device credential.
    CollectionInfoHelper.setUserAuthenticationValidity(builder, 30, KeyProperties.AUTH_DEVICE_CREDENTIAL);
    // The chaining form returns the builder itself, so the caller can keep chaining calls.
    assertSame(builder, PlatformApiCompat.setUnlockedDeviceRequiredChain(builder));
    PlatformApiCompat.setStrongBoxBacked(builder);
    spec = builder.build();
    assertEquals(KeyProperties.AUTH_DEVICE_CREDENTIAL, spec.getUserAuthenticationType());
    assertEquals(30, spec.getUserAuthenticationValidityDurationSeconds());
    assertTrue(spec.isUnlockedDeviceRequired());
    assertTrue(spec.isStrongBoxBacked());
    // A separate builder checks the non-chaining setUnlockedDeviceRequired by itself, with no
    // other settings.
    KeyGenParameterSpec.Builder other = new KeyGenParameterSpec.Builder("other", KeyProperties.PURPOSE_SIGN);
    PlatformApiCompat.setUnlockedDeviceRequired(other);
    assertTrue(other.build().isUnlockedDeviceRequired());
  }
}
