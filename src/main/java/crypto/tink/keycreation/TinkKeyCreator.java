package crypto.tink.keycreation;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.XAesGcmKeyManager;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.internal.LegacyProtoParameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;
import com.google.crypto.tink.mac.AesCmacKeyManager;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;

import java.security.GeneralSecurityException;

// Creates a key with the key manager chosen by kind.
public final class TinkKeyCreator implements  KeyCreator {
  /**
   * Selects the key manager in createKey. Kinds 0 to 11 are listed, and 12 or any other value
   * creates an XChaCha20Poly1305 key.
   */
  public final int kind;

  public TinkKeyCreator(int kind) {
    this.kind = kind;
  }
  
  @Override
  final public Key createKey(Parameters parameters, Integer idRequirement) throws GeneralSecurityException {
    // The parameters must be the class cast in the chosen branch, or ClassCastException is thrown
    // before any key is made. idRequirement is passed on unchanged, null included, so each manager
    // applies its own rule on whether an id is needed.
    switch (kind) {

      case 0 -> {
        return AesSivKeyManager.newKey((AesSivParameters) parameters, idRequirement);
      }

      case 1 -> {
        // Legacy proto parameters have no typed manager, so they go through the registry instead.
        return MutableKeyCreationRegistry.a((LegacyProtoParameters) parameters, idRequirement);
      }

      case 2 -> {
        return AesCmacKeyManager.a((AesCmacParameters) parameters, idRequirement);
      }

      case 3 -> {
        return HmacKeyManager.createNewHmacKey((HmacParameters) parameters, idRequirement);
      }

      case 4 -> {
        return AesCtrHmacAeadKeyManager.createAesCtrHmacAeadKey((AesCtrHmacAeadParameters) parameters, idRequirement);
      }

      case 5 -> {
        return AesEaxKeyManager.a((AesEaxParameters) parameters, idRequirement);
      }

      case 6 -> {
        return AesGcmKeyManager.a((AesGcmParameters) parameters, idRequirement);
      }

      case 7 -> {
        return AesGcmSivKeyManager.a((AesGcmSivParameters) parameters, idRequirement);
      }

      case 8 -> {
        return ChaCha20Poly1305KeyManager.createChaChaKey((ChaCha20Poly1305Parameters) parameters, idRequirement);
      }

      case 9 -> {
        return KmsAeadKeyManager.b((LegacyKmsAeadParameters) parameters, idRequirement);
      }

      case 10 -> {
        return KmsEnvelopeAeadKeyManager.a((LegacyKmsEnvelopeAeadParameters) parameters, idRequirement);
      }

      case 11 -> {
        return XAesGcmKeyManager.a((XAesGcmParameters) parameters, idRequirement);
      }

      default -> {
        return XChaCha20Poly1305KeyManager.createXChaChaKey((XChaCha20Poly1305Parameters) parameters, idRequirement);
      }

    }
  }

}
