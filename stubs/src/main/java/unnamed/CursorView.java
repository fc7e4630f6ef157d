// Stand-in for the Flutter embedding's MouseCursorViewDelegate.
package unnamed;

import android.view.PointerIcon;

public interface CursorView {
  void setPointerIcon(PointerIcon icon);
}
