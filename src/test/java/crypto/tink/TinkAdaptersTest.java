/*
 * Tests that plug TinkKeyCreator, TinkDispatcher and TinkPrimitiveFactory into Tink's own
 * registries and wrappers and check the keys, primitives and serializations that come out. Each
 * adapter picks its job from an integer kind given to its constructor, so every test pairs a kind
 * with the parameters or key class that kind handles. The configs are registered once before all
 * tests, so the global key creation and serialization registries used by newKey and legacy know
 * every key type.
 */
package crypto.tink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.daead.PredefinedDeterministicAeadParameters;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.LegacyProtoParameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.ChunkedMacComputation;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.MacConfig;
import com.google.crypto.tink.mac.MacWrapper;
import com.google.crypto.tink.mac.PredefinedMacParameters;

import crypto.tink.dispatch.TinkDispatcher;
import crypto.tink.keycreation.TinkKeyCreator;
import crypto.tink.primitivewrap.TinkPrimitiveFactory;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import org.junit.BeforeClass;
import org.junit.Test;

public class TinkAdaptersTest {
  /**
   * Insecure access lets serialization and parsing carry secret key bytes, which the legacy round
   * trips need.
   */
  private static final SecretKeyAccess ACCESS = InsecureSecretKeyAccess.get();
  /**
   * One fixed message is used for all encryption and MAC checks.
   */
  private static final byte[] MESSAGE = "vault entry".getBytes(StandardCharsets.UTF_8);

  @BeforeClass
  public static void registerConfigs() throws GeneralSecurityException {
    AeadConfig.register();
    MacConfig.register();
    DeterministicAeadConfig.register();
  }

  private static Key newKey(Parameters parameters) throws GeneralSecurityException {
    // Parameters with an id requirement get id 7; all others must get null.
    return MutableKeyCreationRegistry.globalInstance().createKey(parameters, parameters.hasIdRequirement() ? 7 : null);
  }

  private static LegacyProtoKey legacy(Key key) throws GeneralSecurityException {
    // Serializes the key to its proto form through the global registry and wraps that as a
    // LegacyProtoKey, so the same key material reaches primitives registered for the legacy class.
    return new LegacyProtoKey(MutableSerializationRegistry.globalInstance().serializeKey(key, ProtoKeySerialization.class, ACCESS), ACCESS);
  }

  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void keyCreatorKindsMakeKeysThroughARegistry() throws Exception {
    // A NO_PREFIX AES-GCM with 12-byte IV and 16-byte tag, used twice: as kind 6 and as the
    // envelope key's DEK parameters.
    AesGcmParameters gcmNoPrefix = AesGcmParameters.builder().setKeySizeBytes(16).setIvSizeBytes(12).setTagSizeBytes(16)
        .setVariant(AesGcmParameters.Variant.NO_PREFIX).build();
    // The array index is the creator kind: index 0 is AES-SIV, index 1 an HMAC wrapped as legacy
    // proto parameters, and so on up to index 12, XChaCha20-Poly1305.
    Parameters[] parameters = {
        PredefinedDeterministicAeadParameters.AES256_SIV,
        new LegacyProtoParameters(MutableSerializationRegistry.globalInstance().serializeParameters(
            PredefinedMacParameters.HMAC_SHA256_256BITTAG, ProtoParametersSerialization.class)),
        PredefinedMacParameters.AES_CMAC,
        PredefinedMacParameters.HMAC_SHA512_256BITTAG,
        PredefinedAeadParameters.AES128_CTR_HMAC_SHA256,
        PredefinedAeadParameters.AES256_EAX,
        gcmNoPrefix,
        AesGcmSivParameters.builder().setKeySizeBytes(32).setVariant(AesGcmSivParameters.Variant.TINK).build(),
        PredefinedAeadParameters.CHACHA20_POLY1305,
        LegacyKmsAeadParameters.create("fake-kms://vault"),
        LegacyKmsEnvelopeAeadParameters.builder().setKekUri("fake-kms://vault")
            .setDekParsingStrategy(LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_GCM)
            .setDekParametersForNewKeys(gcmNoPrefix).build(),
        PredefinedAeadParameters.XAES_256_GCM_192_BIT_NONCE,
        PredefinedAeadParameters.XCHACHA20_POLY1305};
    // A fresh registry rather than the global one, so only the creators added here are found.
    MutableKeyCreationRegistry registry = new MutableKeyCreationRegistry();
    for (int kind = 0; kind < parameters.length; kind++) {
      Parameters p = parameters[kind];
      // Each creator is registered for the exact parameters class at its index; raw types are used
      // because the class comes from getClass().
      registry.add(new TinkKeyCreator(kind), (Class) p.getClass());
      // Ids are 100 plus the kind, so each differs from newKey's 7.
      Integer id = p.hasIdRequirement() ? 100 + kind : null;
      Key key = registry.createKey(p, id);
      // The key class name must mirror the parameters class name: AesGcmParameters gives
      // AesGcmKey, and LegacyProtoParameters gives LegacyProtoKey.
      assertEquals(p.getClass().getSimpleName().replace("Parameters", "Key"), key.getClass().getSimpleName());
      // Compared as text, so the key's parameters need not be the same object.
      assertEquals(p.toString(), key.getParameters().toString());
      assertEquals(id, key.getIdRequirementOrNull());
      // Two keys differ, but for the KMS keys (kinds 9 and 10), which hold only the key URI.
      assertEquals(kind == 9 || kind == 10, key.equalsKey(registry.createKey(p, id)));
    }
    // AES256_SIV asks for a 64-byte key, since SIV uses two 32-byte halves.
    assertEquals(64, ((AesSivKey) registry.createKey(parameters[0], 1)).getKeyBytes().size());
    // A Tink-prefixed key needs an id, and a key with no prefix refuses one.
    assertThrows(GeneralSecurityException.class, () -> registry.createKey(PredefinedMacParameters.AES_CMAC, null));
    assertThrows(GeneralSecurityException.class, () -> registry.createKey(gcmNoPrefix, 5));
    // Kind 0 handles the SIV parameters, so CMAC parameters fail on a cast rather than with a Tink
    // error.
    assertThrows(ClassCastException.class, () -> new TinkKeyCreator(0).createKey(PredefinedMacParameters.AES_CMAC, 5));
  }

  @Test
  public void dispatcherPrimitivesEncryptDecryptAndVerify() throws Exception {
    // The registry maps each key class and primitive pair to a dispatcher kind: kinds 1 and 2 give
    // deterministic AEAD for the plain and the legacy key, 10 to 13 give Mac and ChunkedMac for
    // CMAC and HMAC, and 0 gives a Mac for a legacy key.
    PrimitiveRegistry registry = PrimitiveRegistry.builder()
        .registerPrimitiveConstructor(PrimitiveConstructor.create(new TinkDispatcher(1), AesSivKey.class, DeterministicAead.class))
        .registerPrimitiveConstructor(PrimitiveConstructor.create(new TinkDispatcher(2), LegacyProtoKey.class, DeterministicAead.class))
        .registerPrimitiveConstructor(PrimitiveConstructor.create(new TinkDispatcher(10), AesCmacKey.class, Mac.class))
        .registerPrimitiveConstructor(PrimitiveConstructor.create(new TinkDispatcher(11), AesCmacKey.class, ChunkedMac.class))
        .registerPrimitiveConstructor(PrimitiveConstructor.create(new TinkDispatcher(12), HmacKey.class, ChunkedMac.class))
        .registerPrimitiveConstructor(PrimitiveConstructor.create(new TinkDispatcher(13), HmacKey.class, Mac.class))
        .registerPrimitiveConstructor(PrimitiveConstructor.create(new TinkDispatcher(0), LegacyProtoKey.class, Mac.class))
        .build();
    Key siv = newKey(PredefinedDeterministicAeadParameters.AES256_SIV);
    byte[] ad = {1, 2};
    byte[] ciphertext = registry.getPrimitive(siv, DeterministicAead.class).encryptDeterministically(MESSAGE, ad);
    // Decrypting through the legacy key (kind 2) must recover what the plain key encrypted (kind
    // 1), so both paths must use the same key bytes and format.
    assertArrayEquals(MESSAGE, registry.getPrimitive(legacy(siv), DeterministicAead.class).decryptDeterministically(ciphertext, ad));

    for (Key key : new Key[] {newKey(PredefinedMacParameters.AES_CMAC), newKey(PredefinedMacParameters.HMAC_SHA256_128BITTAG)}) {
      Mac mac = registry.getPrimitive(key, Mac.class);
      byte[] tag = mac.computeMac(MESSAGE);
      // verifyMac throws on a mismatch and returns nothing on success, so reaching the next line
      // is the check.
      mac.verifyMac(tag, MESSAGE);
      assertThrows(GeneralSecurityException.class, () -> mac.verifyMac(tag, "changed".getBytes(StandardCharsets.UTF_8)));
      ChunkedMacComputation computation = registry.getPrimitive(key, ChunkedMac.class).createComputation();
      computation.update(ByteBuffer.wrap(MESSAGE));
      // A one-chunk streaming MAC must equal the one-shot tag byte for byte.
      assertArrayEquals(tag, computation.computeMac());
    }
    Key hmac = newKey(PredefinedMacParameters.HMAC_SHA256_128BITTAG);
    // A tag from the legacy-wrapped HMAC key (kind 0) must verify with the plain key (kind 13).
    registry.getPrimitive(hmac, Mac.class).verifyMac(registry.getPrimitive(legacy(hmac), Mac.class).computeMac(MESSAGE), MESSAGE);
  }

  @Test
  public void dispatcherGetsPredefinedParametersAndTheRegistry() {
    // Each kind is paired with expected[i]: run as a ThrowingSupplier, the dispatcher returns a
    // predefined parameters constant or the global serialization registry, and assertSame demands
    // that exact instance.
    int[] kinds = {3, 8, 15, 16, 17, 18, 0};
    Object[] expected = {PredefinedDeterministicAeadParameters.AES256_SIV, MutableSerializationRegistry.globalInstance(),
        PredefinedMacParameters.HMAC_SHA512_256BITTAG, PredefinedMacParameters.HMAC_SHA512_512BITTAG,
        PredefinedMacParameters.HMAC_SHA256_256BITTAG, PredefinedMacParameters.AES_CMAC, PredefinedMacParameters.HMAC_SHA256_128BITTAG};
    for (int i = 0; i < kinds.length; i++) {
      assertSame(expected[i], TinkBugException.exceptionIsBug((TinkBugException.ThrowingSupplier<?>) new TinkDispatcher(kinds[i])));
    }
  }

  @Test
  public void dispatcherSerializationRoundTrips() throws Exception {
    // Each row: serializing kind, parsing kind, key; then the same for the key's parameters.
    int[][] keyKinds = {{6, 7}, {22, 23}, {0, 0}};
    // Kind 0 serves both directions for the HMAC key and its parameters.
    int[][] parameterKinds = {{4, 5}, {20, 21}, {0, 0}};
    Key[] keys = {newKey(PredefinedDeterministicAeadParameters.AES256_SIV), newKey(PredefinedMacParameters.AES_CMAC),
        newKey(PredefinedMacParameters.HMAC_SHA512_512BITTAG)};
    for (int i = 0; i < keys.length; i++) {
      // The parsed key must equal the original, which needs the secret bytes, hence ACCESS on both
      // sides.
      Key parsed = new TinkDispatcher(keyKinds[i][1]).parseKey(new TinkDispatcher(keyKinds[i][0]).serializeKey(keys[i], ACCESS), ACCESS);
      assertTrue(parsed.equalsKey(keys[i]));
      Parameters p = keys[i].getParameters();
      // Parameters are compared with equals, since they hold no secret.
      assertEquals(p, new TinkDispatcher(parameterKinds[i][1]).parseParameters(new TinkDispatcher(parameterKinds[i][0]).serializeParameters(p)));
    }
    Key siv = keys[0];
    // Kind 9 serializes a LegacyProtoKey, and kind 7, the SIV parser, must read the result back as
    // the original SIV key.
    assertTrue(new TinkDispatcher(7).parseKey(new TinkDispatcher(9).serializeKey(legacy(siv), ACCESS), ACCESS).equalsKey(siv));
    // Kind 6 serializes only SIV keys, so a CMAC key fails on a cast.
    assertThrows(ClassCastException.class, () -> new TinkDispatcher(6).serializeKey(keys[1], ACCESS));
  }

  @Test
  public void primitiveFactoryFeedsTinksMacWrapper() throws Exception {
    KeysetHandle handle = KeysetHandle.newBuilder()
        .addEntry(KeysetHandle.generateEntryFromParameters(PredefinedMacParameters.HMAC_SHA256_128BITTAG).withRandomId().makePrimary())
        .addEntry(KeysetHandle.generateEntryFromParameters(PredefinedMacParameters.HMAC_SHA512_256BITTAG).withRandomId())
        .build();
    PrimitiveRegistry registry = PrimitiveRegistry.builder()
        .registerPrimitiveConstructor(PrimitiveConstructor.create(new TinkDispatcher(13), HmacKey.class, Mac.class)).build();
    // The MacWrapper constructor is not accessible here, so reflection builds an instance to test
    // the factory with.
    Constructor<MacWrapper> constructor = MacWrapper.class.getDeclaredConstructor();
    constructor.setAccessible(true);
    PrimitiveWrapper<Mac, Mac> wrapper = constructor.newInstance();
    // The wrapper asks the factory for each entry's primitive, and the factory takes them from the
    // registry, which holds only the HMAC Mac constructor (kind 13).
    Mac wrapped = wrapper.wrap(handle, new TinkPrimitiveFactory(registry, wrapper));
    wrapped.verifyMac(wrapped.computeMac(MESSAGE), MESSAGE);
    Mac primary = registry.getPrimitive(handle.getAt(0).getKey(), Mac.class);
    // The wrapped Mac computes with the primary, entry 0, so its tag must equal the primary's own
    // tag.
    assertArrayEquals(primary.computeMac(MESSAGE), wrapped.computeMac(MESSAGE));
    // A tag from the non-primary entry must still verify through the wrapped Mac.
    wrapped.verifyMac(registry.getPrimitive(handle.getAt(1).getKey(), Mac.class).computeMac(MESSAGE), MESSAGE);
  }
}
