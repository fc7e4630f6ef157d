/*
 * Immutable holder of one ProtoSchema, fixed at construction.
 */
package unnamed;

public final class ProtoRegistry {
  public final ProtoSchema schema;

  public ProtoRegistry(ProtoSchema schema) {
    this.schema = schema;
  }
}
