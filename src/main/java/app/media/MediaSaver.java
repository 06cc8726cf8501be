package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an image as a JPEG under Pictures/FunnyFace Wrap, the folder My Creations lists.
 */
public final class MediaSaver {

    private MediaSaver() {
    }

    /**
     * Returns the absolute path of the written file.
     */
    public static String save(Bitmap bitmap, Context context) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FunnyFace Wrap");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, "Image-" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Cannot encode " + file);
            }
        }
        return file.getAbsolutePath();
    }
}
