package crypto.tink.keycreation;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.internal.LegacyProtoParameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacParameters;

import java.security.GeneralSecurityException;

// Creates a key through Tink's global key creation registry, for the parameters class chosen by kind.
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
    // before any key is made. idRequirement is passed on unchanged, null included, so the manager of
    // each parameters class applies its own rule on whether an id is needed.
    switch (kind) {

      case 0 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((AesSivParameters) parameters, idRequirement);
      }

      case 1 -> {
        // Legacy proto parameters have no typed manager; the registry's legacy creator makes their key.
        return MutableKeyCreationRegistry.globalInstance().createKey((LegacyProtoParameters) parameters, idRequirement);
      }

      case 2 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((AesCmacParameters) parameters, idRequirement);
      }

      case 3 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((HmacParameters) parameters, idRequirement);
      }

      case 4 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((AesCtrHmacAeadParameters) parameters, idRequirement);
      }

      case 5 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((AesEaxParameters) parameters, idRequirement);
      }

      case 6 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((AesGcmParameters) parameters, idRequirement);
      }

      case 7 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((AesGcmSivParameters) parameters, idRequirement);
      }

      case 8 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((ChaCha20Poly1305Parameters) parameters, idRequirement);
      }

      case 9 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((LegacyKmsAeadParameters) parameters, idRequirement);
      }

      case 10 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((LegacyKmsEnvelopeAeadParameters) parameters, idRequirement);
      }

      case 11 -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((XAesGcmParameters) parameters, idRequirement);
      }

      default -> {
        return MutableKeyCreationRegistry.globalInstance().createKey((XChaCha20Poly1305Parameters) parameters, idRequirement);
      }

    }
  }

}
