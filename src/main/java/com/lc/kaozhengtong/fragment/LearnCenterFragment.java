/*
 * Builds a fixed learning-center screen from the fragment_learn_center layout, with its view
 * fields bound through BoundView annotations. onActivityCreated makes the shared title visible and
 * sets its text, then init fills every card image and caption with resources and literal strings.
 * Taps on the twelve views marked isClick = true all arrive at onClick, which branches on the view
 * id. Ten of those branches only show a toast, and the two exam title images open
 * QuestionBankActivity for a result with request code 99.
 */
package com.lc.kaozhengtong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.QuestionBankActivity;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.util.UtilToast;

/**
 * Acting as View.OnClickListener lets this one instance handle every isClick view, with onClick as
 * the single dispatch point.
 */
public class LearnCenterFragment extends AppV4Fragment implements View.OnClickListener
{


    @BoundView(R.id.base_title_tv)
    TextView base_title_tv;
    /**
     * A view flagged isClick here also needs a matching case in onClick, because that switch has
     * no default branch and silently ignores unknown ids.
     */
    @BoundView(isClick = true, value = R.id.learn_center_focus_tv_more)
    TextView learn_center_focus_tv_more;

    /**
     * Each followed card is a clickable container holding a cover image and a status badge image;
     * init gives the first badge zbz and the second yjs.
     */
    @BoundView(isClick = true, value = R.id.learn_center_focus_rl)
    RelativeLayout learn_center_focus_rl;
    @BoundView(R.id.learn_center_focus_im)
    ImageView learn_center_focus_im;
    @BoundView(R.id.learn_center_focus_im_status)
    ImageView learn_center_focus_im_status;

    @BoundView(isClick = true, value = R.id.learn_center_focus_rl2)
    RelativeLayout learn_center_focus_rl2;
    @BoundView(R.id.learn_center_focus_im2)
    ImageView learn_center_focus_im2;
    @BoundView(R.id.learn_center_focus_im2_status)
    ImageView learn_center_focus_im2_status;

    @BoundView(isClick = true, value = R.id.learn_center_tv_more)
    TextView learn_center_tv_more;

    /**
     * Two clickable class cards, each a container with an image and a caption that init fills in.
     */
    @BoundView(isClick = true, value = R.id.learn_center_rl)
    RelativeLayout learn_center_rl;
    @BoundView(R.id.learn_center_img)
    ImageView learn_center_img;
    @BoundView(R.id.learn_center_tv)
    TextView learn_center_tv;
    @BoundView(isClick = true, value = R.id.learn_center_rl2)
    RelativeLayout learn_center_rl2;
    @BoundView(R.id.learn_center_img2)
    ImageView learn_center_img2;
    @BoundView(R.id.learn_center_tv2)
    TextView learn_center_tv2;

    @BoundView(isClick = true, value = R.id.learn_center_exam_tv_more)
    TextView learn_center_exam_tv_more;

    /**
     * The exam entries are clickable on the image itself rather than on a container, and both open
     * the same question bank screen.
     */
    @BoundView(isClick = true, value = R.id.learn_center_exam_title_img)
    ImageView learnCenterExamTitleImg;
    @BoundView(R.id.learn_center_exam_title_tv)
    TextView learn_center_exam_title_tv;

    @BoundView(isClick = true, value = R.id.learn_center_exam_title_img2)
    ImageView learnCenterExamTitleImg2;
    @BoundView(R.id.learn_center_exam_title_tv2)
    TextView learn_center_exam_title_tv2;

    @BoundView(isClick = true, value = R.id.learn_center_collect_tv_more)
    TextView learn_center_collect_tv_more;

    /**
     * The two collection entries are also clickable images, with no container around them.
     */
    @BoundView(isClick = true, value = R.id.learn_center_collect_im)
    ImageView learn_center_collect_im;

    @BoundView(isClick = true, value = R.id.learn_center_collect_im2)
    ImageView learn_center_collect_im2;

    /**
     * The returned layout must contain every id named in the BoundView annotations above.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_learn_center;
    }

    /**
     * onActivityCreated follows onCreateView in the fragment lifecycle, so the view tree already
     * exists when the title and init touch the fields.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) //在onActivityCreated中做数据处理
    {
        super.onActivityCreated(savedInstanceState);
        base_title_tv.setVisibility(View.VISIBLE);
        base_title_tv.setText("学习中心");
        init();
    }

    /**
     * No network data is involved, so calling init again only resets the same values. Most images
     * go through GlideBindAdapter, the two exam images use Glide directly, and the status badges
     * use setImageResource.
     */
    private void init() {
        GlideBindAdapter.loadRectResImage(learn_center_img, R.mipmap.default_long,"");
        learn_center_tv.setText("2019年工程经济建设总投资【网络】2019年工程");
        GlideBindAdapter.loadRectResImage(learn_center_img2, R.mipmap.default_long,"");
        learn_center_tv2.setText("2019年工程经济建设总投资【网络】2019年工程");
        // Here Glide decodes the image as a bitmap and shows default_long as the placeholder while
        // the request is pending.
        Glide.with(learnCenterExamTitleImg.getContext()).load("").asBitmap().placeholder(R.mipmap.default_long).into(learnCenterExamTitleImg);
        learn_center_exam_title_tv.setText("一级建造师");
        Glide.with(learnCenterExamTitleImg2.getContext()).load("").asBitmap().placeholder(R.mipmap.default_long).into(learnCenterExamTitleImg2);
        learn_center_exam_title_tv2.setText("二级建造师");
        GlideBindAdapter.loadRectResImage(learn_center_focus_im, R.mipmap.default_long,"");
        learn_center_focus_im_status.setImageResource(R.mipmap.zbz);
        GlideBindAdapter.loadRectResImage(learn_center_focus_im2, R.mipmap.default_long,"");
        learn_center_focus_im2_status.setImageResource(R.mipmap.yjs);
        GlideBindAdapter.loadRectResImage(learn_center_collect_im, R.mipmap.default_long,"");
        GlideBindAdapter.loadRectResImage(learn_center_collect_im2, R.mipmap.default_long,"");
    }

    /**
     * Only passes results on to super, including the request code 99 results from the exam images.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Because startActivityForResult is called on the fragment, the result of a launched screen
     * comes back to this fragment's onActivityResult.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Every branch except the two exam images just shows a toast naming the tapped item.
            case R.id.learn_center_focus_rl:
                UtilToast.show("关注的直播1");
                break;
            case R.id.learn_center_focus_rl2:
                UtilToast.show("关注的直播2");
                break;
            case R.id.learn_center_focus_tv_more:
                UtilToast.show("关注更多");
                break;
            case R.id.learn_center_tv_more:
                UtilToast.show("课班更多");
                break;
            case R.id.learn_center_rl:
                UtilToast.show("已购班课1");
                break;
            case R.id.learn_center_rl2:
                UtilToast.show("已购班课2");
                break;
            case R.id.learn_center_exam_tv_more:
                UtilToast.show("模拟更多");
                break;
            // The two exam images share an identical branch, with the same target activity and the
            // same request code 99, so a returned result cannot tell which image was tapped.
            case R.id.learn_center_exam_title_img:
                startActivityForResult(new Intent(getActivity(), QuestionBankActivity.class),99);
                break;
            case R.id.learn_center_exam_title_img2:
                startActivityForResult(new Intent(getActivity(), QuestionBankActivity.class),99);
                break;
            case R.id.learn_center_collect_tv_more:
                UtilToast.show("收藏更多");
                break;
            case R.id.learn_center_collect_im:
                UtilToast.show("收藏1");
                break;
            case R.id.learn_center_collect_im2:
                UtilToast.show("收藏2");
                break;
        }
    }
}
