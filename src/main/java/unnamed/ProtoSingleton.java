package unnamed;

/**
 * Provides singleton access to a {@link ProtoRegistry} instance.
 */
public final class ProtoSingleton {
  /**
   * Created eagerly when the class loads, with its own new ProtoSchema.
   */
  public static final ProtoSingleton instance = new ProtoSingleton();

  public final ProtoRegistry registry;

  public ProtoSingleton() {
    ProtoSchema schema = new ProtoSchema();
    this.registry = new ProtoRegistry(schema);
  }

}
