package unnamed;

// An AES-GCM key, bound by AesGcmKeyRegistry.
public final class AesGcmKeyValue {
}
