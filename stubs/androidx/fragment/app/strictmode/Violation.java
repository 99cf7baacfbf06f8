// Stand-in for androidx.fragment's strict-mode Violation (served by no registry as a jar).
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
  /**
   * Message only; androidx's violations also carry the fragment.
   */
  public Violation(String message) {
    super(message);
  }
}
