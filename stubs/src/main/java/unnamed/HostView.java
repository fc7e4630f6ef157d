// Stand-in for the Flutter embedding's FlutterView, the view that shows the mouse cursor.
package unnamed;

import android.content.Context;
import android.view.View;

public class HostView extends View implements CursorView {
  public HostView(Context context) {
    super(context);
  }
}
