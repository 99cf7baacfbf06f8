// Stand-in for ReLinker (relinker is served only as an aar with no jar): its Logger interface,
// whose members nothing here calls.
package com.getkeepsafe.relinker;

public final class ReLinker {

  /**
   * Empty here; ReLinker's Logger declares log(String).
   */
  public interface Logger {}
}
