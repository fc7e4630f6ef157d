package unnamed;

import java.util.HashMap;

// The active fragments by id.
public final class FragmentStore {
  public final HashMap<String, Object> active = new HashMap<>();

  public Object findById(String id) {
    return active.get(id);
  }
}
