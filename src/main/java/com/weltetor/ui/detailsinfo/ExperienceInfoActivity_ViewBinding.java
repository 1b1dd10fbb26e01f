/*
 * Implements ButterKnife's binding for ExperienceInfoActivity. The constructor looks up each
 * required view by id, casts it to its field type and stores it on the activity. For the return,
 * see-more and write-comment views it also attaches a debounced listener that forwards clicks to
 * onViewClicked. unbind reverses this by nulling every field and detaching the three listeners,
 * and it may run only once per binding.
 */
package com.weltetor.ui.detailsinfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class ExperienceInfoActivity_ViewBinding<T extends ExperienceInfoActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View ivReturnView;

  private View tvSeeMoreView;

  private View btnXiepinglunView;

  public ExperienceInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener ignores a click that follows too quickly on a previous one, so a
    // rapid double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview_experience, "field 'webview'", WebView.class);
    target.lvExperience = finder.findRequiredViewAsType(source, R.id.lv_experience, "field 'lvExperience'", ListView.class);
    target.isshow = finder.findRequiredViewAsType(source, R.id.isshow, "field 'isshow'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'onViewClicked'");
    target.tvSeeMore = finder.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    tvSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iviviv = finder.findRequiredViewAsType(source, R.id.iviviv, "field 'iviviv'", ImageView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llIsGson = finder.findRequiredViewAsType(source, R.id.ll_is_gson, "field 'llIsGson'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_xiepinglun, "field 'btnXiepinglun' and method 'onViewClicked'");
    target.btnXiepinglun = finder.castView(view, R.id.btn_xiepinglun, "field 'btnXiepinglun'", Button.class);
    btnXiepinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = finder.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.tvPinglunName = finder.findRequiredViewAsType(source, R.id.tv_pinglun_name, "field 'tvPinglunName'", TextView.class);
    target.ivpinglunTouxiang = finder.findRequiredViewAsType(source, R.id.ivpinglun_touxiang, "field 'ivpinglunTouxiang'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvDate = null;
    target.webview = null;
    target.lvExperience = null;
    target.isshow = null;
    target.tvSeeMore = null;
    target.iviviv = null;
    target.time = null;
    target.tvContent = null;
    target.llIsGson = null;
    target.btnXiepinglun = null;
    target.gridView = null;
    target.tvPinglunName = null;
    target.ivpinglunTouxiang = null;

    // Detaching the listeners drops the views' references back to the activity through target.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    btnXiepinglunView.setOnClickListener(null);
    btnXiepinglunView = null;

    // Clearing target last marks the binding as spent.
    this.target = null;
  }
}
