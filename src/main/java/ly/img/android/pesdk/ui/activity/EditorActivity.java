/*
 * Ends every editor session with a CANCELED result that carries the subclass's product and the
 * settings list from the launch intent. It picks the activity result or an explicit broadcast,
 * depending on whether the launch intent names a receiver.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.EditorSDKResult;

/**
 * A plain stand-in for the editing screen: the video editor and its renderer are not rebuilt
 * here. It opens with the settings list from its intent and, when the user leaves it, hands back
 * an {@link EditorSDKResult} as its activity result, or broadcasts it to the receiver class named
 * by {@link ImgLyIntent#startActivityForBroadcast}.
 */
public abstract class EditorActivity extends Activity {
  protected abstract IMGLYProduct getProduct();

  @Override
  public void finish() {
    Intent result = new EditorSDKResult.Builder(EditorSDKResult.Status.CANCELED)
        .setProduct(getProduct())
        .setSettingsList(new EditorSDKResult(getIntent()).getSettingsList())
        .getResult().getIntent();
    // Only ImgLyIntent.startActivityForBroadcast puts this extra, so a start for a result leaves
    // it null.
    String broadcastName = getIntent().getStringExtra(ImgLyIntent.BROADCAST_NAME);
    if (broadcastName == null) {
      setResult(RESULT_CANCELED, result);
    } else {
      sendBroadcast(result.setClassName(this, broadcastName));
    }
    // The result is set or sent before super.finish, so it is in place when the activity closes.
    super.finish();
  }
}
