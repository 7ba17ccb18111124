/*
 * Binds GuideActivity's single banner field after the base binding runs and clears it on unbind; a
 * layout without guide_banner makes the required lookup fail.
 */
package com.velmemex.driver.module.common.activity;

import butterknife.internal.Finder;

import com.velmemex.driver.R;
import com.velmemex.driver.base.SimpleActivity_ViewBinding;
import com.velmemex.driver.widget.GuideBanner;

// Generated code from Butter Knife. Do not modify!
public class GuideActivity_ViewBinding<T extends GuideActivity> extends SimpleActivity_ViewBinding<T> {
  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mGuideBanner = finder.findRequiredViewAsType(source, R.id.guide_banner, "field 'mGuideBanner'", GuideBanner.class);
  }

  @Override
  public void unbind() {
    // target is taken first so the banner field can still be cleared after super.unbind.
    T target = this.target;
    super.unbind();

    target.mGuideBanner = null;
  }
}
