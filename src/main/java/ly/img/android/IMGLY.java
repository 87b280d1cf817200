/*
 * Holds one static Context; only the application-level context is stored, and getAppContext
 * returns null before setAppContext runs.
 */
package ly.img.android;

import android.content.Context;

public class IMGLY {
  private static Context appContext;

  /** Called once by the app at start. */
  public static void setAppContext(Context context) {
    appContext = context.getApplicationContext();
  }

  public static Context getAppContext() {
    return appContext;
  }
}
