/*
 * Shows the picture tools page and turns each tool tap into the launch of an editing screen. The
 * camera tool sets CameraActivity's static selImg to 0 and starts it. Every other tool goes
 * through gotoSelPicture, which writes SelPictureActivity's static isMore and kind fields and then
 * starts it. Kind runs from 0 for adding text to 7 for filters.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.CameraActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.databinding.FragmentPictureBinding;

import gzfy.mp.anak.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.a);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.b);

        // Each of these views sends its taps to onClickCallback, which switches on the view id.
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.k.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.j.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivFilterCamera:
                //相机编辑
                CameraActivity.selImg = 0;
                startActivity(CameraActivity.class);
                break;
            case R.id.ivPictureText:
                //图片加字，添加文字功能
                gotoSelPicture(false, 0);
                break;
            case R.id.ivPictureRotate:
                //旋转图片
                gotoSelPicture(false, 1);
                break;
            case R.id.ivPictureCut:
                //图片裁剪
                gotoSelPicture(false, 2);
                break;
            case R.id.ivPictureSticker:
                //图片加贴纸
                gotoSelPicture(false, 3);
                break;
            case R.id.ivPictureGraffiti:
                //涂鸦
                gotoSelPicture(false, 4);
                break;
            case R.id.ivPictureAdjust:
                //调整图片 //亮度
                gotoSelPicture(false, 5);
                break;
            case R.id.ivPictureMosaic:
                //打马赛克图片
                gotoSelPicture(false, 6);
                break;
            case R.id.ivPictureFilter:
                //滤镜图片
                gotoSelPicture(false, 7);
                break;
        }
    }

    /**
     * The parameters travel as static fields, so they must be written before the activity starts.
     * They stay set for any later launch until another tap overwrites them.
     */
    private void gotoSelPicture(boolean isMore, int kind) {
        SelPictureActivity.isMore = isMore;
        SelPictureActivity.kind = kind;
        startActivity(SelPictureActivity.class);
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
