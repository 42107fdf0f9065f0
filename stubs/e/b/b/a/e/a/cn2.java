package e.b.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

// Stand-in for the ad network, which is not rebuilt here: a request builder; d holds the test devices.
public class cn2 {
    public final Set<String> d = new HashSet<>();
}
