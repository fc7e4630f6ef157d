package unnamed;

// AES-GCM key parameters, bound by AesGcmKeyRegistry.
public final class AesGcmSettings {
}
