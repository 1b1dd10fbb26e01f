/*
 * Connects the personal-center screen's views to fields of a PersonalCenterActivity and later
 * releases them. The constructor looks up twenty views by resource id in source and stores each
 * one, cast to its declared widget type, into the matching target field. unbind sets those same
 * fields back to null and drops the target reference. The two methods must run in that order, each
 * once: a second unbind finds target already null and throws.
 */
package com.weltetor.ui.mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;
import com.weltetor.view.CircleImageView;

/**
 * T lets one binding serve PersonalCenterActivity or any subclass, since the fields are written
 * through the typed target.
 */
public class PersonalCenterActivity_ViewBinding<T extends PersonalCenterActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; a null value here marks the binding as cleared.
   */
  protected T target;

  /**
   * findRequiredViewAsType throws if source has no view with the id or the view is not of the
   * requested class, and the quoted field name appears in that error.
   */
  public PersonalCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_personinfo_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_personinfo_back_arrow, "field 'iv_personinfo_back_arrow'", ImageView.class);
    target.rl_person_touxiang = finder.findRequiredViewAsType(source, R.id.rl_person_touxiang, "field 'rl_person_touxiang'", RelativeLayout.class);
    // Here, and for tv_name, ll_iccard and tv_iccard, the field name and the id differ: the id
    // decides which view is found, and the field only decides where it is stored.
    target.ci_headimage = finder.findRequiredViewAsType(source, R.id.person_headimage, "field 'ci_headimage'", CircleImageView.class);
    target.ll_name = finder.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name_person, "field 'tv_name'", EditText.class);
    target.ll_sex = finder.findRequiredViewAsType(source, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    target.tv_sex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.ll_birth = finder.findRequiredViewAsType(source, R.id.ll_birth, "field 'll_birth'", LinearLayout.class);
    target.tv_birth = finder.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.ll_phone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_mail = finder.findRequiredViewAsType(source, R.id.ll_mail, "field 'll_mail'", LinearLayout.class);
    target.tv_mail = finder.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", EditText.class);
    target.ll_iccard = finder.findRequiredViewAsType(source, R.id.ll_idcard, "field 'll_iccard'", LinearLayout.class);
    target.tv_iccard = finder.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_iccard'", EditText.class);
    target.tv_id_type = finder.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tv_id_type'", TextView.class);
    target.iv_down_type = finder.findRequiredViewAsType(source, R.id.iv_down_type, "field 'iv_down_type'", ImageView.class);
    target.ll_cardtype = finder.findRequiredViewAsType(source, R.id.ll_cardtype, "field 'll_cardtype'", LinearLayout.class);
    target.rl_fix_psd = finder.findRequiredViewAsType(source, R.id.rl_fix_psd, "field 'rl_fix_psd'", RelativeLayout.class);
    target.btn_out_login = finder.findRequiredViewAsType(source, R.id.btn_out_login, "field 'btn_out_login'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Without this check, a call after this.target was cleared below would fail with a
    // NullPointerException on the first assignment; the explicit message names the real cause.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_personinfo_back_arrow = null;
    target.rl_person_touxiang = null;
    target.ci_headimage = null;
    target.ll_name = null;
    target.tv_name = null;
    target.ll_sex = null;
    target.tv_sex = null;
    target.ll_birth = null;
    target.tv_birth = null;
    target.ll_phone = null;
    target.tv_phone = null;
    target.ll_mail = null;
    target.tv_mail = null;
    target.ll_iccard = null;
    target.tv_iccard = null;
    target.tv_id_type = null;
    target.iv_down_type = null;
    target.ll_cardtype = null;
    target.rl_fix_psd = null;
    target.btn_out_login = null;

    this.target = null;
  }
}
