package unnamed;

// A task that gives a value; run by TaskRunnable on the executor.
public interface cr {
  Object a();
}
