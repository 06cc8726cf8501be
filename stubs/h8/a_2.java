// Stand-in for Guava's ListenableFuture as the code names it (h8.a).
package h8;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2<V> extends ListenableFuture<V> {
}
