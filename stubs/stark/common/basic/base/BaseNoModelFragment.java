package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/**
 * Stand-in for the maker's base fragment: inflates the layout that onCreate() returns, binds it
 * into mDataBinding (the binding's constructor takes the root view), then calls initView() and
 * initData(). Clicks and item clicks of the views it listens to go to the callbacks.
 */
public abstract class BaseNoModelFragment<DB> extends Fragment implements View.OnClickListener, OnItemClickListener {

    protected DB mDataBinding;
    protected Activity mActivity;
    protected Context mContext;

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mContext = getContext();
        View root = inflater.inflate(onCreate(), container, false);
        mDataBinding = bind(this, root);
        initView();
        initData();
        return root;
    }

    /** A new binding of root, of the type that owner's class gives its base class; base activities bind with it too. */
    @SuppressWarnings("unchecked")
    public static <DB> DB bind(Object owner, View root) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return (DB) type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    public int getPageType() {
        return 0;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
