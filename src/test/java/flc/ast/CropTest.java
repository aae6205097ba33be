/*
 * Checks the crop screen in one sequence. It covers the ratio list with Free chosen first, and
 * switching to 1:1 squaring the frame. It also covers saving a square crop to the gallery, and
 * both ways back asking before they close.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;

import flc.ast.activity.CutActivity;
import flc.ast.adapter.CutAdapter;
import gzfy.mp.anak.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class CropTest extends Ui {

    /** One test, as the screen's double-tap guard remembers taps across tests. */
    @Test
    public void squareCropIsSavedAndBackAsksFirst() throws Exception {
        // Installed before saving so the written picture can be found in gallery.files.
        Gallery gallery = Gallery.install();
        // A 40×20 source: at 1:1 the largest square is 20×20, the size checked after saving.
        CutActivity.imgPath = picture(40, 20);
        CutActivity cut = Robolectric.buildActivity(CutActivity.class).setup().get();
        idle();
        CutAdapter ratios = (CutAdapter) ((RecyclerView) cut.findViewById(R.id.rvCutList)).getAdapter();
        // Builds labels in list order, with * after the chosen one, so the choice and the order
        // are checked together.
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < ratios.getItemCount(); i++) {
            labels.append(ratios.getItem(i).a).append(ratios.getItem(i).d ? "* " : " ");
        }
        assertEquals("Free* 1:1 1:2 1:3 2:3 3:4 ", labels.toString());

        // Position 1 is 1:1, which must reshape the frame to equal sides and move the highlight
        // off Free.
        tap(cut, R.id.rvCutList, 1);
        RectF frame = ((CropImageView) cut.findViewById(R.id.cropView)).getCropRect();
        assertEquals(frame.width(), frame.height(), 0.01);
        assertTrue(ratios.getItem(1).d && !ratios.getItem(0).d);

        click(cut, R.id.ivCutSave);
        // Saving finishes later, signalled by the next screen starting. So the loop polls up to
        // 100 times, 20 ms apart, about two seconds in all.
        for (int i = 0; i < 100 && shadowOf(cut).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        Bitmap saved = BitmapFactory.decodeFile(gallery.files.get(0).getPath());
        // 1:1 of the 40×20 picture gives 20×20. The tolerance of 1 allows for rounding of the
        // frame.
        assertEquals(20, saved.getWidth(), 1);
        assertEquals(20, saved.getHeight(), 1);
        assertEquals(string(R.string.save_suc), toast());
        assertEquals(HomeActivity.class.getName(), started(cut));

        // Back asks through a dialog instead of closing.
        cut.onBackPressed();
        assertTrue(dialog().isShowing());
        // The clock moves a second ahead so the double-tap guard accepts the next tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(dialog().findViewById(R.id.ivDialogTipCancel));
        assertTrue(!dialog().isShowing() && !cut.isFinishing());
        // The back arrow asks the same way, and confirming finishes the screen.
        click(cut, R.id.ivCutBack);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(dialog().findViewById(R.id.ivDialogTipRight));
        assertTrue(cut.isFinishing());
    }
}
