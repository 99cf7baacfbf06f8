/*
 * Robolectric tests for the helpers in TypefaceImageHelper, PlatformBuilders, PlatformApiCompat
 * and FontAndInsetsHelpers that build or read image readers, image decoders, surfaces, fences,
 * intents, bundles and task descriptions. Each test builds the platform object through a helper
 * and reads it back through public getters, through reflection on a private field, or through a
 * dynamic proxy that captures the argument it was handed.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.platform.compat.PlatformApiCompat;
import android.platform.compat.TypefaceImageHelper;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

import app.text.FontAndInsetsHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformBuildersTest {

  @Test
  public void imageReadersHoldFormatMaxImagesAndUsage() throws Exception {
    ImageReader privateReader = TypefaceImageHelper.newPrivateImageReader(64, 32);
    assertEquals(ImageFormat.PRIVATE, privateReader.getImageFormat());
    // The private reader allows 7 images with usage 256 (0x100); the RGBA reader allows 3 with
    // usage 768 (0x300).
    assertEquals(7, privateReader.getMaxImages());
    assertEquals(256L, privateReader.getUsage());
    ImageReader rgbaReader = TypefaceImageHelper.newRgbaImageReader(64, 32);
    assertEquals(PixelFormat.RGBA_8888, rgbaReader.getImageFormat());
    assertEquals(3, rgbaReader.getMaxImages());
    assertEquals(768L, rgbaReader.getUsage());
    ImageReader.Builder builder = PlatformBuilders.createImageReaderBuilder(16, 8);
    // The three setters are applied to one builder, and the built reader must match the private
    // reader above in format, image count and usage, with its width taken from
    // createImageReaderBuilder.
    PlatformBuilders.limitMaxImages(builder);
    PlatformBuilders.configureImageFormat(builder);
    PlatformBuilders.setUsageFlags(builder);
    ImageReader built = builder.build();
    assertEquals(16, built.getWidth());
    assertEquals(ImageFormat.PRIVATE, built.getImageFormat());
    assertEquals(7, built.getMaxImages());
    assertEquals(0x100L, built.getUsage());

    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // A 4 by 4 PNG gives the decoder a real image to work on; the header listener is where the
    // decoder can be reached, so the allocator is both set and read inside it.
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    // Starts at -1, which matches no allocator constant, so the check fails if the listener never
    // ran.
    int[] allocator = {-1};
    ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())), (decoder, info, source) -> {
      PlatformApiCompat.setImageDecoderAllocator(decoder);
      allocator[0] = decoder.getAllocator();
    });
    assertEquals(ImageDecoder.ALLOCATOR_SOFTWARE, allocator[0]);
  }

  /**
   * The timeout ends the test if the fence wait never returns.
   */
  @Test(timeout = 10000)
  public void surfaceIsShownTransactionHandedOnAndFenceAwaited() {
    SurfaceControl.Builder builder = new SurfaceControl.Builder();
    // A new SurfaceControl builder starts with the HIDDEN bit set in its private mFlags; the mask
    // isolates that bit.
    assertEquals(SurfaceControl.HIDDEN, (int) ReflectionHelpers.getField(builder, "mFlags") & SurfaceControl.HIDDEN);
    PlatformBuilders.showSurface(builder);
    assertEquals(0, (int) ReflectionHelpers.getField(builder, "mFlags") & SurfaceControl.HIDDEN);

    Object[] applied = {null};
    AttachedSurfaceControl surface = (AttachedSurfaceControl) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {AttachedSurfaceControl.class}, (proxy, method, args) -> {
          applied[0] = args[0];
          return true;
        });
    SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
    FontAndInsetsHelpers.applyTransactionOnDraw(surface, transaction);
    // The helper must hand on the very transaction it was given.
    assertSame(transaction, applied[0]);

    // Waiting on an empty fence must return; the test timeout catches a hang.
    PlatformBuilders.awaitFence(SyncFence.createEmpty());
  }

  @Test
  public void intentsBundlesAndTasksAreReadBack() {
    ComponentName chosen = new ComponentName("app.vault", "app.vault.ShareTarget");
    assertEquals(chosen, PlatformBuilders.getChosenComponent(new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chosen)));
    // An intent without the extra gives null, not an exception.
    assertNull(PlatformBuilders.getChosenComponent(new Intent()));
    ArrayList<Uri> items = new ArrayList<>();
    items.add(Uri.parse("content://vault/1"));
    items.add(Uri.parse("content://vault/2"));
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("selectedItems", items);
    // Items are read from the "selectedItems" key; a Bundle without that key gives null.
    assertEquals(items, PlatformBuilders.getSelectedItems(bundle));
    assertNull(PlatformBuilders.getSelectedItems(new Bundle()));
    // The flags object is created with the value 0.
    assertEquals(0L, PlatformBuilders.createResolveInfoFlags().getValue());
    ActivityManager.TaskDescription task = PlatformApiCompat.newTaskDescription("Vault", 0xFF336699);
    assertEquals("Vault", task.getLabel());
    // The label and the full ARGB colour, alpha included, come back unchanged.
    assertEquals(0xFF336699, task.getPrimaryColor());
  }
}
