/*
 * Builds a three-column picture grid whose adapter's mark mode comes from the static isMore. Once
 * read permission is held, it fills the grid from the media store. Each tap then marks a picture
 * or opens a tool, depending on isMore and kind. The confirm button gathers the marked paths into
 * the result. Both statics are read at creation and on every tap, so the caller must set them
 * before starting the screen.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.ImgEditActivity;

import flc.ast.BaseAc;
import flc.ast.adapter.PictureAdapter;
import flc.ast.bean.f;
import flc.ast.databinding.ActivitySelPictureBinding;

import gzfy.mp.anak.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures. With isMore false a tapped picture goes to the tool of kind (2 the
 * crop screen, the others the editors); with isMore true taps mark pictures and the confirm button
 * returns their paths as LIST_PATH.
 */
public class SelPictureActivity extends BaseAc<ActivitySelPictureBinding> {

    /** Static settings that the caller sets before the start. */
    public static boolean isMore = false;
    /**
     * Tool chosen by the caller: 2 routes to CutActivity, and any other value is passed unchanged
     * to ImgEditActivity.start.
     */
    public static int kind = 0;
    private PictureAdapter pictureAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    public void initView() {
        mDataBinding.a.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureAdapter();
        // Copied once, here, so the adapter's marks show or hide for this screen's whole life.
        pictureAdapter.a = isMore;
        mDataBinding.a.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        mDataBinding.b.setVisibility(isMore ? View.VISIBLE : View.GONE);
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Android 13 (TIRAMISU) and later use the narrower READ_MEDIA_IMAGES permission, while
        // older releases need READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            getData();
        } else {
            // The list loads later, in onRequestPermissionsResult. If the user refuses, the grid
            // stays empty.
            requestPermissions(new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request can return an empty grantResults, so the length is checked before
        // index 0.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getData();
        }
    }

    //媒体库中的图片，新的在前
    private void getData() {
        List<f> list = new ArrayList<>();
        // Only the DATA column is asked for, so index 0 in the loop below is the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Every picture starts unmarked, so a fresh load drops any earlier marks.
                list.add(new f(cursor.getString(0), false));
            }
            cursor.close();
        }
        // setList replaces the whole list. It runs whenever permission is granted or already held.
        pictureAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        f picture = pictureAdapter.getItem(position);
        if (isMore) {
            // The mark lives on the bean itself, so the confirm step can read it back from the
            // adapter's data. notifyItemChanged redraws only that cell.
            picture.b = !picture.b;
            pictureAdapter.notifyItemChanged(position);
        } else if (kind == 2) {
            // CutActivity takes its picture through this static, so it must be set before the
            // start.
            CutActivity.imgPath = picture.a;
            startActivity(CutActivity.class);
        } else {
            ImgEditActivity.start(this, picture.a, kind);
        }
    }

    @Override
    public void onClickCallback(View view) {
        ArrayList<String> listPath = new ArrayList<>();
        // Paths keep the grid's order (newest first), not the order in which they were marked.
        for (f picture : pictureAdapter.getValidData()) {
            if (picture.b) {
                listPath.add(picture.a);
            }
        }
        // The result is OK even when nothing is marked; the caller then gets an empty LIST_PATH
        // list.
        setResult(RESULT_OK, new Intent().putExtra("LIST_PATH", listPath));
        finish();
    }
}
