/*
 * Drives the app for tests: each test instance builds a fresh HomeActivity, already through setup.
 * Static helpers click views, tap list items, fill dialogs and read toasts and started intents.
 * After each click they run the main looper, so posted work completes before the assertions.
 * Gallery can stand in for the media store once a test installs it, mapping each inserted row to a
 * file in the cache directory.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The tests' user: starts the app from HomeActivity, taps, types and reads toasts. */
@RunWith(RobolectricTestRunner.class)
public abstract class Ui {

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test starts from its own home screen.
     */
    final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    static void idle() {
        // Runs the tasks queued on the main looper, which Robolectric's paused looper mode does
        // not run on its own between calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the item at position of the list with that id. */
    static void tap(Activity activity, int list, int position) {
        // The holder is null if that position has not been laid out, for example if it is scrolled
        // off screen, and this line then throws.
        click(((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types each text into the shown dialog's view of the id before it, then taps button. */
    static void fill(int button, Object... idsAndTexts) {
        // Arguments come in pairs of view id and text, and an odd count throws on the missing
        // text; dialog() is looked up on each pass, so it is always the latest dialog.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) dialog().findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        click(dialog().findViewById(button));
    }

    static String toast() {
        // Reads the message view of the latest toast, so it needs a toast that has a view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    String string(int id) {
        return context.getString(id);
    }

    static String started(Activity activity) {
        // Peeks without removing the intent, so next() can still start it afterwards.
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    /** Starts the activity that from started last. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Removes the intent from the queue, so each call gets the activity started after the one
        // before.
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** A PNG of that size in a new file. */
    String picture(int width, int height) throws IOException {
        // Each call gets a fresh name in the cache directory; the bitmap is blank, with every
        // pixel transparent.
        File file = File.createTempFile("pic", ".png", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Plays Android's media store for saving: each inserted picture becomes a file. */
    public static class Gallery extends ContentProvider {
        /**
         * A file's index in this list is the row id at the end of the URI that insert returns.
         */
        final List<File> files = new ArrayList<>();

        static Gallery install() {
            // Registered under the media store's authority, so content resolver calls for that
            // authority reach this provider.
            return Robolectric.setupContentProvider(Gallery.class, "media");
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are ignored, and the file is named by its index: the third insert gets
            // 2.img and a URI ending in /2. The file exists only once it is opened for writing.
            files.add(new File(getContext().getCacheDir(), files.size() + ".img"));
            return Uri.withAppendedPath(uri, String.valueOf(files.size() - 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Only URIs returned by insert parse here; a mode such as "w" creates the file, while
            // "r" before any write throws FileNotFoundException.
            return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment())), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Serves no queries and returns no cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one changed row without storing anything, while delete reports none.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
