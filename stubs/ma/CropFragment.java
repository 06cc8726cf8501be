// Stands in for uCrop's crop fragment (com.yalantis.ucrop.UCropFragment): uCrop is served here only as
// 2.2.0 on the old support library, with no fragment. A small working replacement: it reads uCrop's
// extras (InputUri, OutputUri and the options), shows the image with a crop frame the user can move
// and, with FreeStyleCrop, resize by its corners, and on the host's crop action (cropAndSaveImage)
// really crops the image and writes it to OutputUri, then tells the host through
// UCropFragmentCallback, as uCrop's fragment does.
package ma;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropFragment extends Fragment {

    public static final String TAG = "UCropFragment";
    public static final int RESULT_ERROR = 96;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    // uCrop's extras keys.
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
    public static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.yalantis.ucrop.CompressionFormatName";
    public static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
    public static final String EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop";
    public static final String EXTRA_CROP_FRAME_COLOR = "com.yalantis.ucrop.CropFrameColor";
    public static final String EXTRA_UCROP_COLOR_WIDGET_ACTIVE = "com.yalantis.ucrop.UcropColorWidgetActive";
    public static final String EXTRA_UCROP_ROOT_VIEW_BACKGROUND_COLOR = "com.yalantis.ucrop.UcropRootViewBackgroundColor";

    // Largest side of the shown image and, unless MaxSizeX/Y say otherwise, of the decoded source.
    private static final int PREVIEW_MAX_SIZE = 2048;
    private static final int SOURCE_MAX_SIZE = 4096;

    /** What the host implements, as with uCrop's fragment. */
    public interface UCropFragmentCallback {
        void loadingProgress(boolean showLoader);

        void onCropFinish(UCropResult result);
    }

    /** The crop's outcome: RESULT_OK with the output extras, or RESULT_ERROR with EXTRA_ERROR. */
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            this.mResultCode = resultCode;
            this.mResultData = data;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UCropFragmentCallback callback;
    private Uri inputUri;
    private Uri outputUri;
    private CropView cropView;
    private boolean imageLoaded;
    private boolean cropInProgress;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof UCropFragmentCallback)) {
            throw new IllegalArgumentException(context + " must implement UCropFragmentCallback");
        }
        this.callback = (UCropFragmentCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        this.inputUri = args.getParcelable(EXTRA_INPUT_URI);
        this.outputUri = args.getParcelable(EXTRA_OUTPUT_URI);

        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(args.getInt(EXTRA_UCROP_ROOT_VIEW_BACKGROUND_COLOR, Color.BLACK));
        // Touches on the crop screen stay on it, not on the grids below.
        root.setClickable(true);

        this.cropView = new CropView(inflater.getContext());
        // No aspect-ratio extras are read. Without FreeStyleCrop the frame stays on the whole
        // image, because setBitmap resets it and a move is clamped to the edges, so the crop gives
        // back the full picture. uCrop's fragment instead lets the user pan, zoom and rotate the
        // image under a fixed-ratio frame.
        this.cropView.freeStyle = args.getBoolean(EXTRA_FREE_STYLE_CROP, false);
        this.cropView.framePaint.setColor(args.getInt(EXTRA_CROP_FRAME_COLOR, Color.WHITE));
        this.cropView.handlePaint.setColor(args.getInt(EXTRA_UCROP_COLOR_WIDGET_ACTIVE, Color.WHITE));
        root.addView(this.cropView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadPreview();
        return root;
    }

    private void loadPreview() {
        final Uri input = this.inputUri;
        final ContentResolver resolver = requireContext().getContentResolver();
        if (input == null || this.outputUri == null) {
            finishWithError(new NullPointerException("both input and output Uri must be specified"));
            return;
        }
        if (this.callback != null) {
            this.callback.loadingProgress(true);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap preview = null;
                Exception error = null;
                try {
                    preview = decode(resolver, input, PREVIEW_MAX_SIZE, PREVIEW_MAX_SIZE);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap shown = preview;
                final Exception failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.loadingProgress(false);
                        }
                        if (shown == null) {
                            finishWithError(failure != null ? failure
                                    : new IOException("Cannot decode " + input));
                            return;
                        }
                        imageLoaded = true;
                        if (cropView != null) {
                            cropView.setBitmap(shown);
                        }
                    }
                });
            }
        }, "CropFragment-load").start();
    }

    /**
     * The host's crop action: crops the source image to the frame, writes it to OutputUri and
     * reports the result through UCropFragmentCallback.onCropFinish.
     */
    public void cropAndSaveImage() {
        if (!this.imageLoaded || this.cropInProgress || this.cropView == null) {
            return;
        }
        this.cropInProgress = true;
        final RectF frame = new RectF(this.cropView.crop);
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final Uri input = this.inputUri;
        final Uri output = this.outputUri;
        final ContentResolver resolver = requireContext().getContentResolver();
        if (this.callback != null) {
            this.callback.loadingProgress(true);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent result = null;
                Exception error = null;
                try {
                    result = crop(resolver, input, output, frame, args);
                } catch (Exception e) {
                    error = e;
                }
                final Intent data = result;
                final Exception failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cropInProgress = false;
                        if (callback != null) {
                            callback.loadingProgress(false);
                        }
                        if (data != null) {
                            if (callback != null) {
                                callback.onCropFinish(new UCropResult(Activity.RESULT_OK, data));
                            }
                        } else {
                            finishWithError(failure);
                        }
                    }
                });
            }
        }, "CropFragment-crop").start();
    }

    private void finishWithError(Throwable error) {
        if (this.callback != null) {
            this.callback.onCropFinish(new UCropResult(RESULT_ERROR,
                    new Intent().putExtra(EXTRA_ERROR, error)));
        }
    }

    private static Intent crop(ContentResolver resolver, Uri input, Uri output, RectF frame,
                               Bundle args) throws IOException {
        int maxX = args.getInt(EXTRA_MAX_SIZE_X, 0);
        int maxY = args.getInt(EXTRA_MAX_SIZE_Y, 0);
        // MaxSizeX/Y here only bound the decoded source, which is sampled down by powers of two,
        // so the output can come out near half the limit (a 4100 px side with a 4096 limit decodes
        // at 2050). uCrop instead scales the cropped result to fit within them.
        Bitmap source = decode(resolver, input, maxX > 0 ? maxX : SOURCE_MAX_SIZE,
                maxY > 0 ? maxY : SOURCE_MAX_SIZE);
        if (source == null) {
            throw new IOException("Cannot decode " + input);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int left = clamp(Math.round(frame.left * width), 0, width - 1);
        int top = clamp(Math.round(frame.top * height), 0, height - 1);
        int right = clamp(Math.round(frame.right * width), left + 1, width);
        int bottom = clamp(Math.round(frame.bottom * height), top + 1, height);
        Bitmap cropped = Bitmap.createBitmap(source, left, top, right - left, bottom - top);

        Bitmap.CompressFormat format = DEFAULT_COMPRESS_FORMAT;
        String formatName = args.getString(EXTRA_COMPRESSION_FORMAT_NAME);
        if (formatName != null) {
            try {
                format = Bitmap.CompressFormat.valueOf(formatName);
            } catch (IllegalArgumentException ignored) {
                // An unknown name keeps JPEG.
            }
        }
        int quality = args.getInt(EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESS_QUALITY);
        OutputStream out = openOutput(resolver, output);
        try {
            if (!cropped.compress(format, quality, out)) {
                throw new IOException("Cannot write " + output);
            }
        } finally {
            out.close();
        }

        return new Intent()
                .putExtra(EXTRA_OUTPUT_URI, output)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (right - left) / (float) (bottom - top))
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight())
                .putExtra(EXTRA_OUTPUT_OFFSET_X, left)
                .putExtra(EXTRA_OUTPUT_OFFSET_Y, top);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Decodes the image sampled down to fit maxWidth x maxHeight, turned upright by its EXIF. */
    private static Bitmap decode(ContentResolver resolver, Uri uri, int maxWidth, int maxHeight)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = openInput(resolver, uri);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int rotation = 0;
        in = openInput(resolver, uri);
        try {
            rotation = new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException ignored) {
            // No readable EXIF: the image stays as stored.
        } finally {
            in.close();
        }
        boolean sideways = rotation == 90 || rotation == 270;
        int width = sideways ? bounds.outHeight : bounds.outWidth;
        int height = sideways ? bounds.outWidth : bounds.outHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (width / options.inSampleSize > maxWidth || height / options.inSampleSize > maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        in = openInput(resolver, uri);
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static InputStream openInput(ContentResolver resolver, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private static OutputStream openOutput(ContentResolver resolver, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = resolver.openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return out;
    }

    /**
     * Shows the image fitted into the view with the crop frame over it. The frame is kept as
     * fractions of the image (0..1); it starts on the whole image, moves with a drag inside it and,
     * in free-style mode, resizes with a drag on a corner.
     */
    static final class CropView extends View {
        private static final int NONE = -1;
        private static final int MOVE = 4;

        final RectF crop = new RectF(0f, 0f, 1f, 1f);
        final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint dimPaint = new Paint();
        private final float density;
        boolean freeStyle;
        private Bitmap bitmap;
        private int dragMode = NONE;
        private float lastX;
        private float lastY;

        CropView(Context context) {
            super(context);
            this.density = context.getResources().getDisplayMetrics().density;
            this.framePaint.setStyle(Paint.Style.STROKE);
            this.framePaint.setStrokeWidth(2f * this.density);
            this.handlePaint.setStyle(Paint.Style.STROKE);
            this.handlePaint.setStrokeWidth(4f * this.density);
            this.dimPaint.setColor(0x8C000000);
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.crop.set(0f, 0f, 1f, 1f);
            invalidate();
        }

        /** Where the image is drawn: fitted and centred inside a 16 dp margin. */
        private RectF imageRect() {
            if (this.bitmap == null) {
                return new RectF();
            }
            float margin = 16f * this.density;
            float availableWidth = Math.max(1f, getWidth() - 2f * margin);
            float availableHeight = Math.max(1f, getHeight() - 2f * margin);
            float scale = Math.min(availableWidth / this.bitmap.getWidth(),
                    availableHeight / this.bitmap.getHeight());
            float width = this.bitmap.getWidth() * scale;
            float height = this.bitmap.getHeight() * scale;
            float left = (getWidth() - width) / 2f;
            float top = (getHeight() - height) / 2f;
            return new RectF(left, top, left + width, top + height);
        }

        private RectF frameRect(RectF image) {
            return new RectF(image.left + this.crop.left * image.width(),
                    image.top + this.crop.top * image.height(),
                    image.left + this.crop.right * image.width(),
                    image.top + this.crop.bottom * image.height());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (this.bitmap == null) {
                return;
            }
            RectF image = imageRect();
            canvas.drawBitmap(this.bitmap, null, image, this.bitmapPaint);
            RectF frame = frameRect(image);
            canvas.drawRect(image.left, image.top, image.right, frame.top, this.dimPaint);
            canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, this.dimPaint);
            canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, this.dimPaint);
            canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, this.dimPaint);
            canvas.drawRect(frame, this.framePaint);
            if (this.freeStyle) {
                float arm = Math.min(20f * this.density, Math.min(frame.width(), frame.height()) / 2f);
                float[][] corners = {{frame.left, frame.top, 1, 1}, {frame.right, frame.top, -1, 1},
                        {frame.left, frame.bottom, 1, -1}, {frame.right, frame.bottom, -1, -1}};
                for (float[] c : corners) {
                    canvas.drawLine(c[0], c[1], c[0] + c[2] * arm, c[1], this.handlePaint);
                    canvas.drawLine(c[0], c[1], c[0], c[1] + c[3] * arm, this.handlePaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (this.bitmap == null) {
                return false;
            }
            RectF image = imageRect();
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    RectF frame = frameRect(image);
                    this.dragMode = NONE;
                    if (this.freeStyle) {
                        float slop = 24f * this.density;
                        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                                {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                        for (int i = 0; i < corners.length; i++) {
                            if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) {
                                this.dragMode = i;
                                break;
                            }
                        }
                    }
                    if (this.dragMode == NONE && frame.contains(x, y)) {
                        this.dragMode = MOVE;
                    }
                    if (this.dragMode == NONE) {
                        return false;
                    }
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    this.lastX = x;
                    this.lastY = y;
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (this.dragMode == NONE || image.width() <= 0f || image.height() <= 0f) {
                        return false;
                    }
                    float dx = (x - this.lastX) / image.width();
                    float dy = (y - this.lastY) / image.height();
                    this.lastX = x;
                    this.lastY = y;
                    // Only the frame moves over a still image; this view has no zoom or rotation,
                    // unlike uCrop's crop view.
                    if (this.dragMode == MOVE) {
                        dx = Math.max(-this.crop.left, Math.min(1f - this.crop.right, dx));
                        dy = Math.max(-this.crop.top, Math.min(1f - this.crop.bottom, dy));
                        this.crop.offset(dx, dy);
                    } else {
                        float minWidth = Math.min(1f, 48f * this.density / image.width());
                        float minHeight = Math.min(1f, 48f * this.density / image.height());
                        boolean leftSide = this.dragMode == 0 || this.dragMode == 2;
                        boolean topSide = this.dragMode == 0 || this.dragMode == 1;
                        if (leftSide) {
                            this.crop.left = Math.max(0f, Math.min(this.crop.right - minWidth, this.crop.left + dx));
                        } else {
                            this.crop.right = Math.min(1f, Math.max(this.crop.left + minWidth, this.crop.right + dx));
                        }
                        if (topSide) {
                            this.crop.top = Math.max(0f, Math.min(this.crop.bottom - minHeight, this.crop.top + dy));
                        } else {
                            this.crop.bottom = Math.min(1f, Math.max(this.crop.top + minHeight, this.crop.bottom + dy));
                        }
                    }
                    invalidate();
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.dragMode = NONE;
                    return true;
                default:
                    return true;
            }
        }
    }
}
