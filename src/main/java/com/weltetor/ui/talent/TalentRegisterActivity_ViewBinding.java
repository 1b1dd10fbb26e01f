/*
 * Fills the activity's view fields by id and attaches debounced click listeners to the submit
 * button and the back arrow. Both listeners forward to the activity's onClick. It keeps the two
 * clickable views so unbind can detach their listeners and clear every bound field.
 */
package com.weltetor.ui.talent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class TalentRegisterActivity_ViewBinding<T extends TalentRegisterActivity> implements Unbinder {
  protected T target;

  private View btnTijiaoShenqingView;

  private View ivivReturnView;

  public TalentRegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change surfaces here when binding.
    target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etUnderstandingthecountry = finder.findRequiredViewAsType(source, R.id.et_understandingthecountry, "field 'etUnderstandingthecountry'", EditText.class);
    target.etZhiye = finder.findRequiredViewAsType(source, R.id.et_zhiye, "field 'etZhiye'", EditText.class);
    target.etLike = finder.findRequiredViewAsType(source, R.id.et_like, "field 'etLike'", EditText.class);
    target.etWeixinhao = finder.findRequiredViewAsType(source, R.id.et_weixinhao, "field 'etWeixinhao'", EditText.class);
    // The message names both the field and the onClick method, since this view serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.btn_tijiao_shenqing, "field 'btnTijiaoShenqing' and method 'onClick'");
    target.btnTijiaoShenqing = finder.castView(view, R.id.btn_tijiao_shenqing, "field 'btnTijiaoShenqing'", Button.class);
    btnTijiaoShenqingView = view;
    // The debounced listener ignores a second click that arrives right after the first. This keeps
    // a double tap from sending the registration request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.iviv_return, "field 'ivivReturn' and method 'onClick'");
    target.ivivReturn = finder.castView(view, R.id.iviv_return, "field 'ivivReturn'", ImageView.class);
    ivivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAddress = null;
    target.etUnderstandingthecountry = null;
    target.etZhiye = null;
    target.etLike = null;
    target.etWeixinhao = null;
    target.btnTijiaoShenqing = null;
    target.tvNumber = null;
    target.ivivReturn = null;

    // Removing the listener drops its reference to target, so the activity is no longer held
    // through these views.
    btnTijiaoShenqingView.setOnClickListener(null);
    btnTijiaoShenqingView = null;

    ivivReturnView.setOnClickListener(null);
    ivivReturnView = null;

    this.target = null;
  }
}
