/*
 * Checks the album screen opened for the stored album "Trip". It covers the listing, adding
 * through the multi-select picker, and renaming. It also covers marking and deleting, clearing,
 * and previewing. The constructor seeds the store and reaches the screen through the album page,
 * and every check reads the album back from store index 2.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.PreviewActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.bean.a;
import gzfy.mp.anak.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.SPUtil;

/** The album "Trip" with two pictures, opened from the album page. */
public class AlbumScreenTest extends Ui {

    private final Type albumType = new TypeToken<List<a>>() {}.getType();
    /**
     * The two sizes differ so a preview can be told apart by width: the first picture is 30 wide.
     */
    private final String first = picture(30, 20);
    private final String second = picture(10, 10);
    private AlbumActivity album;

    public AlbumScreenTest() throws IOException {
        // Stored order matters: Private, the add tile's entry, then Trip at index 2.
        SPUtil.putObject(context, Arrays.asList(new a("Private", "Private", new ArrayList<>()), new a("", "", new ArrayList<>()),
                new a("t1", "Trip", new ArrayList<>(Arrays.asList(first, second)))), albumType);
        click(home, R.id.tvHomeAlbum);
        // The grid hides Private, so position 0 is the add tile and position 1 is Trip.
        tap(home, R.id.rvAlbumList, 1);
        album = next(home, AlbumActivity.class);
    }

    /**
     * Opens the options dialog from the more button, then taps the given option in it.
     */
    private void more(int option) {
        click(album, R.id.ivAlbumMore);
        click(dialog().findViewById(option));
    }

    private a stored() {
        return SPUtil.<List<a>>getObject(context, albumType).get(2);
    }

    private boolean shown(int id) {
        return album.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String title() {
        return ((TextView) album.findViewById(R.id.tvAlbumTitle)).getText().toString();
    }

    @Test
    public void opensWithItsNameAndPictures() {
        assertEquals("Trip", title());
        assertEquals(2, ((RecyclerView) album.findViewById(R.id.rvAlbumList)).getAdapter().getItemCount());
        assertEquals(false, shown(R.id.tvAlbumEmpty));
    }

    @Test
    public void addStoresThePickedPaths() throws IOException {
        // The picker must be started in multi-select mode. The paths it returns are appended after
        // the existing ones, keeping their order.
        more(R.id.tvDialogMoreAdd);
        Intent picker = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(SelPictureActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(SelPictureActivity.isMore);
        String third = picture(5, 5);
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("LIST_PATH", new ArrayList<>(Arrays.asList(third))));
        idle();
        assertEquals(Arrays.asList(first, second, third), stored().c);
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.rvAlbumList)).getAdapter().getItemCount());
    }

    /**
     * After the rename, the title and the store both change. The private album, built fresh with
     * the static albumId set first, hides the rename option.
     */
    @Test
    public void renameNeedsANameAndThePrivateAlbumHasNone() {
        more(R.id.tvDialogMoreRename);
        fill(R.id.ivDialogRenameRight);
        assertEquals(string(R.string.please_input_album_name), toast());
        fill(R.id.ivDialogRenameRight, R.id.etDialogRename, "Holiday");
        assertEquals("Holiday", title());
        assertEquals("Holiday", stored().b);

        AlbumActivity.albumId = "Private";
        album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        click(album, R.id.ivAlbumMore);
        assertEquals(View.GONE, dialog().findViewById(R.id.tvDialogMoreRename).getVisibility());
    }

    /**
     * With nothing marked, the delete trigger opens no dialog. The taps 1, 0, 1 mark the second
     * picture, mark the first, then unmark the second, so only the first is deleted. Confirming
     * ends select mode and hides the trigger. Cancel also hides the marks.
     */
    @Test
    public void selectedPicturesAreDeletedAfterConfirming() {
        more(R.id.tvDialogMoreAllSel);
        click(album, R.id.rlAlbumClearView);
        assertEquals(false, dialog().isShowing());
        tap(album, R.id.rvAlbumList, 1);
        tap(album, R.id.rvAlbumList, 0);
        tap(album, R.id.rvAlbumList, 1);
        click(album, R.id.rlAlbumClearView);
        click(dialog().findViewById(R.id.ivDialogTipRight));
        assertEquals(Arrays.asList(second), stored().c);
        assertEquals(false, shown(R.id.rlAlbumClearView));

        more(R.id.tvDialogMoreAllSel);
        tap(album, R.id.rvAlbumList, 0);
        click(album, R.id.tvAlbumCancel);
        assertEquals(false, shown(R.id.tvAlbumCancel));
        assertEquals(false, shown(R.id.ivItemPictureSel));
    }

    /**
     * Clearing empties the stored list and shows the empty text. Select mode on an empty album
     * then offers nothing to delete.
     */
    @Test
    public void clearRemovesEveryPicture() {
        more(R.id.tvDialogMoreClear);
        assertEquals(0, stored().c.size());
        assertTrue(shown(R.id.tvAlbumEmpty));
        more(R.id.tvDialogMoreAllSel);
        click(album, R.id.rlAlbumClearView);
        assertEquals(false, dialog().isShowing());
    }

    /**
     * Position 0 is the 30×20 picture, so a width of 30 shows the preview loaded the tapped path.
     */
    @Test
    public void tapPreviewsThePicture() {
        tap(album, R.id.rvAlbumList, 0);
        PreviewActivity preview = next(album, PreviewActivity.class);
        assertEquals(30, ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.ivPreview)).getDrawable()).getBitmap().getWidth());
    }
}
