// Stand-in for CameraX's TagBundle (androidx.camera.core.impl.TagBundle): string keys to tags.
package y;

import java.util.Map;
import java.util.Set;

public class v1_2 {

    protected final Map<String, Object> tags;

    public v1_2(Map<String, Object> tags) {
        this.tags = tags;
    }

    /** The tag under key, or null. */
    public Object a(String key) {
        return tags.get(key);
    }

    /** The keys. */
    public Set<String> b() {
        return tags.keySet();
    }
}
