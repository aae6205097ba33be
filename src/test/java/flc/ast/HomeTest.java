/*
 * Checks the launcher. It covers tab switching between the tools and album pages, and each tool
 * opening the single-picture picker with its kind number. It also covers the camera button saving
 * the returned photo to the gallery.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import flc.ast.activity.CameraActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.PictureFragment;
import gzfy.mp.anak.R;

import org.junit.Test;

public class HomeTest extends Ui {

    private Object page() {
        // The fragment now in the home container, which tells which page is shown.
        return home.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer);
    }

    @Test
    public void startsOnToolsAndTabsSwitch() {
        assertTrue(page() instanceof PictureFragment);
        click(home, R.id.tvHomeAlbum);
        assertTrue(page() instanceof AlbumFragment);
        click(home, R.id.tvHomePicture);
        assertTrue(page() instanceof PictureFragment);
    }

    @Test
    public void eachToolOpensThePickerForOnePictureOfItsKind() {
        // The index in this array is the kind expected in SelPictureActivity. Text is 0, rotate 1,
        // cut 2, and so on up to filter 7.
        int[] tools = {R.id.ivPictureText, R.id.ivPictureRotate, R.id.ivPictureCut, R.id.ivPictureSticker,
                R.id.ivPictureGraffiti, R.id.ivPictureAdjust, R.id.ivPictureMosaic, R.id.ivPictureFilter};
        for (int kind = 0; kind < tools.length; kind++) {
            click(home, tools[kind]);
            assertEquals(SelPictureActivity.class.getName(), started(home));
            assertEquals(kind, SelPictureActivity.kind);
            // Every tool wants one picture, so multi-select must be off.
            assertFalse(SelPictureActivity.isMore);
        }
    }

    @Test
    public void cameraSavesThePhotoToTheGallery() {
        Gallery gallery = Gallery.install();
        click(home, R.id.ivFilterCamera);
        CameraActivity camera = next(home, CameraActivity.class);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result carries an 8×6 bitmap under "data". The saved file's width of 8 shows
        // that this bitmap is the one written.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
        idle();
        assertEquals(8, BitmapFactory.decodeFile(gallery.files.get(0).getPath()).getWidth());
        assertEquals(string(R.string.save_suc), toast());
        assertTrue(camera.isFinishing());
    }
}
