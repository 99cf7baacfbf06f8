/*
 * Robolectric tests for DeferredCallback, CallbackTask, ResultTask and KeyEventTask, Runnables
 * that each pick their action from an integer kind. Every test builds targets that record what
 * reaches them, posts the tasks to the main Looper through runPosted, and then asserts on the
 * recorded state. The RecordingResult and receiver fields are created again for each test
 * instance, so calls from one test do not show in another.
 */
package app.platform;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.platform.compat.DeferredCallback;
import android.view.KeyEvent;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import app.RecordingResult;
import app.text.KeyEventTask;

import com.flet.serious_python_android.AndroidPlugin;
import com.mr.flutter.plugin.filepicker.MethodResultWrapper;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;
import io.flutter.plugin.platform.PlatformViewsController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The Runnables run as the host runs them: posted to the main Looper.
@RunWith(RobolectricTestRunner.class)
public class PostedTasksTest {
  /**
   * Bound to the main Looper, so posted tasks run when runPosted idles that Looper.
   */
  private final Handler handler = new Handler(getMainLooper());
  private final RecordingResult result = new RecordingResult();
  private final RecordingResult wrapped = new RecordingResult();
  private final ConnectivityBroadcastReceiver receiver = new ConnectivityBroadcastReceiver();
  /**
   * Collects the layouts passed to the Consumer targets, in arrival order.
   */
  private final List<WindowLayoutInfo> layouts = new ArrayList<>();

  /**
   * All tasks are posted before a single idle, so they run one after another on the main thread,
   * in argument order.
   */
  private void runPosted(Runnable... tasks) {
    for (Runnable task : tasks) {
      handler.post(task);
    }
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void deferredCallbackKindsEachReachTheirOwnAction() {
    // The receiver sends its current network types as an event, so they are set before the
    // callback runs.
    receiver.networkTypes = List.of("wifi");
    ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    ComponentDialog dialog = new ComponentDialog(activity);
    // The dialog is shown so that its kind has something to dismiss.
    dialog.show();
    Activity other = Robolectric.buildActivity(Activity.class).setup().get();
    ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
    PlatformViewsController views = new PlatformViewsController();
    views.platformViews.add("view");
    Fragment fragment = new Fragment();
    FragmentManager manager = new FragmentManager();
    boolean[] pendingRan = {false};
    // A pending action that the manager's kind must run.
    manager.pendingActions.add(() -> pendingRan[0] = true);
    Consumer<WindowLayoutInfo> consumer = layouts::add;
    // Each target's index is its kind: kind 0 answers result, kind 1 the wrapper, kind 2 the
    // receiver, and so on up to kind 12.
    Object[] targets = {result, new MethodResultWrapper(wrapped), receiver, activity, dialog,
        new FullyDrawnReporter(other), owner, other, views, fragment, manager, consumer, consumer};
    for (int kind = 0; kind < targets.length; kind++) {
      // One post and idle per kind, so each action finishes before the next target is reached.
      runPosted(new DeferredCallback(targets[kind], kind));
    }
    // Kinds 0 and 1 answer notImplemented, either directly or through the file picker's wrapper.
    assertEquals(List.of("notImplemented"), result.calls);
    assertEquals(List.of("notImplemented"), wrapped.calls);
    assertEquals(List.of(List.of("wifi")), receiver.sentEvents);
    assertTrue(activity.isFinishing());
    assertFalse(dialog.isShowing());
    // Kind 5 reports fully drawn on the activity the reporter was made for, not on the
    // ComponentActivity.
    assertTrue(shadowOf(other).getReportFullyDrawn());
    assertTrue(owner.stopped);
    // The same activity is destroyed by kind 7, after kind 5 has already reported on it.
    assertTrue(other.isDestroyed());
    assertTrue(views.platformViews.isEmpty());
    assertFalse(fragment.enterTransitionPostponed);
    assertTrue(pendingRan[0]);
    // Kind 11 and kind 12, above the listed range, both treat the target as a Consumer.
    assertEquals(2, layouts.size());
    // The consumer receives a layout with no display features.
    assertTrue(layouts.get(0).displayFeatures.isEmpty());
    // Kind 1 casts its target to the wrapper, so a plain object fails when the task runs.
    assertThrows(ClassCastException.class, () -> new DeferredCallback(new Object(), 1).run());
  }

  @Test
  public void callbackTaskKindsEachHandOnTheirArgument() {
    Typeface[] retrieved = {null};
    // Records the typeface that the kind 2 task delivers.
    ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
      @Override
      public void onFontRetrieved(Typeface typeface) {
        retrieved[0] = typeface;
      }
    };
    DefaultSpecialEffectsController controller = new DefaultSpecialEffectsController();
    SpecialEffectsController.Operation operation = new SpecialEffectsController.Operation();
    // The operation waits in awaitingContainerChanges; kind 3 must complete it and remove it from
    // that list.
    controller.awaitingContainerChanges.add(operation);
    ProfileInstallerInitializer initializer = new ProfileInstallerInitializer();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    WindowLayoutInfo info = new WindowLayoutInfo(List.of("fold"));
    // Each task pairs a target with an argument, and the kind decides which call joins them; kind
    // 8 lies past the listed kinds and gives the same success answer as kind 7.
    runPosted(
        new CallbackTask(new MethodResultWrapper(wrapped), "picked.txt", 0),
        new CallbackTask(receiver, List.of("mobile"), 1),
        new CallbackTask(fontCallback, Typeface.MONOSPACE, 2),
        new CallbackTask(controller, operation, 3),
        new CallbackTask("VaultFragment", new Violation("reused"), 4),
        new CallbackTask(initializer, activity, 5),
        new CallbackTask(new SidecarWindowBackend.WindowLayoutChangeCallbackWrapper(layouts::add), info, 6),
        new CallbackTask(result, "done", 7),
        new CallbackTask(result, "above", 8));
    assertEquals(List.of("success picked.txt"), wrapped.calls);
    assertEquals(List.of(List.of("mobile")), receiver.sentEvents);
    assertSame(Typeface.MONOSPACE, retrieved[0]);
    assertTrue(operation.complete);
    assertTrue(controller.awaitingContainerChanges.isEmpty());
    // Kind 4 logs the violation under the FragmentStrictMode tag, with the fragment name from its
    // first argument in the message.
    assertTrue(ShadowLog.getLogsForTag("FragmentStrictMode").get(0).msg.contains("VaultFragment"));
    // Kind 5 installs for the activity's Application, not for the activity itself.
    assertSame(activity.getApplication(), initializer.installedFor);
    assertEquals(List.of(info), layouts);
    assertEquals(List.of("success done", "success above"), result.calls);
    // Kind 0 casts its first argument to the wrapper before using it.
    assertThrows(ClassCastException.class, () -> new CallbackTask("not a wrapper", null, 0).run());
  }

  @Test
  public void resultTasksAnswerThroughWrapperOrPlugin() {
    AndroidPlugin plugin = new AndroidPlugin();
    runPosted(
        new ResultTask(new MethodResultWrapper(wrapped), "PICK_FAILED", "no file", "details"),
        new ResultTask(plugin, () -> 42, result, "run"),
        new ResultTask(plugin, () -> {
          throw new IOException("boom");
        }, result, "run"));
    assertEquals(List.of("error PICK_FAILED no file details"), wrapped.calls);
    assertEquals(List.of("success 42", "error run boom null"), result.calls);
  }

  @Test
  public void keyEventTaskKindsSendDownThenUp() {
    KeyEmbedderResponder responder = new KeyEmbedderResponder();
    // The pair's two longs print in decimal: 0x70004 is 458756 and 0x61 is 97.
    KeyboardMap.KeyPair pair = new KeyboardMap.KeyPair(0x70004L, 0x61L);
    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
    // Kind 0 sends a down event and kind 1 an up event, each with its own timestamp; both carry
    // the same KeyEvent, whose key code 29 is KEYCODE_A.
    runPosted(new KeyEventTask(responder, pair, 5L, event, 0), new KeyEventTask(responder, pair, 6L, event, 1));
    assertEquals(List.of("down 458756/97 at 5 code 29", "up 458756/97 at 6 code 29"), responder.sent);
  }
}
