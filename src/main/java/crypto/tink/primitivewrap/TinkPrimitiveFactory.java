package crypto.tink.primitivewrap;

import com.google.crypto.tink.KeysetHandleInterface;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;

import java.security.GeneralSecurityException;

/**
 * Holds a registry and a wrapper so that a primitive can be built for each keyset entry through
 * PrimitiveRegistry.getPrimitive.
 */
public final class TinkPrimitiveFactory implements PrimitiveWrapper.PrimitiveFactory {

  public final PrimitiveRegistry registry;
  public final PrimitiveWrapper wrapper;

  public TinkPrimitiveFactory(PrimitiveRegistry registry, PrimitiveWrapper wrapper) {
    this.registry = registry;
    this.wrapper = wrapper;
  }

  @Override
  public final Object create(KeysetHandleInterface.Entry entry) throws GeneralSecurityException {
    return registry.getPrimitive(entry.getKey(), wrapper.getInputPrimitiveClass());
  }
}
