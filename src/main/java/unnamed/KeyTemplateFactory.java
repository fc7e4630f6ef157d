/*
 * Three steps from format bytes to a new key message: parse, validate and create; parsing fails
 * with ProtoIoException, the others with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

// Makes new keys from key formats.
public interface KeyTemplateFactory {
  ProtoMessage parseKeyFormat(ByteSequence format) throws ProtoIoException;

  void validateKeyFormat(ProtoMessage format) throws GeneralSecurityException;

  ProtoMessage createKey(ProtoMessage format) throws GeneralSecurityException;
}
