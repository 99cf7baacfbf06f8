// Stand-in for androidx.core's OnReceiveContentViewBehavior (served by no registry as a jar): a
// marker interface; nothing here calls a member of it.
package androidx.core.view;

public interface OnReceiveContentViewBehavior {}
