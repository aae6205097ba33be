/*
 * Shows one page at a time in the flHomeContainer frame. The picture tools page is shown at start.
 * Each tab tap swaps in a fresh page chosen by the tapped view's id, through the click callback
 * that BaseAc forwards.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.PictureFragment;

import gzfy.mp.anak.R;

/**
 * The launcher: the picture tools page, and a tab bar that switches to the album page and back.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        showPage(new PictureFragment());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // Any id other than tvHomeAlbum (in practice tvHomePicture) falls to the tools page. A new
        // fragment is built on every tap, even for the tab already shown, so a page keeps no state
        // across taps.
        showPage(view.getId() == R.id.tvHomeAlbum ? new AlbumFragment() : new PictureFragment());
    }

    private void showPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, fragment).commit();
    }
}
