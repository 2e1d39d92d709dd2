// Stand-in for androidx.viewbinding.ViewBinding (not served here): the interface the generated
// binding classes implement; getRoot() is the top view of the inflated layout.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
