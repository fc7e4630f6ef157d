// Stand-in for the Flutter embedding's PlatformPlugin: applies system UI settings to the activity.
package unnamed;

import android.app.Activity;

public final class PlatformController {
  public final Activity activity;
  public boolean edgeToEdgeEnabled;
  public int systemUiFlags;
  public SystemChromeStyle currentStyle;

  public PlatformController(Activity activity) {
    this.activity = activity;
  }

  public void applySystemUiFlags() {
    activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
  }

  public void applyStyle(SystemChromeStyle style) {
    // Only the status bar color is set; PlatformPlugin also styles the navigation bar.
    activity.getWindow().setStatusBarColor(style.statusBarColor);
    currentStyle = style;
  }
}
