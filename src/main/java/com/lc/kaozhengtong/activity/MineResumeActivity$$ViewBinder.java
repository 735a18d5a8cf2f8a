/*
 * Connects MineResumeActivity's view fields to its inflated layout. bind looks up each required
 * view by id, casts it to the field's type and stores it on the target. For the work-add row, the
 * education-add row and the basic-info icon, it also installs a click listener that forwards to
 * target.onViewClicked. unbind clears the nine fields again, while the click listeners stay on the
 * views. The activity's ButterKnife.bind call in onCreate drives bind, so the fields are only
 * usable after that call.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class MineResumeActivity$$ViewBinder<T extends MineResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with an error naming the field
    // when the id is absent from the layout, instead of leaving the field null.
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.resume_user_name, "field 'resumeUserName'");
    target.resumeUserName = finder.castView(view, R.id.resume_user_name, "field 'resumeUserName'");
    view = finder.findRequiredView(source, R.id.resume_user_info, "field 'resumeUserInfo'");
    target.resumeUserInfo = finder.castView(view, R.id.resume_user_info, "field 'resumeUserInfo'");
    view = finder.findRequiredView(source, R.id.mine_personal_info, "field 'minePersonalInfo'");
    target.minePersonalInfo = finder.castView(view, R.id.mine_personal_info, "field 'minePersonalInfo'");
    view = finder.findRequiredView(source, R.id.result_user_phone_img, "field 'resultUserPhoneImg'");
    target.resultUserPhoneImg = finder.castView(view, R.id.result_user_phone_img, "field 'resultUserPhoneImg'");
    view = finder.findRequiredView(source, R.id.result_user_phone, "field 'resultUserPhone'");
    target.resultUserPhone = finder.castView(view, R.id.result_user_phone, "field 'resultUserPhone'");
    view = finder.findRequiredView(source, R.id.resume_ll_work_add, "field 'resume_ll_work_add' and method 'onViewClicked'");
    target.resume_ll_work_add = finder.castView(view, R.id.resume_ll_work_add, "field 'resume_ll_work_add'");
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a fast double
    // tap does not start the same editor twice. All three rows share the single onViewClicked,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resume_ll_education_add, "field 'resume_ll_education_add' and method 'onViewClicked'");
    target.resume_ll_education_add = finder.castView(view, R.id.resume_ll_education_add, "field 'resume_ll_education_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.basic_info_img, "field 'basicInfoImg' and method 'onViewClicked'");
    target.basicInfoImg = finder.castView(view, R.id.basic_info_img, "field 'basicInfoImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, so the target must not touch these views after unbind or it
    // reads null.
    target.avatar = null;
    target.resumeUserName = null;
    target.resumeUserInfo = null;
    target.minePersonalInfo = null;
    target.resultUserPhoneImg = null;
    target.resultUserPhone = null;
    target.resume_ll_work_add = null;
    target.resume_ll_education_add = null;
    target.basicInfoImg = null;
  }
}
