package i5;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Google Mobile Ads RequestConfiguration: the test device ids.
public final class n_2 {
    public final List<String> a;

    public n_2(List<String> testDeviceIds) {
        a = new ArrayList<>(testDeviceIds);
    }
}
