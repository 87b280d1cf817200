/*
 * Drives VideoEditorBuilder and VideoEditorActivityResultContract end to end under Robolectric. A
 * builder or the contract launches the editor, and the test takes the started intent from the
 * host's shadow. It then runs VideoEditorActivity on that intent, makes it finish and checks what
 * came back. The tests cover an activity result, a broadcast, starts from platform and AndroidX
 * fragments, and the contract's parsing of a null intent.
 */
package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.app.Fragment
import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.VideoEditorSettingsList
import ly.img.android.pesdk.backend.model.EditorSDKResult
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoEditorBuilderTest {
  /**
   * One shared instance; the checks use assertSame, so the very object put into the launch intent
   * must come back in the result.
   */
  private val settings = VideoEditorSettingsList(true)
  private val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

  /**
   * Takes the next activity the host started for a result and fails unless it targets
   * VideoEditorActivity; a start must have been recorded, or reading the intent of the null entry
   * throws.
   */
  private fun nextEditor(host: Activity) = shadowOf(host).nextStartedActivityForResult.also {
    assertEquals(VideoEditorActivity::class.java.name, it.intent.component!!.className)
  }

  /** The editor's result intent once the user leaves it. */
  private fun leaveEditor(started: Intent) = shadowOf(
    Robolectric.buildActivity(VideoEditorActivity::class.java, started).setup().get().apply { finish() }
  ).resultIntent

  @Test
  fun editorReturnsItsResultToTheCaller() {
    VideoEditorBuilder(caller).setSettingsList(settings).startActivityForResult(caller, 7)
    val started = nextEditor(caller)
    assertEquals(7, started.requestCode)
    val result = EditorSDKResult(leaveEditor(started.intent))
    assertEquals(EditorSDKResult.Status.CANCELED, result.status)
    assertEquals(IMGLYProduct.VESDK, result.product)
    assertSame(settings, result.settingsList)
  }

  @Test
  fun editorBroadcastsItsResultToTheNamedReceiver() {
    VideoEditorBuilder(caller).setSettingsList(settings).startActivityForBroadcast(caller, "my.pkg.MyReceiver")
    val started = nextEditor(caller)
    // A plain startActivity is recorded with request code -1, which shows the broadcast path did
    // not start for a result.
    assertEquals(-1, started.requestCode)
    // No activity result is set on this path, so the result intent is null and the outcome must
    // arrive as exactly one broadcast.
    assertNull(leaveEditor(started.intent))
    val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single()
    // The receiver class is resolved in the caller's package, which is also the editor's package
    // in this test app.
    assertEquals(ComponentName(caller, "my.pkg.MyReceiver"), sent.component)
    assertSame(settings, EditorSDKResult(sent).settingsList)
  }

  @Test
  fun fragmentsOfBothKindsStartTheEditor() {
    val fragment = Fragment()
    // A platform fragment must be attached before it can start an activity; the start then goes
    // through caller and is recorded on its shadow.
    caller.fragmentManager.beginTransaction().add(fragment, "editor").commitNow()
    VideoEditorBuilder(caller).startActivityForResult(fragment, 7)
    assertEquals(7, nextEditor(caller).requestCode)

    // An AndroidX fragment needs a FragmentActivity host, and only the target of the start is
    // checked here.
    val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val supportFragment = androidx.fragment.app.Fragment()
    host.supportFragmentManager.beginTransaction().add(supportFragment, "editor").commitNow()
    VideoEditorBuilder(host).startActivityForResult(supportFragment, 7)
    nextEditor(host)
  }

  @Test
  fun contractLaunchesTheEditorAndReadsItsResult() {
    // Created but not started, because registerForActivityResult must be called before the
    // activity reaches STARTED.
    val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    var received: EditorSDKResult? = null
    val launcher = controller.get().registerForActivityResult(VideoEditorActivityResultContract()) { received = it }
    controller.start().resume()
    launcher.launch(settings)
    val started = nextEditor(controller.get())
    // Feeds the editor's own result intent back as the answer to the started request, which the
    // contract parses and hands to the callback.
    shadowOf(controller.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, leaveEditor(started.intent))
    assertEquals(IMGLYProduct.VESDK, received!!.product)
    assertSame(settings, received!!.settingsList)
  }

  @Test
  fun contractReadsAMissingIntentAsCanceledBySystem() {
    // With no intent at all, the contract is expected to report CANCELED_BY_SYSTEM and still fill
    // in the product and a VideoEditorSettingsList.
    val result = VideoEditorActivityResultContract().parseResult(Activity.RESULT_CANCELED, null)
    assertEquals(EditorSDKResult.Status.CANCELED_BY_SYSTEM, result.status)
    assertEquals(IMGLYProduct.VESDK, result.product)
    assertTrue(result.settingsList is VideoEditorSettingsList)
  }
}
