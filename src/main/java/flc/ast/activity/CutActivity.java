/*
 * Crops the image at the static imgPath. The bitmap is shown fitted to the screen with zooming off
 * in view c, and a crop view b is laid over the shown image. A horizontal list offers aspect
 * presets; picking one moves the single selected flag and passes the preset's value to b. Saving
 * runs off the main thread: it converts the crop rect through the view's matrix, cuts that region
 * from the bitmap, saves it to the album as PNG, and then opens HomeActivity. Leaving, by the back
 * key or the back button, goes through a confirmation dialog first.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.utils.b;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.CutAdapter;
import flc.ast.bean.d;
import flc.ast.databinding.ActivityCutBinding;

import gzfy.mp.anak.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class CutActivity extends BaseAc<ActivityCutBinding>
{
    /**
     * Set by the caller before start. If it is null or empty, nothing is loaded and the preset
     * list stays empty.
     */
    public static String imgPath = "";
    private CutAdapter cutAdapter;
    private Dialog myTipDialog;
    /**
     * Source bitmap; saveImg uses the converted crop rect as pixel offsets into it.
     */
    private Bitmap mImgBitmap;
    /**
     * Index of the preset currently marked. It starts at 0, matching the first item, which is
     * built selected.
     */
    private int oldPosition = 0;


    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        
        // The back button only asks for confirmation; the dialog's confirm button does the
        // finishing.
        mDataBinding.d.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {myTipDialog.show();}});
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        cutAdapter = new CutAdapter();
        mDataBinding.f.setAdapter(cutAdapter);
        cutAdapter.setOnItemClickListener(this);

        tipDialog();
    }

    @Override
    public void initData()
    {
        
        if (imgPath != null && !TextUtils.isEmpty(imgPath))
        {
            mImgBitmap = ImageUtils.getBitmap(imgPath);
            mDataBinding.c.setImageBitmap(mImgBitmap);
            mDataBinding.c.setDisplayType(ImageViewTouchBase.c.FIT_TO_SCREEN);
            mDataBinding.c.setScaleEnabled(false);
            // Deferred with post so the rect is read after the view has laid out and fitted the
            // bitmap.
            mDataBinding.c.post(new Runnable()
            {
                @Override
                public void run()
                {
                    RectF bitmapRect = mDataBinding.c.getBitmapRect();
                    mDataBinding.b.setCropRect(bitmapRect);
                }
            });
            // The third value of each preset is read back later as c. For the ratio entries it is
            // the label's first number over its second, so 2:3 gives 0.6666667. The fourth value
            // is the selected flag d.
            List<d> list = new ArrayList<>();
            list.add(new d(getString(R.string.img_text), R.drawable.wu, -1, true));
            list.add(new d("1:1", R.drawable.bili11, 1, false));
            list.add(new d("1:2", R.drawable.bili12, 0.5f, false));
            list.add(new d("1:3", R.drawable.bili13, 0.33333334f, false));
            list.add(new d("2:3", R.drawable.bili23, 0.6666667f, false));
            list.add(new d("3:4", R.drawable.bili34, 0.75f, false));
            cutAdapter.setList(list);
        }
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_cut;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // Clears the old mark before setting the new one, so exactly one item has d true. Tapping
        // the marked item clears it and then sets it again.
        cutAdapter.getItem(oldPosition).d = false;
        cutAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cutAdapter.getItem(position).d = true;
        cutAdapter.notifyItemChanged(position);
        // Each pick passes the shown-image rect again together with the preset's c value.
        mDataBinding.b.b(mDataBinding.c.getBitmapRect(), cutAdapter.getItem(position).c);
    }

    @Override
    public void onClickCallback(View view)
    {
        // Rapid repeat clicks are dropped, and this includes the dialog buttons.
        if (FastClickUtil.isFastClick())
        {
            return;
        }
        switch (view.getId())
        {
            case R.id.ivCutSave:
                saveImg();
                break;
            case R.id.ivDialogTipCancel:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                finish();
                break;
        }
    }

    private void saveImg()
    {
        
        showDialog(getString(R.string.save_picture_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Runs in RxUtil's background callback, with accept receiving the result.
                RectF cropRect = mDataBinding.b.getCropRect();
                Matrix imageViewMatrix = mDataBinding.c.getImageViewMatrix();
                float[] values = new float[9];
                imageViewMatrix.getValues(values);
                b imgZoomState = new b(values).c();
                Matrix matrix = new Matrix();
                matrix.setValues(imgZoomState.b());
                matrix.mapRect(cropRect);
                // The casts truncate toward zero, so a left of 10.7 becomes 10 and a width of
                // 200.9 becomes 200.
                Bitmap bp = Bitmap.createBitmap(mImgBitmap, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
                ImageUtils.save2Album(bp, Bitmap.CompressFormat.PNG);
                // The emitted value only triggers accept; its content is unused.
                emitter.onNext("");
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_suc);
                // HomeActivity is started without finishing this activity.
                startActivity(HomeActivity.class);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the back key only shows the dialog and never leaves directly.
        myTipDialog.show();
    }

    //提示框
    private void tipDialog()
    {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        // Not cancelable, so only its cancel and confirm buttons close it.
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (d.widthPixels * 0.95);
        attributes.y = 20;
        window.setAttributes(attributes);

        ImageView ivDialogTipCancel = inflate.findViewById(R.id.ivDialogTipCancel);
        ImageView ivDialogTipRight = inflate.findViewById(R.id.ivDialogTipRight);

        ivDialogTipCancel.setOnClickListener(this);
        ivDialogTipRight.setOnClickListener(this);
    }

}
