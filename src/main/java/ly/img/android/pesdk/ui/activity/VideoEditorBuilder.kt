package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.app.Fragment
import android.content.Intent

import ly.img.android.pesdk.VideoEditorSettingsList
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

/**
 * A convenient builder to start a VideoEditorActivity
 */
open class VideoEditorBuilder : ImgLyIntent {

  /**
   * Also the fallback for VideoEditorActivityResultContract when it is built without its own
   * activity class.
   */
  companion object {
    /**
     * The default activity class used for editing.
     */
    @JvmField
    val activityClass: Class<out Activity> = VideoEditorActivity::class.java
  }

  /**
   * You can also create an VideoEditorBuilder from a Intent.
   *
   * @param intent
   * The intent to wrap.
   */
  constructor(intent: Intent) : super(intent)

  /**
   * A convenient builder to start a VideoEditorActivity
   *
   * @param activity
   * A activity to which the VideoEditor Activity should start and via which the result should
   * be returned
   *
   * @param activityClazz ADVANCED
   * You can specify your own subclass of VideoEditorActivity
   */
  @JvmOverloads
  constructor(activity: Activity, activityClazz: Class<out Activity> = activityClass) : super(activity, activityClazz)

  /**
   * Broadcasts the result instead of passing them as result-data of the activity
   *
   * @param context
   * A activity to which the VideoEditor Activity
   *
   * @param broadcastName
   * a [String] with the full class name. e.g.
   * `"my.super.ProcessorReceiver"`
   */
  @Deprecated("Use WorkManger with DocumentRenderWorker instead.")
  open fun startActivityForBroadcast(context: Activity, broadcastName: String) {
    // ResultDelegator wraps the Activity so platform and AndroidX fragments reach the same
    // broadcast path; broadcastName is forwarded unchanged.
    startActivityForBroadcast(ResultDelegator(context), broadcastName)
  }

  /**
   * Broadcasts the result instead of passing them as result-data of the fragment
   *
   * @param context
   * A Fragment method to which the VideoEditor Activity
   *
   * @param broadcastName
   * a [String] with the full class name. e.g.
   * `"my.super.ProcessorReceiver"`
   */
  @Deprecated("Use WorkManger with DocumentRenderWorker instead.")
  open fun startActivityForBroadcast(context: Fragment, broadcastName: String) {
    // Same delegation as the Activity overload, for a platform Fragment.
    startActivityForBroadcast(ResultDelegator(context), broadcastName)
  }

  /**
   * Broadcasts the result instead of passing them as result-data of the fragment
   *
   * @param context
   * A Fragment method to which the VideoEditor Activity
   *
   * @param broadcastName
   * a [String] with the full class name. e.g.
   * `"my.super.ProcessorReceiver"`
   */
  @Deprecated("Use WorkManger with DocumentRenderWorker instead.")
  open fun startActivityForBroadcast(context: androidx.fragment.app.Fragment, broadcastName: String) {
    // AndroidX fragments need their own overload because they do not share a type with platform
    // fragments.
    startActivityForBroadcast(ResultDelegator(context), broadcastName)
  }

  /**
   * starts the activity and wait for the result
   *
   * @param context
   * A activity to which the VideoEditor Activity should start and via which the result should
   * be returned
   *
   * @param requestCode
   * the request code passed to
   * [startActivityForResult][Activity.startActivityForResult]
   */
  open fun startActivityForResult(context: Activity, requestCode: Int) {
    // requestCode is passed on through the delegator, so onActivityResult of this Activity must
    // match it.
    startActivityForResult(ResultDelegator(context), requestCode)
  }

  /**
   * starts the activity and wait for the result
   *
   * @param context
   * A Fragment method to which the VideoEditor Activity should start and via which the result should
   * be returned
   *
   * @param requestCode
   * the request code of the started activity
   */
  open fun startActivityForResult(context: Fragment, requestCode: Int) {
    // Same path for a platform Fragment; its own onActivityResult receives the result.
    startActivityForResult(ResultDelegator(context), requestCode)
  }

  /**
   * starts the activity and wait for the result
   *
   * @param context
   * A Fragment method to which the VideoEditor Activity should start and via which the result should
   * be returned
   *
   * @param requestCode
   * the request code of the started activity
   */
  open fun startActivityForResult(context: androidx.fragment.app.Fragment, requestCode: Int) {
    startActivityForResult(ResultDelegator(context), requestCode)
  }

  /**
   * Overridden only to return VideoEditorBuilder, so chained calls keep the builder type.
   */
  override fun setSettingsList(settingsList: SettingsList): VideoEditorBuilder {
    super.setSettingsList(settingsList)
    return this
  }

  /**
   * Sets a predefined [ly.img.android.pesdk.backend.model.state.manager.SettingsList] for this editor to the
   * instance of this builder.
   *
   * @param settingsList The settings which should be applied.
   * @return This Builder.
   */
  open fun setSettingsList(settingsList: VideoEditorSettingsList): VideoEditorBuilder {
    // This overload narrows only the accepted type and the return type.
    super.setSettingsList(settingsList)
    return this
  }
}
