/*
 * Builds the album grid page and the password gate in front of the private album. Album data is a
 * list kept in shared preferences: getData reads it on every resume, seeding a Private entry and
 * an empty-id entry on first run. setShow then hides the first entry before the adapter shows the
 * rest. Four bottom dialogs are built once in initView, and every button in them reports back to
 * onClickCallback. That method sets the password, checks it, resets it against the stored answer,
 * or adds an album, which writes storage and reloads the grid.
 */
package flc.ast.fragment;

import android.app.Dialog;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.AlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.a;
import flc.ast.databinding.FragmentAlbumBinding;

import gzfy.mp.anak.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class AlbumFragment extends BaseNoModelFragment<FragmentAlbumBinding> {

    /**
     * The four dialogs are built once and reused. Each path that shows one clears its inputs
     * first, except the set-password dialog, whose fields keep whatever was last typed.
     */
    private Dialog myInputPasswordDialog;
    private Dialog mySetPasswordDialog;
    private Dialog myForgetPasswordDialog;
    private EditText dialogSetPass;
    private EditText dialogSetPassAgain;
    private EditText dialogSetAnswer;
    private EditText dialogInputPass;
    private EditText dialogForgetPass;
    private EditText dialogForgetPassAgain;
    private EditText dialogForgetAnswer;
    /**
     * Filled in initData with three question strings. problemPosition indexes it, and the switch
     * button keeps that index within 0..2.
     */
    private String[] SecurityStr;
    private int problemPosition = 0;
    private Dialog myAddAlbumDialog;
    private EditText dialogAddAlbum;
    private AlbumAdapter albumAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.a);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.b);
        mDataBinding.c.setOnClickListener(this);
        // Two-column grid. Item taps go to onItemClickCallback and button taps go to
        // onClickCallback.
        mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 2));
        albumAdapter = new AlbumAdapter();
        mDataBinding.d.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // The dialogs are built here, before any click can arrive, because onClickCallback uses
        // their fields without null checks.
        setPasswordDialog();
        inputPasswordDialog();
        forgetPasswordDialog();
        addAlbumDialog();
    }

    @Override
    public void initData() {
        // The order matches problemPosition 0, 1 and 2. The chosen string itself, not its index,
        // is what gets saved as myProblem.
        SecurityStr = new String[]{getString(R.string.problem1), getString(R.string.problem2), getString(R.string.problem3)};
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // An item with an empty id is the add-album entry that getData seeds. Any other id opens
        // that album.
        String albumId = albumAdapter.getItem(position).a;
        if (TextUtils.isEmpty(albumId)) {
            //添加相册弹窗
            dialogAddAlbum.setText("");
            myAddAlbumDialog.show();
        } else {
            //跳转其他文件夹
            AlbumActivity.albumId = albumId;
            // The id is handed over through a static field, so it has to be set before the
            // activity starts.
            startActivity(AlbumActivity.class);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // While isHavePassword is false, this button opens the set-password dialog. Once a
            // password is saved, it opens the input-password dialog instead.
            case R.id.ivAlbumAddPrivateAlbum:
                //跳转私密相册，设置密码，是否由密码
                if (SPUtil.getBoolean(mContext, "isHavePassword", false)) {
                    //显示输入密码
                    dialogInputPass.setText("");
                    myInputPasswordDialog.show();
                } else {
                    // The hint shows the question problemPosition currently points at, so
                    // reopening the dialog keeps the last choice.
                    dialogSetAnswer.setHint(SecurityStr[problemPosition]);
                    //弹出设置密码弹窗
                    mySetPasswordDialog.show();
                }
                break;
            case R.id.ivDialogForgetCancel:
                //忘记密码-取消
                myForgetPasswordDialog.dismiss();
                break;
            // Checks run in order, and the first failure shows a toast and returns with the dialog
            // still open. The order is: answer present, new password at least 6 chars, repeat at
            // least 6 chars, both equal, answer equal to the stored myAnswer. Only myPassword is
            // overwritten; the question and answer stay as they were.
            case R.id.ivDialogForgetRight:
                //忘记密码-重设
                if (TextUtils.isEmpty(dialogForgetAnswer.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_password_answer);
                    return;
                }
                if (TextUtils.isEmpty(dialogForgetPass.getText().toString()) || dialogForgetPass.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }
                if (TextUtils.isEmpty(dialogForgetPassAgain.getText().toString()) || dialogForgetPassAgain.getText().length() < 6) {
                    ToastUtils.showShort(R.string.again_input_6_password);
                    return;
                }
                if (!dialogForgetPass.getText().toString().equals(dialogForgetPassAgain.getText().toString())) {
                    ToastUtils.showShort(R.string.two_password_no_equest);
                    return;
                }
                if (!dialogForgetAnswer.getText().toString().equals(SPUtil.getString(mContext, "myAnswer", ""))) {
                    ToastUtils.showShort(R.string.answer_def);
                    return;
                }
                SPUtil.putString(mContext, "myPassword", dialogForgetPass.getText().toString());
                ToastUtils.showShort(R.string.update_password_suc);
                myForgetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogSetCancel:
                //在输入密码页面-设置密码弹窗-取消
                mySetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogSetSwitch:
                //在输入密码页面-设置密码弹窗-密保问题切换
                if (problemPosition == 0) {
                    // Cycles 0 → 1 → 2 → 0, so three taps starting at 0 land back on 0, and the
                    // hint below follows.
                    problemPosition = problemPosition + 1;
                } else if (problemPosition == 1) {
                    problemPosition = problemPosition + 1;
                } else if (problemPosition == 2) {
                    problemPosition = 0;
                }
                dialogSetAnswer.setHint(SecurityStr[problemPosition]);
                break;
            // Same length and match checks as the reset path, then the answer must be non-empty.
            // On success all four preference keys are written, and from then on the private button
            // opens the input dialog.
            case R.id.ivDialogSetRight:
                //在输入密码页面-设置密码弹窗-确定
                if (TextUtils.isEmpty(dialogSetPass.getText().toString()) || dialogSetPass.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }
                if (TextUtils.isEmpty(dialogSetPassAgain.getText().toString()) || dialogSetPassAgain.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_right_new_password);
                    return;
                }
                if (!dialogSetPass.getText().toString().equals(dialogSetPassAgain.getText().toString())) {
                    ToastUtils.showShort(R.string.two_password_no_equest);
                    return;
                }
                if (TextUtils.isEmpty(dialogSetAnswer.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_password_answer);
                    return;
                }
                SPUtil.putBoolean(mContext, "isHavePassword", true);
                SPUtil.putString(mContext, "myPassword", dialogSetPass.getText().toString());
                // The question text is stored so the forget dialog can show it later as the hint
                // for the answer field.
                SPUtil.putString(mContext, "myProblem", SecurityStr[problemPosition]);
                SPUtil.putString(mContext, "myAnswer", dialogSetAnswer.getText().toString());
                ToastUtils.showShort(R.string.set_password_suc);
                mySetPasswordDialog.dismiss();
                break;
            case R.id.tvDialogInputForget:
                //在输入密码页面-忘记密码
                myInputPasswordDialog.dismiss();
                // The answer and both password fields are cleared and the hint reloaded from
                // myProblem each time, so earlier input never carries over.
                dialogForgetAnswer.setText("");
                dialogForgetAnswer.setHint(SPUtil.getString(mContext, "myProblem", ""));
                dialogForgetPass.setText("");
                dialogForgetPassAgain.setText("");
                myForgetPasswordDialog.show();
                break;
            case R.id.ivDialogInputCancel:
                //输入密码-取消
                myInputPasswordDialog.dismiss();
                break;
            case R.id.ivDialogInputRight:
                //输入密码-输入密码
                String password = SPUtil.getString(mContext, "myPassword", "");
                if (TextUtils.isEmpty(dialogInputPass.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }
                if (!dialogInputPass.getText().toString().equals(password)) {
                    ToastUtils.showShort(R.string.password_def);
                    return;
                }
                myInputPasswordDialog.dismiss();
                // The reserved id Private is the same id getData gives the first seeded entry.
                AlbumActivity.albumId = "Private";
                startActivity(AlbumActivity.class);
                break;
            case R.id.ivDialogAddAlbumCancel:
                //添加相册-取消
                myAddAlbumDialog.dismiss();
                break;
            case R.id.ivDialogAddAlbumRight:
                //添加相册-确定
                addAlbum();
                break;
        }
    }

    /**
     * Rejects an empty name. Otherwise it appends one new entry (formatted creation time, name,
     * empty list) to the stored list and reloads the grid through getData.
     */
    private void addAlbum() {
        String albumName = dialogAddAlbum.getText().toString();
        if (TextUtils.isEmpty(albumName)) {
            ToastUtils.showShort(R.string.please_input_album_name);
            return;
        }
        myAddAlbumDialog.dismiss();
        // The new entry sits in its own list so that list can be saved alone when nothing is
        // stored yet.
        List<a> albumList = new ArrayList<>();
        //现在日期 毫秒
        long time = System.currentTimeMillis();
        //日期，如：2018-12-29 17:17:17
        String createTime = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
        albumList.add(new a(createTime, albumName, new ArrayList<>()));
        //原本缓存的数据
        Type albumType = new TypeToken<List<a>>() {
        }.getType();
        // Appending at the end keeps the Private entry at index 0, which setShow relies on when it
        // drops that entry.
        List<a> list = SPUtil.getObject(mContext, albumType);
        if (list != null && list.size() > 0) {
            list.addAll(albumList);
            SPUtil.putObject(mContext, list, albumType);
        } else {
            SPUtil.putObject(mContext, albumList, albumType);
        }
        // Reloads from storage. For example, stored [Private, empty-id entry, Trip] is shown as
        // [empty-id entry, Trip].
        getData();
    }

    /**
     * All four dialog builders share this setup: bottom gravity, 95% of screen width (1080 px
     * gives 1026), and lifted 50 px. Because setCancelable is false, only the dialog's own cancel
     * button closes it.
     */
    private void addAlbumDialog() {
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(inflate);
        myAddAlbumDialog.setCancelable(false);

        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.95);
        p.y = 50;
        window.setAttributes(p);

        ImageView ivDialogAddAlbumCancel = inflate.findViewById(R.id.ivDialogAddAlbumCancel);
        ImageView ivDialogAddAlbumRight = inflate.findViewById(R.id.ivDialogAddAlbumRight);
        ivDialogAddAlbumCancel.setOnClickListener(this);
        ivDialogAddAlbumRight.setOnClickListener(this);
        dialogAddAlbum = inflate.findViewById(R.id.etDialogAddAlbum);
    }

    /**
     * When nothing is stored, it saves and shows [Private, empty-id entry]. This keeps the private
     * entry and the add tile in storage for later appends.
     */
    private void getData() {
        Type albumType = new TypeToken<List<a>>() {
        }.getType();
        List<a> list = SPUtil.getObject(mContext, albumType);
        if (list != null && list.size() > 0) {
            setShow(list);
        } else {
            List<a> albumList = new ArrayList<>();
            albumList.add(new a("Private", getString(R.string.private_name), new ArrayList<>()));
            albumList.add(new a("", "", new ArrayList<>()));
            SPUtil.putObject(mContext, albumList, albumType);
            setShow(albumList);
        }
    }

    /**
     * Removes index 0, the Private entry, in place, so the private album is reachable only through
     * the password button. The passed list is mutated, so callers must not reuse it afterwards.
     */
    private void setShow(List<a> list) {
        //numb=0 私密文件
        list.remove(0);
        albumAdapter.setList(list);
    }

    /**
     * Reset dialog with the answer field and two new-password fields. Its confirm button is
     * handled under ivDialogForgetRight.
     */
    private void forgetPasswordDialog() {
        myForgetPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_forget_password, null);
        myForgetPasswordDialog.setContentView(inflate);
        myForgetPasswordDialog.setCancelable(false);

        Window window = myForgetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.95);
        p.y = 50;
        window.setAttributes(p);

        ImageView ivDialogForgetCancel = inflate.findViewById(R.id.ivDialogForgetCancel);
        ImageView ivDialogForgetRight = inflate.findViewById(R.id.ivDialogForgetRight);
        ivDialogForgetCancel.setOnClickListener(this);
        ivDialogForgetRight.setOnClickListener(this);
        dialogForgetAnswer = inflate.findViewById(R.id.etDialogForgetAnswer);
        dialogForgetPass = inflate.findViewById(R.id.etDialogForgetPassword);
        dialogForgetPassAgain = inflate.findViewById(R.id.etDialogForgetAgain);
    }

    /**
     * Unlock dialog with one password field plus cancel, confirm and forget-password actions.
     */
    private void inputPasswordDialog() {
        myInputPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_password, null);
        myInputPasswordDialog.setContentView(inflate);
        myInputPasswordDialog.setCancelable(false);

        Window window = myInputPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.95);
        p.y = 50;
        window.setAttributes(p);

        ImageView ivDialogInputCancel = inflate.findViewById(R.id.ivDialogInputCancel);
        TextView tvDialogInputForget = inflate.findViewById(R.id.tvDialogInputForget);
        ImageView ivDialogInputRight = inflate.findViewById(R.id.ivDialogInputRight);
        ivDialogInputCancel.setOnClickListener(this);
        ivDialogInputRight.setOnClickListener(this);
        tvDialogInputForget.setOnClickListener(this);
        dialogInputPass = inflate.findViewById(R.id.etDialogInputPassword);
    }

    /**
     * First-time dialog with password, repeat and answer fields. The switch button changes which
     * security question the answer belongs to.
     */
    private void setPasswordDialog() {
        mySetPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_password, null);
        mySetPasswordDialog.setContentView(inflate);
        mySetPasswordDialog.setCancelable(false);

        Window window = mySetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.95);
        p.y = 50;
        window.setAttributes(p);

        ImageView ivDialogSetCancel = inflate.findViewById(R.id.ivDialogSetCancel);
        ImageView ivDialogSetSwitch = inflate.findViewById(R.id.ivDialogSetSwitch);
        ImageView ivDialogSetRight = inflate.findViewById(R.id.ivDialogSetRight);
        ivDialogSetCancel.setOnClickListener(this);
        ivDialogSetSwitch.setOnClickListener(this);
        ivDialogSetRight.setOnClickListener(this);
        dialogSetPass = inflate.findViewById(R.id.etDialogSetPassword);
        dialogSetPassAgain = inflate.findViewById(R.id.etDialogSetAgain);
        dialogSetAnswer = inflate.findViewById(R.id.etDialogSetAnswer);
    }

    @Override
    public void onResume() {
        // getData runs on every resume, so the grid is rebuilt from storage whenever the fragment
        // comes back into view, including after returning from AlbumActivity.
        super.onResume();
        //重新获取数据以刷新界面
        getData();
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
