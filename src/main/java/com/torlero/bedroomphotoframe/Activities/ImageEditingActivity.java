package com.torlero.bedroomphotoframe.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlero.bedroomphotoframe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the frame chosen on FrameList ("FrmID") over a photo picked from the gallery. Save writes
 * the framed photo as a JPEG into the creations folder that MyCreation lists.
 */
public class ImageEditingActivity extends BaseActivity implements View.OnClickListener {

    private static final int PICK_IMAGE = 10;
    private FrameLayout flEditor;
    private ImageView imgPhoto, imgFrame;
    private TextView btnGallery, btnSave;

    /**
     * The app's own pictures folder, so no storage permission is needed.
     */
    public static File getCreationsFolder(Activity activity) {
        return activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);

        flEditor = (FrameLayout) findViewById(R.id.flEditor);
        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        imgFrame = (ImageView) findViewById(R.id.imgFrame);
        btnGallery = (TextView) findViewById(R.id.btnGallery);
        btnSave = (TextView) findViewById(R.id.btnSave);

        imgFrame.setImageResource(getIntent().getIntExtra("FrmID", 0));
        btnGallery.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGallery:
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                startActivityForResult(i, PICK_IMAGE);
                break;
            case R.id.btnSave:
                saveImage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the photo as it was.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                imgPhoto.setImageBitmap(BitmapFactory.decodeStream(in));
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the photo with its frame into one bitmap and writes it as a JPEG named by the save
     * time, so that file names sort in the order the pictures were saved.
     */
    private void saveImage() {
        Bitmap bitmap = Bitmap.createBitmap(flEditor.getWidth(), flEditor.getHeight(), Bitmap.Config.ARGB_8888);
        flEditor.draw(new Canvas(bitmap));

        File folder = getCreationsFolder(this);
        folder.mkdirs();
        File file = new File(folder, "Frame_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            Toast.makeText(this, "Saved to My Creation", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
        }
    }
}
