/*
 * Opens the picture file named by the "url" extra and closes on the back button; Glide does the
 * loading off the main thread and fills the view when the picture is ready.
 */
package com.nordavio.szypgf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows the picture file at the "url" extra.
 */
public class PhotoBrowseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browse);
        ImageView photoView = findViewById(R.id.photo_view);
        // The "url" extra must be present, since a File cannot be built from a null path.
        Glide.with(this).load(new File(getIntent().getStringExtra("url"))).into(photoView);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
