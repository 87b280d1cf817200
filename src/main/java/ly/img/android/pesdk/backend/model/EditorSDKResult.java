/*
 * Reads and writes an editor result as extras of one Intent. The Builder fills a fresh intent with
 * a status and, optionally, a product and a settings list under the three key constants. The
 * getters read the values back by the same keys. All three values are Serializable, so the intent
 * can carry them to another activity or in a broadcast.
 */
package ly.img.android.pesdk.backend.model;

import android.content.Intent;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

/** The editor's result, held in its result intent. */
public class EditorSDKResult {
  public static final String STATUS = "EditorSDKResult.STATUS";
  public static final String PRODUCT = "EditorSDKResult.PRODUCT";
  public static final String SETTINGS_LIST = "EditorSDKResult.SETTINGS_LIST";

  public enum Status {
    CANCELED,
    CANCELED_BY_SYSTEM
  }

  private final Intent intent;

  public EditorSDKResult(Intent intent) {
    this.intent = intent;
  }

  public Intent getIntent() {
    return intent;
  }

  /**
   * Each getter returns null when its extra was never put.
   */
  public Status getStatus() {
    return (Status) intent.getSerializableExtra(STATUS);
  }

  public IMGLYProduct getProduct() {
    return (IMGLYProduct) intent.getSerializableExtra(PRODUCT);
  }

  public SettingsList getSettingsList() {
    return (SettingsList) intent.getSerializableExtra(SETTINGS_LIST);
  }

  public static class Builder {
    private final Intent intent = new Intent();

    public Builder(Status status) {
      intent.putExtra(STATUS, status);
    }

    public Builder setProduct(IMGLYProduct product) {
      intent.putExtra(PRODUCT, product);
      return this;
    }

    public Builder setSettingsList(SettingsList settingsList) {
      intent.putExtra(SETTINGS_LIST, settingsList);
      return this;
    }

    /**
     * Wraps the builder's own intent, not a copy, so a later setter call also changes results
     * already returned.
     */
    public EditorSDKResult getResult() {
      return new EditorSDKResult(intent);
    }
  }
}
