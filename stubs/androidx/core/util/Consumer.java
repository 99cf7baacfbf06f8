// Stand-in for androidx.core's Consumer (served by no registry as a jar).
package androidx.core.util;

public interface Consumer<T> {
  void accept(T t);
}
