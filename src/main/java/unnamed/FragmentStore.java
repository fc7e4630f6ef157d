/*
 * Looks fragments up by id; an unknown id yields null, as HashMap.get does.
 */
package unnamed;

import android.app.Fragment;

import java.util.HashMap;

// The active fragments by id.
public final class FragmentStore {
  public final HashMap<String, Fragment> active = new HashMap<>();

  public Fragment findById(String id) {
    return active.get(id);
  }
}
