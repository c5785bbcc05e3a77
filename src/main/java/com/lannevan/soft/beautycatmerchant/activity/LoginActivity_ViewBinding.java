/*
 * Connects LoginActivity's phone-number and password EditText fields to the layout, and routes
 * clicks on login_login, login_forgetpassword and login_regist to one onViewClicked(View) method.
 * The two-argument constructor does all lookups under the root it is given. The one-argument form
 * uses the window decor view. unbind clears the fields and listeners, and a second call throws.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.soft.beautycatmerchant.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind checks whether it is null to refuse a
     * repeat call.
     */
    private LoginActivity target;

    /**
     * Holds the login_login view for unbind. The next two fields hold the forget-password and
     * register views in the same way.
     */
    private View view2131624676;

    private View view2131624264;

    private View view2131624603;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mLoginPhonenumber = Utils.findRequiredViewAsType(source, R.id.login_phonenumber, "field 'mLoginPhonenumber'", EditText.class);
        target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", EditText.class);
        // Only a listener is bound here, so no field on the target receives this view.
        view = Utils.findRequiredView(source, R.id.login_login, "method 'onViewClicked'");
        view2131624676 = view;
        // DebouncingOnClickListener drops a tap that comes before the previous debounced click's
        // posted re-enable has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forgetpassword, "method 'onViewClicked'");
        view2131624264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_regist, "method 'onViewClicked'");
        view2131624603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // The field is nulled straight after this check, so any later unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginPhonenumber = null;
        target.mLoginPassword = null;

        // Each view field is also nulled after its listener is removed, so the binding holds no
        // reference into the layout.
        view2131624676.setOnClickListener(null);
        view2131624676 = null;
        view2131624264.setOnClickListener(null);
        view2131624264 = null;
        view2131624603.setOnClickListener(null);
        view2131624603 = null;
    }
}
