/*
 * The concrete SettingsList type for the video editor, Serializable through its parent.
 */
package ly.img.android.pesdk;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class VideoEditorSettingsList extends SettingsList {
  public VideoEditorSettingsList(boolean withDefaults) {
  }
}
