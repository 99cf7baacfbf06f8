/*
 * Routes calls from several Tink callback interfaces to fixed Tink functions, with one integer
 * kind, set at construction, choosing the target in every method. Each method has its own listed
 * kinds and sends all others to its default branch. An object made for one method therefore still
 * answers the others, either with the default's result or with a ClassCastException when the
 * argument does not fit the cast. Serialization and parsing go through the process-wide
 * MutableSerializationRegistry, so they depend on what was registered there before the call.
 */
package crypto.tink.dispatch;

import androidx.core.view.OnReceiveContentViewBehavior;

import com.getkeepsafe.relinker.ReLinker;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.internal.AesGcmSiv;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.PredefinedDeterministicAeadParameters;
import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.mac.internal.LegacyFullMac;
import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

// Dispatches to one of several Tink functions, chosen by kind.
public final class TinkDispatcher implements AesGcmSiv.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, ReLinker.Logger, OnReceiveContentViewBehavior {
  /**
   * The listed kinds are 1, 2 and 10 to 13 for constructPrimitive; 3, 8 and 15 to 18 for get; 7
   * and 23 for parseKey; 5 and 21 for parseParameters; 6, 9 and 22 for serializeKey; and 4 and 20
   * for serializeParameters.
   */
  public final int kind;

  public TinkDispatcher(int kind) {
    this.kind = kind;
  }
  
  /**
   * Builds the primitive for one key. For example, kind 10 with an AES-CMAC key gives a PrfMac,
   * and kind 11 gives the chunked form of the same key. Kinds not listed treat the key as a
   * LegacyProtoKey.
   */
  @Override
  public Object constructPrimitive(Key key) throws GeneralSecurityException {
    switch (kind) {

      case 1 -> {
        return AesSiv.create((AesSivKey) key);
      }

      case 2 -> {
        return LegacyFullDeterministicAead.create((LegacyProtoKey) key);
      }

      case 10 -> {
        return PrfMac.create((AesCmacKey) key);
      }

      case 11 -> {
        return ChunkedAesCmacImpl.create((AesCmacKey) key);
      }

      case 12 -> {
        return new ChunkedHmacImpl((HmacKey) key);
      }

      case 13 -> {
        return PrfMac.create((HmacKey) key);
      }

      default -> {
        return LegacyFullMac.create((LegacyProtoKey) key);
      }

    }
  }
  
  @Override
  public Object get() throws GeneralSecurityException {
    // Kinds 3, 8 and 15 to 18 are listed here. Every other kind returns
    // PredefinedMacParameters.HMAC_SHA256_128BITTAG, so a kind meant for another method still
    // returns a value instead of throwing.
    switch (kind) {

      case 3 -> {
        return PredefinedDeterministicAeadParameters.AES256_SIV;
      }

      case 8 -> {
        // Unlike the other branches, this returns the serialization registry itself, not a
        // parameters constant.
        return MutableSerializationRegistry.globalInstance();
      }

      case 15 -> {
        return PredefinedMacParameters.HMAC_SHA512_256BITTAG;
      }

      case 16 -> {
        return PredefinedMacParameters.HMAC_SHA512_512BITTAG;
      }

      case 17 -> {
        return PredefinedMacParameters.HMAC_SHA256_256BITTAG;
      }

      case 18 -> {
        return PredefinedMacParameters.AES_CMAC;
      }

      default -> {
        return PredefinedMacParameters.HMAC_SHA256_128BITTAG;
      }

    }
  }
  
  /**
   * Parses a proto key serialization with the global registry and casts the result: kind 7 to
   * AesSivKey, 23 to AesCmacKey and others to HmacKey. A serialization of another type fails the
   * ProtoKeySerialization cast, and a parsed key of another class fails the result cast.
   */
  @Override
  public Key parseKey(Serialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
    switch (kind) {

      case 7 -> {
        return (AesSivKey) MutableSerializationRegistry.globalInstance().parseKey((ProtoKeySerialization) serialization, access);
      }

      case 23 -> {
        return (AesCmacKey) MutableSerializationRegistry.globalInstance().parseKey((ProtoKeySerialization) serialization, access);
      }

      default -> {
        return (HmacKey) MutableSerializationRegistry.globalInstance().parseKey((ProtoKeySerialization) serialization, access);
      }

    }
  }
  
  /**
   * Follows the same pattern for parameters: kind 5 expects AES-SIV, 21 expects AES-CMAC and any
   * other kind expects HMAC parameters.
   */
  @Override
  public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
    switch (kind) {

      case 5 -> {
        return (AesSivParameters) MutableSerializationRegistry.globalInstance().parseParameters((ProtoParametersSerialization) serialization);
      }

      case 21 -> {
        return (AesCmacParameters) MutableSerializationRegistry.globalInstance().parseParameters((ProtoParametersSerialization) serialization);
      }

      default -> {
        return (HmacParameters) MutableSerializationRegistry.globalInstance().parseParameters((ProtoParametersSerialization) serialization);
      }

    }
  }
  
  /**
   * Turns a key into a proto key serialization through the global registry, passing access on for
   * keys with secret material. The key must be the class cast in its branch.
   */
  @Override  
  public Serialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
    switch (kind) {

      case 6 -> {
        return MutableSerializationRegistry.globalInstance().serializeKey((AesSivKey) key, ProtoKeySerialization.class, access);
      }

      // A legacy proto key already holds its own serialization, so this branch skips the registry
      // and only passes the access token on.
      case 9 -> {
        return ((LegacyProtoKey) key).getSerialization(access);
      }

      case 22 -> {
        return MutableSerializationRegistry.globalInstance().serializeKey((AesCmacKey) key, ProtoKeySerialization.class, access);
      }

      default -> {
        return MutableSerializationRegistry.globalInstance().serializeKey((HmacKey) key, ProtoKeySerialization.class, access);
      }

    }
  }
  
  /**
   * Turns parameters into a proto parameters serialization. For example, kind 20 needs
   * AesCmacParameters, while kind 4 needs AesSivParameters.
   */
  @Override  
  public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
    switch (kind) {

      case 4 -> {
        return MutableSerializationRegistry.globalInstance().serializeParameters((AesSivParameters) parameters, ProtoParametersSerialization.class);
      }

      case 20 -> {
        return MutableSerializationRegistry.globalInstance().serializeParameters((AesCmacParameters) parameters, ProtoParametersSerialization.class);
      }

      default -> {
        return MutableSerializationRegistry.globalInstance().serializeParameters((HmacParameters) parameters, ProtoParametersSerialization.class);
      }

    }

  }

}
