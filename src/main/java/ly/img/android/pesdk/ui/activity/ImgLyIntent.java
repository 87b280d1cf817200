/*
 * Builds the launch intent for an activity and starts it through a ResultDelegator in one of three
 * ways: for a result, for a result after a permission check, or as a plain start that asks
 * EditorActivity to broadcast its result instead. Every setter and start writes into the one
 * wrapped intent, so reusing an ImgLyIntent carries earlier extras into later starts.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

/**
 * Wraps the intent that starts an activity and starts it through a {@link ResultDelegator}.
 */
public class ImgLyIntent {
  public static final String BROADCAST_NAME = "ImgLyIntent.BROADCAST_NAME";

  private final Intent intent;

  public ImgLyIntent(Intent intent) {
    this.intent = intent;
  }

  public ImgLyIntent(Activity activity, Class<? extends Activity> activityClass) {
    this(new Intent(activity, activityClass));
  }

  /**
   * Uses the key EditorSDKResult reads, so EditorActivity.finish can hand this same list back.
   */
  public ImgLyIntent setSettingsList(SettingsList settingsList) {
    intent.putExtra(EditorSDKResult.SETTINGS_LIST, settingsList);
    return this;
  }

  public void startActivityForResult(ResultDelegator delegator, int requestCode) {
    delegator.startActivityForResult(intent, requestCode);
  }

  /**
   * Starts once every permission is granted; else asks for the missing ones with the same code.
   */
  public void startActivityForResult(ResultDelegator delegator, int requestCode, String[] permissions) {
    List<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (delegator.getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    // With CAMERA and ACCESS_FINE_LOCATION asked and only CAMERA granted, missing holds just fine
    // location and nothing starts; the caller must start again after a grant. An empty array
    // starts at once.
    if (missing.isEmpty()) {
      startActivityForResult(delegator, requestCode);
    } else {
      delegator.requestPermissions(missing.toArray(new String[0]), requestCode);
    }
  }

  public void startActivityForBroadcast(ResultDelegator delegator, String broadcastName) {
    intent.putExtra(BROADCAST_NAME, broadcastName);
    delegator.startActivity(intent);
  }
}
