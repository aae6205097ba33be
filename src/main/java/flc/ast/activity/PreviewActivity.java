package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewBinding;

import gzfy.mp.anak.R;

/** Shows the picture at the static imgPath, which the caller sets before the start. */
public class PreviewActivity extends BaseAc<ActivityPreviewBinding> {

    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mDataBinding.a.setImageBitmap(ImageUtils.getBitmap(imgPath));
    }
}
