package app.model;

import android.net.Uri;

/**
 * One image of an album. corrupted is set by the image grid when the image fails to load.
 */
public final class Photo {
    public final Uri uri;
    public boolean corrupted;

    public Photo(Uri uri) {
        this.uri = uri;
    }
}
