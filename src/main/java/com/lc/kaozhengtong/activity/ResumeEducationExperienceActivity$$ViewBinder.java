/*
 * Binds the education-experience screen's views to its activity fields through ButterKnife and
 * wires up its click targets. bind finds each view by id in the source, casts it to the field's
 * type and stores it on the target. Five of these views also get a debouncing click listener that
 * forwards to the target's onViewClicked, which tells them apart by id. unbind clears every field
 * that bind set. bind must run before the activity uses any of these fields, and after unbind they
 * are null again.
 */
package com.lc.kaozhengtong.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.kaozhengtong.R;

public class ResumeEducationExperienceActivity$$ViewBinder<T extends ResumeEducationExperienceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error that quotes the description string when an id is
     * missing from the layout, so every id here must exist in the inflated layout. The single view
     * variable is reused for each view that also needs a listener.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.result_education_experience_but, "field 'resultEducationExperienceBut' and method 'onViewClicked'");
        target.resultEducationExperienceBut = finder.castView(view, R.id.result_education_experience_but, "field 'resultEducationExperienceBut'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap on the submit button counts as one tap. All five listeners call the
        // same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only read or filled, and never clicked, are found and cast in one
        // expression with no listener.
        target.admissionTimeTv = finder.castView(finder.findRequiredView(source, R.id.admission_time_tv, "field 'admissionTimeTv'"), R.id.admission_time_tv, "field 'admissionTimeTv'");
        view = finder.findRequiredView(source, R.id.admission_time_rl, "field 'admissionTimeRl' and method 'onViewClicked'");
        target.admissionTimeRl = finder.castView(view, R.id.admission_time_rl, "field 'admissionTimeRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.graduationTimeTv = finder.castView(finder.findRequiredView(source, R.id.graduation_time_tv, "field 'graduationTimeTv'"), R.id.graduation_time_tv, "field 'graduationTimeTv'");
        view = finder.findRequiredView(source, R.id.graduation_time_rl, "field 'graduationTimeRl' and method 'onViewClicked'");
        target.graduationTimeRl = finder.castView(view, R.id.graduation_time_rl, "field 'graduationTimeRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.education_et_school = finder.castView(finder.findRequiredView(source, R.id.education_et_school, "field 'education_et_school'"), R.id.education_et_school, "field 'education_et_school'");
        // The credential text view is itself the click target, unlike the two dates, whose
        // listeners sit on the surrounding rows.
        view = finder.findRequiredView(source, R.id.education_tv_credential, "field 'education_tv_credential' and method 'onViewClicked'");
        target.education_tv_credential = finder.castView(view, R.id.education_tv_credential, "field 'education_tv_credential'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.education_et_speciality = finder.castView(finder.findRequiredView(source, R.id.education_et_speciality, "field 'education_et_speciality'"), R.id.education_et_speciality, "field 'education_et_speciality'");
        target.education_et_certificate = finder.castView(finder.findRequiredView(source, R.id.education_et_certificate, "field 'education_et_certificate'"), R.id.education_et_certificate, "field 'education_et_certificate'");
        view = finder.findRequiredView(source, R.id.education_ll_add_certificate, "field 'education_ll_add_certificate' and method 'onViewClicked'");
        target.education_ll_add_certificate = finder.castView(view, R.id.education_ll_add_certificate, "field 'education_ll_add_certificate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The certificate container gets no listener of its own; the activity adds rows to it at
        // runtime.
        target.professional_certificate_ll = finder.castView(finder.findRequiredView(source, R.id.professional_certificate_ll, "field 'professional_certificate_ll'"), R.id.professional_certificate_ll, "field 'professional_certificate_ll'");
    }

    /**
     * Nulls each of the eleven fields that bind assigned, one for one, so any field added to bind
     * needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.resultEducationExperienceBut = null;
        target.admissionTimeTv = null;
        target.admissionTimeRl = null;
        target.graduationTimeTv = null;
        target.graduationTimeRl = null;
        target.education_et_school = null;
        target.education_tv_credential = null;
        target.education_et_speciality = null;
        target.education_et_certificate = null;
        target.education_ll_add_certificate = null;
        target.professional_certificate_ll = null;
    }
}
