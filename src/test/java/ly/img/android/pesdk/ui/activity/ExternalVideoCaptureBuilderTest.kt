/*
 * Checks ExternalVideoCaptureBuilder under Robolectric. With both permissions granted, it must
 * launch MediaStore.ACTION_VIDEO_CAPTURE for a result with the given code. With one permission
 * missing, it must ask only for that one under the same code and launch no capture. On a device
 * without a camera, its constructor must throw IllegalArgumentException. Setup runs before each
 * test and hands in the application context and a camera feature.
 */
package ly.img.android.pesdk.ui.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.MediaStore
import ly.img.android.IMGLY
import ly.img.android.pesdk.ui.utils.PermissionRequest
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExternalVideoCaptureBuilderTest {
  private val app = RuntimeEnvironment.getApplication()
  private val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

  @Before
  fun handInTheAppContextOnADeviceWithACamera() {
    IMGLY.setAppContext(app)
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
  }

  @Test
  fun startsTheCaptureOnceThePermissionsAreGranted() {
    shadowOf(app).grantPermissions(*PermissionRequest.NEEDED_PREVIEW_PERMISSIONS_AND_FINE_LOCATION)
    ExternalVideoCaptureBuilder().startActivityForResult(caller, 3)
    val started = shadowOf(caller).nextStartedActivityForResult
    assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started.intent.action)
    assertEquals(3, started.requestCode)
  }

  @Test
  fun asksForAMissingPermissionAndStartsNothing() {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    ExternalVideoCaptureBuilder().startActivityForResult(caller, 3)
    val asked = shadowOf(caller).lastRequestedPermission
    assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions)
    assertEquals(3, asked.requestCode)
    // The permission request itself shows up as a started activity with the request-permissions
    // action, so the null that follows proves no capture was started.
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(caller).nextStartedActivity.action)
    assertNull(shadowOf(caller).nextStartedActivity)
  }

  @Test(expected = IllegalArgumentException::class)
  fun refusesOnADeviceWithoutACamera() {
    // Overrides the camera flag set in setup; constructing alone is expected to throw.
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, false)
    ExternalVideoCaptureBuilder()
  }
}
