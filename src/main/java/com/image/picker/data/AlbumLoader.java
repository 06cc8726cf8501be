/*
 * Queries the media store once for each image's file path and folder display name, sorted by
 * modification time newest first, and folds the rows into albums keyed by the parent folder's
 * absolute path. A LinkedHashMap keeps albums in the order their first row arrived, which with
 * this sort is newest image first. A SecurityException or a null cursor yields an empty list, and
 * the cursor is closed in a finally block even if the loop throws.
 */
package com.image.picker.data;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.Album;
import app.model.Photo;

/**
 * Reads the device's images from the media store and groups them by folder. Albums come in the
 * order of their newest image, and each album lists its images newest first.
 */
public final class AlbumLoader {

    public static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    public static final String SORT_ORDER = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

    private AlbumLoader() {
    }

    public static List<Album> load(ContentResolver resolver) {
        LinkedHashMap<String, Album> albums = new LinkedHashMap<>();
        Cursor cursor;
        try {
            cursor = resolver.query(IMAGES_URI, PROJECTION, null, null, SORT_ORDER);
        } catch (SecurityException e) {
            // Without the storage permission there is nothing to list.
            e.printStackTrace();
            return new ArrayList<>();
        }
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // getColumnIndex returns -1 when the column is absent, so the name read below is
            // guarded by bucketColumn >= 0; DATA uses the throwing variant because no row can be
            // placed without a path.
            int bucketColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String data = cursor.getString(dataColumn);
                // Rows with a null or empty path are skipped and never create an album.
                if (data == null || data.isEmpty()) {
                    continue;
                }
                File file = new File(data);
                File folder = file.getParentFile();
                // A path with no parent, such as a bare "a.jpg", groups under the empty-string
                // key.
                String key = folder != null ? folder.getAbsolutePath() : "";
                Album album = albums.get(key);
                if (album == null) {
                    String name = bucketColumn >= 0 ? cursor.getString(bucketColumn) : null;
                    // Falls back to the folder's own name when the bucket name is null or empty;
                    // for /sdcard/DCIM/x.jpg that gives "DCIM".
                    if (name == null || name.isEmpty()) {
                        name = folder != null ? folder.getName() : "";
                    }
                    album = new Album(name);
                    albums.put(key, album);
                }
                album.add(new Photo(Uri.fromFile(file)));
            }
        } finally {
            cursor.close();
        }
        // Copies the map's values into a plain list, in the map's insertion order.
        return new ArrayList<>(albums.values());
    }
}
