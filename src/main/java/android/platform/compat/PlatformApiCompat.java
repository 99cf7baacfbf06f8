/*
 * Static one-call helpers that create or configure platform objects for biometric prompts,
 * keystore key specs, task descriptions and image decoding. Nothing is kept between calls.
 */
package android.platform.compat;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.ImageDecoder;
import android.hardware.biometrics.BiometricPrompt;
import android.security.keystore.KeyGenParameterSpec;

import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;

public abstract class PlatformApiCompat {

  public static void noOp() {}

  public static ActivityManager.TaskDescription newTaskDescription(String label, int color) {
    // With no icon resource id, the task description carries only a label and a colour.
    return new ActivityManager.TaskDescription(label, Resources.ID_NULL, color);
  }

  public static BiometricPrompt.Builder newBiometricPromptBuilder(Context context) {
    return new BiometricPrompt.Builder(context);
  }

  public static BiometricPrompt.CryptoObject newCryptoObject(Cipher cipher) {
    return new BiometricPrompt.CryptoObject(cipher);
  }

  /**
   * Returns the builder so further setters can be chained. The void form in the next method makes
   * the same change.
   */
  public static KeyGenParameterSpec.Builder setUnlockedDeviceRequiredChain(KeyGenParameterSpec.Builder builder) {
    return builder.setUnlockedDeviceRequired(true);
  }

  public static void setUnlockedDeviceRequired(KeyGenParameterSpec.Builder builder) {
    builder.setUnlockedDeviceRequired(true);
  }

  public static void setStrongBoxBacked(KeyGenParameterSpec.Builder builder) {
    // Asks for the key to live in StrongBox secure hardware. Key generation then fails on a device
    // that has none.
    builder.setIsStrongBoxBacked(true);
  }

  public static void setPromptNegativeButton(
      BiometricPrompt.Builder builder,
      String text,
      ExecutorService executor,
      DialogClickListener onClickListener) {
    builder.setNegativeButton(text, executor, onClickListener);
  }

  public static void setImageDecoderAllocator(ImageDecoder imageDecoder) {
    // Software allocation gives a bitmap in ordinary memory instead of a hardware bitmap, so its
    // pixels can be read and changed.
    imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void setPromptNegativeButtonCompat(
      BiometricPrompt.Builder builder,
      String text,
      ExecutorService executor,
      DialogClickListener onClickListener) {
    builder.setNegativeButton(text, executor, onClickListener);
  }
}
