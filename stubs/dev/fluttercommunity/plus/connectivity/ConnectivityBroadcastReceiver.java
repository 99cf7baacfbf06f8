// Stand-in for connectivity_plus's ConnectivityBroadcastReceiver (served by no registry): it keeps
// the current network types and the events it sent to Flutter.
package dev.fluttercommunity.plus.connectivity;

import java.util.ArrayList;
import java.util.List;

public final class ConnectivityBroadcastReceiver {
  public List<String> networkTypes = new ArrayList<>();
  public final List<List<String>> sentEvents = new ArrayList<>();

  public static void a(ConnectivityBroadcastReceiver receiver) {
    receiver.sentEvents.add(receiver.networkTypes);
  }

  public static void b(ConnectivityBroadcastReceiver receiver, List<String> networkTypes) {
    receiver.networkTypes = networkTypes;
    a(receiver);
  }
}
