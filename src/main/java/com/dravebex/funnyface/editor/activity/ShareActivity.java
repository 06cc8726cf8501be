/*
 * Reads the "savedImg" path, shows the decoded file and keeps a file Uri for it. It then wires the
 * back, share and next buttons, with the share button getting that Uri.
 */
package com.dravebex.funnyface.editor.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravebex.funnyface.editor.R;

import java.io.File;

import app.handlers.BackPressClickListener;
import app.handlers.ShareImageClickListener;
import app.handlers.ShareToOffLineAdClickListener;

/**
 * Shows the saved image ("savedImg", a file path) and offers to share it.
 */
public final class ShareActivity extends AppCompatActivity {

    /**
     * Stays null when the extra is missing.
     */
    public Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        String savedImg = getIntent().getStringExtra("savedImg");
        if (savedImg != null) {
            // Uri.fromFile builds a file-scheme Uri from the path.
            imageUri = Uri.fromFile(new File(savedImg));
            ImageView savedImage = findViewById(R.id.ivSavedImage);
            savedImage.setImageBitmap(BitmapFactory.decodeFile(savedImg));
        }

        findViewById(R.id.ivBack).setOnClickListener(new BackPressClickListener(this));
        // The Uri is handed over as it stands at this point, after the block above; with no extra,
        // the share listener gets null.
        findViewById(R.id.btnShare).setOnClickListener(new ShareImageClickListener(this, imageUri));
        findViewById(R.id.btnNext).setOnClickListener(new ShareToOffLineAdClickListener(this));
    }
}
