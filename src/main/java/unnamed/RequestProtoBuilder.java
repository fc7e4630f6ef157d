/*
 * Edits a fresh instance from dynamicMethod(4), not the default instance itself.
 */
package unnamed;

// Builder of RequestProto.
public final class RequestProtoBuilder {
  public final RequestProto instance;

  public RequestProtoBuilder(RequestProto defaultInstance) {
    instance = (RequestProto) defaultInstance.dynamicMethod(4);
  }
}
