/*
 * Drives the photo editor end to end. It opens the editor on a frame through the FrmID extra,
 * feeds a photo back through the picker result and saves, then reads the written file and the My
 * Creation grid. The exact counts in both tests assume an empty creations folder at the start of
 * each test.
 */
package com.torlero.bedroomphotoframe.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlero.bedroomphotoframe.R;
import com.torlero.bedroomphotoframe.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreationTest {

    /**
     * A relative path, so the tests must run with the module directory as the working directory.
     */
    private final File photo = new File("src/main/res/mipmap/ic_launcher.png");

    /** Opens the editor on a frame, picks the photo through the picker and saves. */
    private ImageEditingActivity editAndSave(int frame) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditingActivity.class).putExtra("FrmID", frame);
        ImageEditingActivity editor = (ImageEditingActivity) Screens.open(intent).get();
        ImageView imgPhoto = editor.findViewById(R.id.imgPhoto);
        ShadowActivity shadow = shadowOf(editor);

        editor.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // A cancelled result must leave the photo empty before the real pick is checked.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(imgPhoto.getDrawable());
        // A file Uri is enough, because the editor opens the picked item through the content
        // resolver.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertNotNull(imgPhoto.getDrawable());

        editor.findViewById(R.id.btnSave).performClick();
        return editor;
    }

    @Test
    public void pickedPhotoIsSavedInItsFrameAsJpeg() throws Exception {
        ImageEditingActivity editor = editAndSave(R.drawable.frm06);
        ImageView imgFrame = editor.findViewById(R.id.imgFrame);
        // The frame view must show the very drawable that was passed as FrmID.
        assertEquals(R.drawable.frm06, shadowOf(imgFrame.getDrawable()).getCreatedFromResId());

        File[] saved = ImageEditingActivity.getCreationsFolder(editor).listFiles();
        // One save must produce exactly one file.
        assertEquals(1, saved.length);
        byte[] start = new byte[2];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            in.read(start);
        }
        // Only the first two bytes are compared with the expected header. The picture's content is
        // not checked.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, start);
        assertEquals("Saved to My Creation", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationListsSavedPicturesNewestFirst() throws Exception {
        GridView empty = ((MyCreation) Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyCreation.class)).get())
                .findViewById(R.id.gvCreation);
        assertEquals(0, empty.getAdapter().getCount());

        // Right after the first save, the folder holds only that file, so list()[0] is its name.
        String first = ImageEditingActivity.getCreationsFolder(editAndSave(R.drawable.frm03)).list()[0];
        // File names carry the save time in milliseconds. Moving the clock one second gives the
        // second save a different, later name, so the two can be ordered.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        editAndSave(R.drawable.frm04);

        Splash splash = (Splash) Screens.launch().get();
        splash.findViewById(R.id.btn_creation).performClick();
        // The grid is opened through Splash's My Creation button, so the intent that button starts
        // is exercised too.
        GridView grid = ((MyCreation) Screens.open(Screens.nextStarted()).get()).findViewById(R.id.gvCreation);
        assertEquals(2, grid.getChildCount());
        // With newest first, the earlier save sits at index 1.
        assertEquals(first, ((TextView) grid.getChildAt(1).findViewById(R.id.txtname)).getText().toString());
    }
}
