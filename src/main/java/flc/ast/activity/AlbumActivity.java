/*
 * Shows the pictures of one stored album in a three-column grid and lets the user add, rename,
 * select and delete them. The album is chosen by the static albumId, matched against the a field
 * of the entries. Each change reads the whole List<a> from SPUtil, edits the matching entry in
 * place, writes the whole list back, and then calls getData to rebuild the grid from storage.
 * Selection mode is spread over isEdit, listSel, the adapter's a flag and each item's b flag, and
 * cancelEdit resets all four together. The three dialogs are built once in initView and reused.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.PictureAdapter;
import flc.ast.bean.a;
import flc.ast.bean.f;
import flc.ast.databinding.ActivityAlbumBinding;

import gzfy.mp.anak.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class AlbumActivity extends BaseAc<ActivityAlbumBinding>
{
    /**
     * Set by the caller before this activity starts. If no stored entry has this id, the grid
     * stays empty and writes leave every album unchanged.
     */
    public static String albumId = "";
    /**
     * Items backing the grid. Each f pairs a path (a) with a selected flag (b), and getData
     * rebuilds them from storage.
     */
    private List<f> listShow = new ArrayList<>();
    private EditText dialogRename;
    private PictureAdapter pictureAdapter;
    /**
     * While true, item clicks toggle selection; while false, they open a preview.
     */
    private boolean isEdit = false;
    /**
     * Paths picked in edit mode. It mirrors the b flags of the shown items and is what
     * deleteSelPicture removes.
     */
    private List<String> listSel = new ArrayList<>();
    private Dialog myMoreDialog;
    private Dialog myRenameDialog;
    private Dialog myTipDialog;

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.b);
        mDataBinding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These views and the dialog views wired in the builders below all call onClickCallback,
        // which dispatches on the view id.
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureAdapter();
        mDataBinding.f.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);

        // Each dialog must exist before its option can be used: onClickCallback only calls show
        // and dismiss on them, and renameAlbum reads dialogRename.
        moreDialog();
        renameDialog();
        tipDialog();
    }

    @Override
    public void initData()
    {
        getData();
    }

    //更新数据
    private void getData()
    {
        // Cleared first so that repeated reloads do not stack copies of the same items.
        listShow.clear();
        ArrayList<String> listPath = new ArrayList<>();
        // Null when nothing has been stored yet, which leads to the empty branch below.
        List<a> listAlbum = SPUtil.getObject(mContext, new TypeToken<List<a>>() {}.getType());
        if (listAlbum != null && listAlbum.size() > 0)
        {
            for (a albumBean : listAlbum)
            {
                // Only the first entry with a matching id is used. Its name goes to label i and
                // its paths become the items.
                if (albumBean.a.equals(albumId))
                {
                    mDataBinding.i.setText(albumBean.b);
                    listPath.addAll(albumBean.c);
                    break;
                }
            }
        }
        // With no paths, grid f is hidden and view h is shown in its place.
        if (listPath.size() > 0)
        {
            for (String path : listPath)
            {
                listShow.add(new f(path, false));
            }
            pictureAdapter.setList(listShow);

            mDataBinding.f.setVisibility(View.VISIBLE);
            mDataBinding.h.setVisibility(View.GONE);
        } else
        {
            mDataBinding.f.setVisibility(View.GONE);
            mDataBinding.h.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001, started by the add option, is handled here. The picked paths arrive
        // as the serializable LIST_PATH extra.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 1001)
            {
                List<String> listPath = (List<String>) data.getSerializableExtra("LIST_PATH");
                if (listPath != null && listPath.size() > 0)
                {
                    List<a> listAlbum = SPUtil.getObject(mContext, new TypeToken<List<a>>() {}.getType());
                    if (listAlbum != null && listAlbum.size() > 0)
                    {
                        for (a albumBean : listAlbum)
                        {
                            if (albumBean.a.equals(albumId))
                            {
                                // New paths are appended with no duplicate check. For example,
                                // album [p1] plus picked [p1, p2] becomes [p1, p1, p2]. An empty
                                // or null list is replaced by the picked list itself.
                                if (albumBean.c != null && albumBean.c.size() > 0)
                                {
                                    albumBean.c.addAll(listPath);
                                } else
                                {
                                    albumBean.c = listPath;
                                }
                                break;
                            }
                        }
                        // The whole list is written back even when no entry matched.
                        SPUtil.putObject(mContext, listAlbum, new TypeToken<List<a>>() {}.getType());
                    }
                    getData();
                }
            }
        }
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_album;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // Toggles the item's b flag and keeps listSel in step with it. Deselecting uses
        // List.remove, which drops only the first copy of that path.
        if (isEdit)
        {
            if (pictureAdapter.getItem(position).b)
            {
                pictureAdapter.getItem(position).b = false;
                listSel.remove(pictureAdapter.getItem(position).a);
            } else
            {
                pictureAdapter.getItem(position).b = true;
                listSel.add(pictureAdapter.getItem(position).a);
            }
            pictureAdapter.notifyItemChanged(position);
        } else
        {
            // The path is handed over through the static PreviewActivity.imgPath before the
            // preview starts.
            PreviewActivity.imgPath = pictureAdapter.getItem(position).a;
            startActivity(PreviewActivity.class);
        }
    }

    @Override
    public void onClickCallback(View view)
    {
        switch (view.getId())
        {
            case R.id.ivAlbumMore:
                myMoreDialog.show();
                break;
            case R.id.tvDialogMoreAdd:
                myMoreDialog.dismiss();
                // The picker is configured through its static fields. Request code 1001 routes its
                // result back to onActivityResult.
                SelPictureActivity.isMore=true;
                SelPictureActivity.kind=8;
                startActivityForResult(new Intent(this, SelPictureActivity.class), 1001);
                break;
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            // Enters selection mode without marking any item: it hides d, shows g and e, sets the
            // adapter's a flag and redraws every item.
            case R.id.tvDialogMoreAllSel:
                myMoreDialog.dismiss();
                isEdit = true;
                mDataBinding.d.setVisibility(View.GONE);
                mDataBinding.g.setVisibility(View.VISIBLE);
                mDataBinding.e.setVisibility(View.VISIBLE);
                pictureAdapter.a = true;
                pictureAdapter.notifyDataSetChanged();
                break;
            // Marks every shown path and deletes them at once, with no confirmation, then unmarks them.
            case R.id.tvDialogMoreClear:
                myMoreDialog.dismiss();
                listSel.clear();
                for (f pictureBean : pictureAdapter.getValidData())
                {
                    listSel.add(pictureBean.a);
                }
                deleteSelPicture();
                // getData has already rebuilt the items with b false, so listSel is emptied to
                // match them.
                listSel.clear();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;

            case R.id.ivDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                renameAlbum();
                break;

            case R.id.tvAlbumCancel:
                cancelEdit();
                break;
            case R.id.rlAlbumClearView:
                // Tapping this with nothing selected does nothing. Otherwise the tip dialog asks
                // for confirmation, and only its confirm button deletes.
                if (listSel.size() == 0)
                    return;
                myTipDialog.show();
                break;

            case R.id.ivDialogTipCancel:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogTipRight:
                myTipDialog.dismiss();
                // Must come before cancelEdit, which clears listSel, the input of deleteSelPicture.
                deleteSelPicture();
                cancelEdit();
                break;

        }
    }

    /**
     * Removes from the matching album every path listed in listSel. removeAll drops all copies of
     * a path, so c = [p1, p1, p2] with listSel = [p1] becomes [p2]. It then stores the list and
     * reloads the grid. listSel is left as it is, so callers clear it themselves.
     */
    private void deleteSelPicture()
    {
        List<a> listAlbum = SPUtil.getObject(mContext, new TypeToken<List<a>>() {}.getType());
        if (listAlbum != null && listAlbum.size() > 0)
        {
            for (a albumBean : listAlbum)
            {
                if (albumBean.a.equals(albumId))
                {
                    albumBean.c.removeAll(listSel);
                    break;
                }
            }
            SPUtil.putObject(mContext, listAlbum, new TypeToken<List<a>>() {}.getType());
        }
        getData();
    }

    /**
     * Leaves selection mode. The b flags are cleared so no item stays marked when selection mode
     * is entered again.
     */
    private void cancelEdit()
    {
        listSel.clear();
        isEdit = false;
        mDataBinding.d.setVisibility(View.VISIBLE);
        mDataBinding.g.setVisibility(View.GONE);
        mDataBinding.e.setVisibility(View.GONE);
        pictureAdapter.a = false;
        for (f pictureBean : pictureAdapter.getValidData())
        {
            pictureBean.b = false;
        }
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * An empty name shows a toast and keeps the dialog open. The title label is updated before
     * storage is written, so the label changes even when no stored entry matches.
     */
    private void renameAlbum()
    {
        String newAlbumName = dialogRename.getText().toString();
        if (TextUtils.isEmpty(newAlbumName))
        {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myRenameDialog.dismiss();
        mDataBinding.i.setText(newAlbumName);

        List<a> listAlbum = SPUtil.getObject(mContext, new TypeToken<List<a>>() {}.getType());
        if (listAlbum != null && listAlbum.size() > 0)
        {
            for (a albumBean : listAlbum)
            {
                if (albumBean.a.equals(albumId))
                {
                    albumBean.b = newAlbumName;
                    break;
                }
            }
            SPUtil.putObject(mContext, listAlbum, new TypeToken<List<a>>() {}.getType());
        }
    }

    //更多按钮
    private void moreDialog()
    {
        // Bottom sheet at 95% of the screen width, raised 50 px from the bottom edge. On a 1080 px
        // wide screen it is 1026 px wide.
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (d.widthPixels * 0.95);
        attributes.y = 50;
        window.setAttributes(attributes);

        TextView tvDialogMoreAdd = inflate.findViewById(R.id.tvDialogMoreAdd);
        TextView tvDialogMoreRename = inflate.findViewById(R.id.tvDialogMoreRename);
        TextView tvDialogMoreAllSel = inflate.findViewById(R.id.tvDialogMoreAllSel);
        TextView tvDialogMoreClear = inflate.findViewById(R.id.tvDialogMoreClear);
        TextView tvDialogMoreCancel = inflate.findViewById(R.id.tvDialogMoreCancel);

        tvDialogMoreAdd.setOnClickListener(this);
        tvDialogMoreRename.setOnClickListener(this);
        tvDialogMoreAllSel.setOnClickListener(this);
        tvDialogMoreClear.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);

        // Renaming is not offered for the album whose id is "Private".
        if (albumId.equals("Private"))
        {
            tvDialogMoreRename.setVisibility(View.GONE);
        }
    }

    //重命名弹窗
    private void renameDialog()
    {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        // Not cancelable, so it closes only through its cancel and confirm buttons.
        myRenameDialog.setCancelable(false);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (d.widthPixels * 0.95);
        attributes.y = 50;
        window.setAttributes(attributes);

        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
        // The input field, which onClickCallback empties before each time the dialog is shown.
        dialogRename = inflate.findViewById(R.id.etDialogRename);
    }

    //提示框
    private void tipDialog()
    {
        // Confirmation before deleting the selected pictures. It has the same layout and width as
        // the other dialogs, raised 20 px, with its text set to tip_text2.
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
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
        TextView tvDialogTipText = inflate.findViewById(R.id.tvDialogTipText);

        tvDialogTipText.setText(R.string.tip_text2);

        ivDialogTipCancel.setOnClickListener(this);
        ivDialogTipRight.setOnClickListener(this);
    }

}
