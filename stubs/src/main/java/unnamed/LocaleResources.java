// Stand-in for the Flutter embedding's LocalizationPlugin.
package unnamed;

import android.content.Context;

import java.util.Locale;

public final class LocaleResources {
  public final Context context;

  public LocaleResources(Context context) {
    this.context = context;
  }

  // Flutter sends tags such as "en_US".
  public static Locale localeFromTag(String tag) {
    return Locale.forLanguageTag(tag.replace('_', '-'));
  }
}
