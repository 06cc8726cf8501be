/*
 * Receives MediaScannerConnection's scan-completed callback and writes the scanned path into a
 * shared Kotlin ObjectRef, so any code holding the same reference can read it later.
 */
package app.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

// Stores the scanned media path in the given holder.
public final class ScanPathListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ObjectRef pathHolder;

    public ScanPathListener(ObjectRef pathHolder) {
        this.pathHolder = pathHolder;
    }

    @Override
    public final void onScanCompleted(String path1, Uri uri1) {
        ObjectRef mPath = this.pathHolder;

        Intrinsics.checkNotNullParameter(mPath, "$mPath");
        Intrinsics.checkNotNullExpressionValue(path1, "path1");
        // The Uri argument is ignored, and a null path fails the Kotlin null check before the
        // holder is overwritten.
        mPath.element = path1;
    }
}
