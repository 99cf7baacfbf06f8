/*
 * Runs two steps in order: it builds a Tink key through a fresh MutableKeyCreationRegistry, not
 * the global one, and prints the key's size and ID requirement; then it pushes one preference
 * message through SharedPreferencesMessageHandler and prints the reply.
 */
package example;

import app.prefs.SharedPreferencesMessageHandler;

import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;

import crypto.tink.keycreation.TinkKeyCreator;

import io.flutter.plugins.sharedpreferences.SharedPreferencesApi;

import java.util.List;

// The README's example: it does the host's part for two adapters and prints what they computed.
public final class ReadmeExample {

  public static void main(String[] args) throws Exception {
    AeadConfig.register();
    MutableKeyCreationRegistry registry = new MutableKeyCreationRegistry();
    registry.add(new TinkKeyCreator(6), AesGcmParameters.class);
    // The cast throws ClassCastException unless the registered creator returns an AesGcmKey.
    AesGcmKey key = (AesGcmKey) registry.createKey(PredefinedAeadParameters.AES256_GCM, 42);
    System.out.println("AES-GCM key of " + key.getKeyBytes().size() + " bytes, id " + key.getIdRequirementOrNull());

    // Each call returns text that names the handler and echoes the message.
    SharedPreferencesApi api = (handler, message) -> "handler " + handler + " stored " + message;
    new SharedPreferencesMessageHandler(api, 2)
        .onMessage(List.of("flutter.theme", "dark"), reply -> System.out.println("reply: " + reply));
  }
}
