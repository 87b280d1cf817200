/*
 * Editor activity whose final override reports VESDK as its product.
 */
package ly.img.android.pesdk.ui.activity;

import ly.img.android.IMGLYProduct;

public class VideoEditorActivity extends EditorActivity {
    @Override
    protected final IMGLYProduct getProduct() {
        return IMGLYProduct.VESDK;
    }
}
