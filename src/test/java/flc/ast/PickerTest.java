/*
 * Tests the picture picker against a media store that holds two PNG rows. A tool button on the
 * home screen opens the picker, and one tap starts that tool's activity with the tapped picture.
 * In multi-select mode, the selected paths go back to the caller when the user confirms. Each test
 * reads the expected path from the picker's own adapter, so the assertions hold whatever path the
 * media store gives the rows.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.ImgEditActivity;

import flc.ast.activity.CutActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.adapter.PictureAdapter;
import gzfy.mp.anak.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Two pictures in the device's media store. */
public class PickerTest extends Ui {

    /**
     * Runs after Ui's field initialisers, so the home screen already exists; the rows only have to
     * be present before a picker is built.
     */
    public PickerTest() {
        for (String name : new String[]{"one.png", "two.png"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** The picker that this tool button opens, with the read permission granted. */
    private SelPictureActivity pick(int tool) {
        // Granted before the click, unlike in the second test, where the picker starts without the
        // permission and lists nothing.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(home, tool);
        // Takes home's started intent off the queue, so a second call builds the picker that the
        // next click started.
        return next(home, SelPictureActivity.class);
    }

    private static String path(Activity picker, int position) {
        // Field a of the adapter's item at that position; the tests compare it with what the tool
        // receives.
        return ((PictureAdapter) ((RecyclerView) picker.findViewById(R.id.rvSelPicture)).getAdapter()).getItem(position).a;
    }

    @Test
    public void onePictureGoesToItsTool() {
        SelPictureActivity picker = pick(R.id.ivPictureCut);
        // Both inserted rows are listed.
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.rvSelPicture)).getAdapter().getItemCount());
        tap(picker, R.id.rvSelPicture, 1);
        // started only peeks, so the intent stays queued; the cut tool gets the tapped item's path
        // through the static imgPath.
        assertEquals(CutActivity.class.getName(), started(picker));
        assertEquals(path(picker, 1), CutActivity.imgPath);

        picker = pick(R.id.ivPictureMosaic);
        tap(picker, R.id.rvSelPicture, 0);
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImgEditActivity.class.getName(), editor.getComponent().getClassName());
        // 6 is the index of Mosaic in the ImgEditActivity stub's list of tool names.
        assertEquals(6, editor.getIntExtra("kind", -1));
        assertEquals(path(picker, 0), editor.getStringExtra("path"));
    }

    @Test
    public void severalPicturesGoBackAsListPathOnceReadingIsAllowed() {
        // Static flag set before the activity is built, so this picker collects several selections
        // and returns them on confirm.
        SelPictureActivity.isMore = true;
        // Built directly rather than from home, so the read permission has not been granted.
        SelPictureActivity picker = Robolectric.buildActivity(SelPictureActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.rvSelPicture)).getAdapter().getItemCount());
        // Without the permission the list is empty and the picker has asked for READ_MEDIA_IMAGES.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        // Replies as the system would, granting request code 1; idle then runs the work this
        // queued on the main looper so the list is filled before the taps.
        picker.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // Taps 0, 1, 0: the second tap on 0 deselects it, so only item 1 is sent back, as the last
        // assertion checks.
        tap(picker, R.id.rvSelPicture, 0);
        tap(picker, R.id.rvSelPicture, 1);
        tap(picker, R.id.rvSelPicture, 0);
        click(picker, R.id.tvSelPictureConfirm);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(path(picker, 1)), shadowOf(picker).getResultIntent().getSerializableExtra("LIST_PATH"));
    }
}
