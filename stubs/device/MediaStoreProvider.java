/*
 * Stand-in for the device's media store (a host part, not this app's code): a ContentProvider for
 * the authority "media" that indexes the image files in the emulated external storage when it is
 * queried, and answers MediaStore queries (any projection, selection and sort order) through an
 * in-memory SQLite table. Registered by the start and by the tests.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
            + " bucket_id TEXT, bucket_display_name TEXT, relative_path TEXT, mime_type TEXT, media_type INTEGER,"
            + " _size INTEGER, date_added INTEGER, date_modified INTEGER, date_taken INTEGER, width INTEGER,"
            + " height INTEGER, orientation INTEGER";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (" + COLUMNS + ")");
        return true;
    }

    /** Re-reads the storage: one row for each image file, as the device's scanner would keep it. */
    private synchronized void scan() {
        // Every query, delete and openFile rebuilds the table from disk and numbers ids from 1 by
        // file age, so an id can change when files are added or removed, unlike the device's
        // store, which keeps each row's id.
        db.delete("images", null, null);
        File root = Environment.getExternalStorageDirectory();
        List<File> files = new ArrayList<>();
        collect(root, files);
        // ids grow with each file added, as the device's store gives them
        files.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            File parent = f.getParentFile();
            String relative = parent.getAbsolutePath().substring(root.getAbsolutePath().length());
            ContentValues v = new ContentValues();
            v.put("_id", i + 1);
            v.put("_data", f.getAbsolutePath());
            v.put("_display_name", f.getName());
            v.put("title", f.getName().replaceFirst("\\.[^.]*$", ""));
            v.put("bucket_id", String.valueOf(parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
            v.put("bucket_display_name", parent.getName());
            v.put("relative_path", relative.replaceFirst("^/", "") + "/");
            v.put("mime_type", mimeType(f.getName()));
            v.put("media_type", 1);
            v.put("_size", f.length());
            v.put("date_added", f.lastModified() / 1000);
            v.put("date_modified", f.lastModified() / 1000);
            v.put("date_taken", f.lastModified());
            v.put("orientation", 0);
            db.insert("images", null, v);
        }
    }

    private static void collect(File dir, List<File> into) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) {
                collect(f, into);
            } else if (mimeType(f.getName()) != null) {
                into.add(f);
            }
        }
    }

    private static String mimeType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".webp")) {
            return "image/webp";
        }
        return null;
    }

    /** Adds "_id = ?" for a uri that names one row (content://media/external/images/media/ID). */
    private static String withId(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) {
            return selection;
        }
        // Any uri whose last segment is digits selects that id, whatever its other segments say;
        // every uri reads the one images table.
        String byId = "_id = " + ContentUris.parseId(uri);
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        return db.query("images", projection, withId(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        scan();
        int n = 0;
        try (Cursor c = db.query("images", new String[] {"_data"}, withId(uri, selection), selectionArgs, null, null, null)) {
            while (c.moveToNext()) {
                if (new File(c.getString(0)).delete()) {
                    n++;
                }
            }
        }
        return n;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        scan();
        try (Cursor c = db.query("images", new String[] {"_data"}, withId(uri, null), null, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        // The same type is given for every uri, unlike the device's store, which reports each
        // row's own mime type.
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Unlike the device's store, adding a row is refused.
        throw new UnsupportedOperationException("insert");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is updated, and the count is always 0.
        return 0;
    }
}
