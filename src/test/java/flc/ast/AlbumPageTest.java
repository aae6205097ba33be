/*
 * Checks the album page end to end. It covers first-run storage and the add tile, the set-password
 * rules and question cycling, and unlocking the private album. It also covers the
 * forgotten-password reset. Each test reads back the values the page keeps in SPUtil.
 * openPasswordDialog presets those keys so the lock button shows the prompt rather than the setup
 * dialog.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import flc.ast.activity.AlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.a;
import gzfy.mp.anak.R;

import org.junit.Test;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public class AlbumPageTest extends Ui {

    private AlbumAdapter openAlbumPage() {
        click(home, R.id.tvHomeAlbum);
        return (AlbumAdapter) ((RecyclerView) home.findViewById(R.id.rvAlbumList)).getAdapter();
    }

    private List<a> stored() {
        // Reads the whole stored album list back through SPUtil, with a Gson TypeToken giving the
        // generic List type.
        return SPUtil.getObject(context, new TypeToken<List<a>>() {}.getType());
    }

    /** Opens the password dialog of the lock button, with password 123456 and answer Paris set. */
    private void openPasswordDialog() {
        // These four keys are what the lock button reads. With isHavePassword true it shows the
        // password prompt instead of the setup dialog.
        SPUtil.putBoolean(context, "isHavePassword", true);
        SPUtil.putString(context, "myPassword", "123456");
        SPUtil.putString(context, "myProblem", string(R.string.problem2));
        SPUtil.putString(context, "myAnswer", "Paris");
        openAlbumPage();
        click(home, R.id.ivAlbumAddPrivateAlbum);
    }

    private String hint(int id) {
        return ((EditText) dialog().findViewById(id)).getHint().toString();
    }

    /** Fills the three fields with each case's texts and taps button; each case toasts its message. */
    private void check(int button, int[] fields, Object[][] cases) {
        // Cases run in order on one dialog, each changing one field from the previous. So every
        // rejected case must leave the dialog open for the next case.
        for (Object[] c : cases) {
            fill(button, fields[0], c[0], fields[1], c[1], fields[2], c[2]);
            assertEquals(string((Integer) c[3]), toast());
        }
    }

    /**
     * Two entries are stored, the first with id "Private", yet the grid shows one item: the add
     * tile with the empty id. So the private album is reached only through the lock button.
     */
    @Test
    public void firstRunStoresThePrivateAlbumAndShowsOnlyTheAddTile() {
        AlbumAdapter albums = openAlbumPage();
        assertEquals(2, stored().size());
        assertEquals("Private", stored().get(0).a);
        assertEquals(1, albums.getItemCount());
        assertEquals("", albums.getItem(0).a);
    }

    /**
     * Tapping position 0 (the add tile) asks for a name. The new album sits at grid index 1, after
     * the add tile, and at store index 2, after "Private" and the tile's entry.
     */
    @Test
    public void addTileAsksForANameAndStoresTheAlbum() {
        AlbumAdapter albums = openAlbumPage();
        tap(home, R.id.rvAlbumList, 0);
        fill(R.id.ivDialogAddAlbumRight);
        assertEquals(string(R.string.please_input_album_name), toast());
        fill(R.id.ivDialogAddAlbumRight, R.id.etDialogAddAlbum, "Trip");
        assertEquals("Trip", albums.getItem(1).b);
        assertEquals("Trip", stored().get(2).b);
    }

    /**
     * Each switch tap moves the question hint on by one, wrapping after three. The five taps in
     * the loop go 1→2→3→1→2→3, which is why problem3 is the stored question. The checks run in
     * this order: password length, retyped length, equality, then a non-empty answer.
     */
    @Test
    public void setPasswordChecksEachRuleAndCyclesTheQuestions() {
        openAlbumPage();
        click(home, R.id.ivAlbumAddPrivateAlbum);
        for (int problem : new int[]{R.string.problem1, R.string.problem2, R.string.problem3, R.string.problem1, R.string.problem2}) {
            assertEquals(string(problem), hint(R.id.etDialogSetAnswer));
            click(dialog().findViewById(R.id.ivDialogSetSwitch));
        }
        check(R.id.ivDialogSetRight, new int[]{R.id.etDialogSetPassword, R.id.etDialogSetAgain, R.id.etDialogSetAnswer}, new Object[][]{
                {"12345", "123456", "", R.string.please_input_6_password},
                {"123456", "12345", "", R.string.please_right_new_password},
                {"123456", "654321", "", R.string.two_password_no_equest},
                {"123456", "123456", "", R.string.please_input_password_answer},
                {"123456", "123456", "Paris", R.string.set_password_suc}});
        assertEquals(true, SPUtil.getBoolean(context, "isHavePassword", false));
        assertEquals("123456", SPUtil.getString(context, "myPassword", ""));
        assertEquals(string(R.string.problem3), SPUtil.getString(context, "myProblem", ""));
        assertEquals("Paris", SPUtil.getString(context, "myAnswer", ""));
    }

    /**
     * An empty entry fails the six-digit rule before any comparison. A wrong password starts
     * nothing. The right one starts AlbumActivity with the static albumId set to "Private".
     */
    @Test
    public void rightPasswordOpensThePrivateAlbum() {
        openPasswordDialog();
        fill(R.id.ivDialogInputRight);
        assertEquals(string(R.string.please_input_6_password), toast());
        fill(R.id.ivDialogInputRight, R.id.etDialogInputPassword, "654321");
        assertEquals(string(R.string.password_def), toast());
        assertNull(shadowOf(home).peekNextStartedActivity());
        fill(R.id.ivDialogInputRight, R.id.etDialogInputPassword, "123456");
        assertEquals(AlbumActivity.class.getName(), started(home));
        assertEquals("Private", AlbumActivity.albumId);
    }

    /**
     * The forgot path shows the stored question as a hint. The answer's correctness is checked
     * only after the format rules pass, so "Rome" is rejected last. Success overwrites myPassword.
     */
    @Test
    public void forgotPasswordShowsTheQuestionAndResetsOnTheRightAnswer() {
        openPasswordDialog();
        click(dialog().findViewById(R.id.tvDialogInputForget));
        assertEquals(string(R.string.problem2), hint(R.id.etDialogForgetAnswer));
        check(R.id.ivDialogForgetRight, new int[]{R.id.etDialogForgetAnswer, R.id.etDialogForgetPassword, R.id.etDialogForgetAgain}, new Object[][]{
                {"", "654321", "654321", R.string.please_input_password_answer},
                {"Paris", "65432", "654321", R.string.please_input_6_password},
                {"Paris", "654321", "65432", R.string.again_input_6_password},
                {"Paris", "654321", "654322", R.string.two_password_no_equest},
                {"Rome", "654321", "654321", R.string.answer_def},
                {"Paris", "654321", "654321", R.string.update_password_suc}});
        assertEquals("654321", SPUtil.getString(context, "myPassword", ""));
    }
}
