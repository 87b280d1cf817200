/*
 * Gives ImgLyIntent one way to start activities, request permissions and get a Context, whichever
 * host it was made with. Starting or requesting through a fragment sends the result or permission
 * callback to that fragment rather than to its activity.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

/**
 * Starts intents and asks for permissions through an Activity, a platform Fragment or an
 * AndroidX Fragment, whichever it holds.
 */
public class ResultDelegator {
  /**
   * Exactly one of these is set, by the constructor used; each method tests activity first, then
   * the platform fragment, and otherwise uses the AndroidX one.
   */
  private Activity activity;
  private Fragment fragment;
  private androidx.fragment.app.Fragment supportFragment;

  public ResultDelegator(Activity activity) {
    this.activity = activity;
  }

  public ResultDelegator(Fragment fragment) {
    this.fragment = fragment;
  }

  public ResultDelegator(androidx.fragment.app.Fragment fragment) {
    this.supportFragment = fragment;
  }

  public Context getContext() {
    if (activity != null) {
      return activity;
    }
    // A platform fragment yields its host activity, while requireContext throws
    // IllegalStateException if the AndroidX fragment is not attached.
    return fragment != null ? fragment.getActivity() : supportFragment.requireContext();
  }

  public void startActivityForResult(Intent intent, int requestCode) {
    if (activity != null) {
      activity.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      supportFragment.startActivityForResult(intent, requestCode);
    }
  }

  public void startActivity(Intent intent) {
    if (activity != null) {
      activity.startActivity(intent);
    } else if (fragment != null) {
      fragment.startActivity(intent);
    } else {
      supportFragment.startActivity(intent);
    }
  }

  public void requestPermissions(String[] permissions, int requestCode) {
    if (activity != null) {
      activity.requestPermissions(permissions, requestCode);
    } else if (fragment != null) {
      fragment.requestPermissions(permissions, requestCode);
    } else {
      supportFragment.requestPermissions(permissions, requestCode);
    }
  }
}
