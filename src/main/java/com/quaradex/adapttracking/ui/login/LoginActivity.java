/*
 * Sign-in screen that hands the entered credentials to a LoginPresenter. When the presenter
 * reports success through openMainActivity, it starts MainActivity and closes itself.
 */
package com.quaradex.adapttracking.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.ui.base.BaseActivity;
import com.quaradex.adapttracking.ui.main.MainActivity;

/**
 * Sign in with a user name and password; on success the home screen replaces this one.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    LoginPresenter<LoginView> mPresenter;

    @BindView(R.id.editTextUserName)
    EditText editTextUserName;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Created in init, so a click handled before init has run would find no presenter. The
        // presenter receives this activity both as its Context and as the view it calls back.
        mPresenter = new LoginPresenter<>(this);
        mPresenter.onAttach(this);
    }

    @OnClick(R.id.btnLogin)
    public void onLoginClicked() {
        // Only the user name is trimmed. The password is sent exactly as typed, so leading or
        // trailing spaces count.
        mPresenter.login(editTextUserName.getText().toString().trim(), editTextPassword.getText().toString());
    }

    @Override
    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
