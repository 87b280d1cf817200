/*
 * Builds an intent for the system video capture action and launches it for a result from an
 * Activity, a platform Fragment or an AndroidX Fragment, each wrapped in a ResultDelegator and
 * given the same permission set.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import ly.img.android.IMGLY;
import ly.img.android.pesdk.ui.utils.PermissionRequest;

/**
 * Capture from intent
 */
public class ExternalVideoCaptureBuilder extends ImgLyIntent {
  /**
   * The camera check uses the app-wide context. Without a camera this throws
   * IllegalArgumentException, so the constructor fails before any launch.
   */
  private static Intent getVideoCaptureIntent() {
    if (IMGLY.getAppContext().getPackageManager().hasSystemFeature(
        PackageManager.FEATURE_CAMERA)) {
      return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }
    throw new IllegalArgumentException();
  }

  public ExternalVideoCaptureBuilder() {
    super(getVideoCaptureIntent());
  }

  /**
   * The three overloads differ only in which host they wrap.
   */
  public void startActivityForResult(Activity activity, int requestCode) {
    startActivityForResult(new ResultDelegator(activity), requestCode,
        PermissionRequest.NEEDED_PREVIEW_PERMISSIONS_AND_FINE_LOCATION);
  }

  public void startActivityForResult(Fragment fragment, int requestCode) {
    startActivityForResult(new ResultDelegator(fragment), requestCode,
        PermissionRequest.NEEDED_PREVIEW_PERMISSIONS_AND_FINE_LOCATION);
  }

  public void startActivityForResult(androidx.fragment.app.Fragment fragment, int requestCode) {
    startActivityForResult(new ResultDelegator(fragment), requestCode,
        PermissionRequest.NEEDED_PREVIEW_PERMISSIONS_AND_FINE_LOCATION);
  }
}
