/*
 * Lets the video editor be launched via the AndroidX Activity Result API: the SettingsList input
 * is stored on the intent through VideoEditorBuilder, and the returned intent is read back as an
 * EditorSDKResult.
 */
package ly.img.android.pesdk.ui.activity

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.VideoEditorSettingsList
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

/**
 * @see [VideoEditorBuilder]
 */
class VideoEditorActivityResultContract @JvmOverloads constructor(
  val activityClass: Class<out EditorActivity>? = null,
) : ActivityResultContract<SettingsList, EditorSDKResult>() {

  override fun createIntent(context: Context, input: SettingsList): Intent {
    // A null activityClass falls back to the builder's default editor activity.
    val intent = Intent(context, activityClass ?: VideoEditorBuilder.activityClass)
    VideoEditorBuilder(intent).setSettingsList(input)
    return intent
  }

  override fun parseResult(resultCode: Int, intent: Intent?): EditorSDKResult {
    // resultCode is not consulted; a missing intent yields a CANCELED_BY_SYSTEM result carrying
    // new video settings instead of null.
    return intent?.let { EditorSDKResult(it) }
      ?: EditorSDKResult.Builder(EditorSDKResult.Status.CANCELED_BY_SYSTEM).apply {
        setProduct(IMGLYProduct.VESDK)
        setSettingsList(VideoEditorSettingsList(false))
      }.result
  }
}
