// Stand-in for Flutter's SystemChromeStyle.
package unnamed;

public final class SystemChromeStyle {
  /**
   * Only a non-null status bar colour is kept, while Flutter's SystemChromeStyle also has nullable
   * navigation bar and icon brightness settings.
   */
  public final int statusBarColor;

  public SystemChromeStyle(int statusBarColor) {
    this.statusBarColor = statusBarColor;
  }
}
