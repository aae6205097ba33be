package flc.ast;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Base of the app's activities: sets the layout that onCreate() returns, binds it into
 * mDataBinding (the binding's constructor takes the root view), then calls initView() and
 * initData(). Clicks and item clicks of the views it listens to go to the callbacks.
 */
public abstract class BaseAc<DB> extends FragmentActivity implements View.OnClickListener, OnItemClickListener {

    protected DB mDataBinding;
    protected Context mContext;
    private Dialog mWaitDialog;

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View root = getLayoutInflater().inflate(onCreate(), null);
        setContentView(root);
        mDataBinding = BaseNoModelFragment.bind(this, root);
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    public void onClickCallback(View view) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** A waiting dialog with the message. */
    public void showDialog(String message) {
        mWaitDialog = ProgressDialog.show(this, null, message);
    }

    public void dismissDialog() {
        mWaitDialog.dismiss();
    }
}
