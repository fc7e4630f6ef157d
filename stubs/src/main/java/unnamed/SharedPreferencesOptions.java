// Stand-in for the shared_preferences plugin's options; the code only checks its presence.
package unnamed;

public final class SharedPreferencesOptions {}
