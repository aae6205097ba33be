package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import gzfy.mp.anak.R;

/**
 * Takes a photo with the device's camera and saves it to the gallery; a cancelled camera just
 * closes it.
 */
public class CameraActivity extends FragmentActivity {

    /** Set by the caller before the start. */
    public static int selImg = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ImageUtils.save2Album((Bitmap) data.getExtras().get("data"), Bitmap.CompressFormat.JPEG);
            ToastUtils.showShort(R.string.save_suc);
        }
        finish();
    }
}
