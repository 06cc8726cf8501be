package app.model;

import android.net.Uri;

import java.util.ArrayList;

/**
 * One folder of the device's images: its name, how many images it holds, the image shown as its
 * cover (the newest) and the images themselves, newest first.
 */
public final class Album {
    public final String name;
    public int count;
    public Uri cover;
    // An ArrayList, because ImageAdapter keeps the list it is given as an ArrayList.
    public final ArrayList<Photo> photos = new ArrayList<>();

    public Album(String name) {
        this.name = name;
    }

    public final void add(Photo photo) {
        if (this.photos.isEmpty()) {
            this.cover = photo.uri;
        }
        this.photos.add(photo);
        this.count = this.photos.size();
    }
}
