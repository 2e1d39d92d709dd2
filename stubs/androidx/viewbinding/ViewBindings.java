// Stand-in for androidx.viewbinding.ViewBindings (not served here): view lookup used by the
// binding classes' bind(View) methods.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {

  private ViewBindings() {}

  /**
   * Searches the subtrees of rootView's direct children (not rootView itself) for the view with
   * this id; null when rootView is not a ViewGroup or no child subtree has it.
   */
  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0, count = group.getChildCount(); i < count; i++) {
      T view = group.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
