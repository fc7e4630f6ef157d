package unnamed;

// Builder of RequestProto.
public final class z31 {
  public final RequestProto instance;

  public z31(RequestProto defaultInstance) {
    instance = (RequestProto) defaultInstance.j(4);
  }
}
