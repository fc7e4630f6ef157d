package unnamed;

// Message info: the default instance, its field table and the objects the table refers to.
public final class y21 {
  public final p11 defaultInstance;
  public final String info;
  public final Object[] objects;

  public y21(p11 defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }
}
