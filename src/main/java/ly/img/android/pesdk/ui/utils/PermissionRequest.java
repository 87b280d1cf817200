/*
 * Holds one shared array of the camera and fine-location permissions.
 */
package ly.img.android.pesdk.ui.utils;

import android.Manifest;

public class PermissionRequest {
  public static final String[] NEEDED_PREVIEW_PERMISSIONS_AND_FINE_LOCATION = {
      Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
}
