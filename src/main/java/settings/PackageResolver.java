package settings;

import android.content.Context;

public final class PackageResolver {

    private PackageResolver() {
    }

    /** The package whose resources belong to context's app. */
    public static String packageName(Context context) {
        return context.getPackageName();
    }
}
