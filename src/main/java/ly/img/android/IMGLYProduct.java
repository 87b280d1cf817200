/*
 * Names the product an editor result carries; VESDK is the only value.
 */
package ly.img.android;

public enum IMGLYProduct {
  VESDK
}
