package unnamed;

// The extension registry MessageSchema.mergeFromBytes takes; no extensions are used.
public final class ExtensionRegistryLite {}
