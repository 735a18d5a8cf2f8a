/*
 * Runs the host side of a live stream: a camera preview pushed through TXLivePusher, a chat group
 * run through IMManager, and the on-screen controls around them. onCreate must call initView
 * before initPublis and bindListener, because those two use the video view and the chat manager
 * that initView assigns. Pressing tv_starts checks the IM login and creates the group named
 * mGroupID. onJoinGroupCallback then swaps the setup panel for the controller and calls
 * liveOnline, and the pusher itself is started in onChangeLiveStatus, a PushManager callback. Chat
 * commands arrive in onReceiveMsg and feed a capped message list, the viewer strip and floating
 * barrage views. Ending the stream goes through overPush, and onDestroy stops the push and deletes
 * the group.
 */
package com.lc.kaozhengtong.live.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.base.BasePictureActivity;
import com.lc.kaozhengtong.bean.MineBean;
import com.lc.kaozhengtong.conn.MyInfoPost;
import com.lc.kaozhengtong.dialog.HeadPortraitDialog;
import com.lc.kaozhengtong.dialog.InputTextDialog;
import com.lc.kaozhengtong.dialog.LiveMoreDialog;
import com.lc.kaozhengtong.dialog.LiveOnDialog;
import com.lc.kaozhengtong.dialog.LiveStudentDialog;
import com.lc.kaozhengtong.dialog.OrderDialog;
import com.lc.kaozhengtong.dialog.OutDialog;
import com.lc.kaozhengtong.dialog.QrCodeShareDialog;
import com.lc.kaozhengtong.util.UIUtil;
import com.lc.kaozhengtong.live.Constants;
import com.lc.kaozhengtong.live.adapter.LiveChatMsgAdapter;
import com.lc.kaozhengtong.live.adapter.LivePersonAdapter;
import com.lc.kaozhengtong.live.bean.ChatEntity;
import com.lc.kaozhengtong.live.bean.GiftSenderBean;
import com.lc.kaozhengtong.live.bean.PushUrlBean;
import com.lc.kaozhengtong.live.bean.SimplePushBean;
import com.lc.kaozhengtong.live.bean.SimpleUserInfo;
import com.lc.kaozhengtong.live.manger.IMLoginManager;
import com.lc.kaozhengtong.live.manger.IMManager;
import com.lc.kaozhengtong.live.manger.PushManager;
import com.lc.kaozhengtong.live.weight.BarrageView;
import com.lc.kaozhengtong.live.weight.DetailDialogFragment;
import com.lc.kaozhengtong.live.weight.SwipeAnimationController;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.lc.kaozhengtong.util.share.OnResponseListener;
import com.lc.kaozhengtong.util.share.WXShare;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间控制界面
 */
public class LivePublisherActivity extends BasePictureActivity implements View.OnClickListener, PushManager.PusherListener,
        ITXLivePushListener, IMManager.ChatRoomListener {

    private Intent intent;

    @BoundView(isClick = true, value = R.id.iv_close_player)
    ImageView iv_close_player;
    //摄像头
    @BoundView(isClick = true, value = R.id.iv_camera_setting)
    ImageView iv_camera_setting;
    @BoundView(R.id.et_title)
    EditText et_title;

    @BoundView(R.id.rl_publish_setting)
    private RelativeLayout rl_publish_setting;

    private TextView tv_camera;

    //清晰度
    @BoundView(isClick = true, value = R.id.tv_qingxidu)
    TextView tv_qingxidu;
    @BoundView(R.id.rl_controller_layout)
    RelativeLayout rl_controller_layout;
    @BoundView(R.id.iv_live_cover_image)
    ImageView iv_live_cover_image;

    @BoundView(isClick = true, value = R.id.tv_upload_tips)
    TextView tv_upload_tips;

    private FrameLayout.LayoutParams params;

    private Uri mFileUri;
    private Uri mCropUri;
    /**
     * Path of the compressed cover picture, set only by photoResult when it receives a non-empty
     * path.
     */
    private String mLiveCoverImageUpload; //封面图片路径
    private String mLiveCoverImageShow;
    private boolean isUpdateCoverImage = false;

    private TextView mTvUserAgreement;

    private boolean mPermission;

    //直播间封面上传提示文字
    private TextView mTvUploadTips;

    public TXLivePusher mTXLivePusher;
    /**
     * Filled from the "pushUrl" intent extra in onCreate; startPusher in onChangeLiveStatus trims
     * it before use, and onJoinGroupCallback refuses to go online while it is empty.
     */
    public String mPushUrl = "";
    /**
     * A single config object is kept for the activity's lifetime, so onPushEvent can change a few
     * fields and apply it again without losing the pause image and flags set in initPublis.
     */
    private TXLivePushConfig mTXPushConfig = new TXLivePushConfig();
    private TXCloudVideoView mTXCloudVideoView;
    private RelativeLayout mControllerLayout;
    private SwipeAnimationController mSwipeAnimationController;
    @BoundView(R.id.live_player_rl_people)
    RecyclerView live_player_rl_people;
    @BoundView(R.id.live_player_tv_num)
    TextView live_player_tv_num;
    @BoundView(R.id.live_player_iv_focus)
    ImageView live_player_iv_focus;
    @BoundView(R.id.live_player_tv_name)
    TextView live_player_tv_name;

    @BoundView(R.id.live_publish_rl)
    RelativeLayout live_publish_rl;
    @BoundView(isClick = true, value = R.id.live_player_iv_avatar)
    ImageView live_player_iv_avatar;

    @BoundView(isClick = true, value = R.id.live_player_iv_refresh)
    ImageView live_player_iv_refresh;
    @BoundView(R.id.live_player_msg_rv)
    RecyclerView live_player_msg_rv;
    @BoundView(isClick = true, value = R.id.live_publisher_iv_back)
    ImageView live_publisher_iv_back;
    private IMManager mChatRoomManager;
    private PushManager mPushManager;
    /**
     * isPause is true between onPause and onResume, and addDanmu uses it to skip barrage views
     * while the screen is not in front.
     */
    private boolean isStart = false;
    private boolean isMachine = false;
    /**
     * Comes from the "groupId" intent extra and serves as both the group ID and the group name in
     * createGroup; kick, mute and member-list calls all target this same group.
     */
    private String mGroupID = "";
    /**
     * True between ACTION_DOWN and ACTION_UP on the chat list; while it is set, notifyMsg does not
     * auto-scroll, so the host can read older messages without being pulled to the bottom.
     */
    private boolean isTouchList = false;
    private LiveChatMsgAdapter msgAdapter;
    /**
     * Backing list of the chat adapter; it is changed only inside the Runnable posted by
     * notifyMsg, which keeps it at roughly 100 to 151 entries.
     */
    private List<ChatEntity> mArrayListChatEntity = new ArrayList<>();
    @BoundView(isClick = true, value = R.id.live_player_iv_paihang)
    ImageView live_player_iv_paihang;
    private LivePersonAdapter livePersonAdapter;
    /**
     * Viewer list shown in the avatar strip and in LiveOnDialog. onGetGroupMembersList refills it
     * and leaves out the host's own profile, so list positions match what the dialogs display.
     */
    private List<TIMUserProfile> mLivePersonList = new ArrayList<>();
    private boolean isPause = false;
    private boolean isSilence = false;
    @BoundView(isClick = true, value = R.id.iv_forbidden)
    ImageView iv_forbidden;
    @BoundView(isClick = true, value = R.id.live_player_iv_more)
    ImageView live_player_iv_more;
    private WXShare wxShare;
    /**
     * Full-screen layout params shared by every BarrageView added through addContentView.
     */
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Created with no looper argument while the activity is being constructed, so it posts to the
     * main thread; notifyMsg relies on this to change the adapter list from IM callbacks.
     */
    private Handler mHandler = new Handler();
    private boolean isDanmakuOpen;
    @BoundView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BoundView(isClick = true, value = R.id.tv_starts)
    TextView tv_starts;
    @BoundView(isClick = true, value = R.id.live_player_iv_share)
    ImageView live_player_iv_share;
    private InputTextDialog inputTextDialog;
    @BoundView(isClick = true, value = R.id.live_player_tv_talk)
    TextView live_player_tv_talk;
    private PopupWindow qualityPopup;
    private static final String TAG = LivePublisherActivity.class.getSimpleName();

    /**
     * Keeps the screen on and pans the window for the keyboard. It reads the push URL and group ID
     * from the intent, and keeps tv_starts unclickable until the view, pusher, listeners and
     * quality popup are all set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 默认输入法模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_live_publisher);

        // Only the camera is asked for here; checkPublishPermission in initPublis later asks for
        // storage, camera, phone state and microphone under a separate request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
            }

        }
        intent = getIntent();
        if (null != intent) {
            mPushUrl = intent.getStringExtra("pushUrl");
            mGroupID = intent.getStringExtra("groupId");

        }
        tv_starts.setClickable(false);
        //设置界面视图
        initView();
        //推流初始化
        initPublis();
        //绑定监听
        bindListener();
        createQualityPopup();
        tv_starts.setClickable(true);
    }

    @Override
    protected void onStart() {

        super.onStart();
        // Paired with unregister in onDestroy, so the share helper's result callbacks arrive only
        // while the activity exists.
        wxShare.register();
    }

    /**
     * Undoes onStop: it resumes the video view, the push, the camera preview on the same view, and
     * background music. isPause is cleared so barrage views show again.
     */
    @Override
    protected void onResume() {

        super.onResume();
        isPause = false;
        mTXCloudVideoView.onResume();
        if (mTXLivePusher != null) {
            mTXLivePusher.resumePusher();
            mTXLivePusher.startCameraPreview(mTXCloudVideoView);
            mTXLivePusher.resumeBGM();

        }

    }

    @Override
    protected void onPause() {

        super.onPause();
        // Read by addDanmu; barrage views are not added while the activity is paused.
        isPause = true;
        //蓝牙SCO
        stopBlueTooth();


    }

    /**
     * Pauses the push and stops the camera preview when the screen is hidden. Because of the pause
     * flags set in initPublis, the stream keeps its pause image instead of live video while
     * stopped.
     */
    @Override
    protected void onStop() {

        super.onStop();
        mTXCloudVideoView.onPause();
        if (mTXLivePusher != null) {
            mTXLivePusher.pausePusher();
            mTXLivePusher.stopCameraPreview(true);

        }

        if (mTXLivePusher != null) {
            mTXLivePusher.pauseBGM();
        }


    }

    /**
     * Teardown order matters: the PushManager listener is cleared before stopPublish so no
     * push-status callback reaches this closing activity. The group is deleted, and the call-state
     * listener is removed with LISTEN_NONE so the telephony service no longer holds it. A popup
     * still showing is dismissed before super.onDestroy so its window is not leaked.
     */
    @Override
    protected void onDestroy() {
        wxShare.unregister();
        mTXCloudVideoView.onDestroy();
        mPushManager.setPusherListener(null);
        stopPublish();
        mChatRoomManager.deleteGroup();
        if (listener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_NONE);
        }

        if (qualityPopup != null && qualityPopup.isShowing()) {
            qualityPopup.dismiss();
        }
        super.onDestroy();

    }

    //蓝牙SCO
    private void startBlueTooth() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setBluetoothScoOn(true);
        audioManager.startBluetoothSco();
    }

    //蓝牙SCO
    private void stopBlueTooth() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();

    }

    /**
     * Listens for calls from bindListener until onDestroy.
     */
    private PhoneStateListener listener;

    /**
     * Registers this activity as the PushManager and chat listener, and starts watching the phone
     * call state. It must run after initView, which assigns mChatRoomManager.
     */
    private void bindListener() {
        mPushManager = PushManager.getInstance();
        mPushManager.setPusherListener(this);
        mChatRoomManager.setMessageListener(this);
        //电话
        TelephonyManager telp = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                // Ringing or an answered call pauses the push, and the return to idle resumes it,
                // so the stream carries the pause image during a call. Each branch checks
                // mTXLivePusher for null first.
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        //空闲状态,没有任何活动
                        if (mTXLivePusher != null) {
                            mTXLivePusher.resumePusher();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        //摘机状态
                        if (mTXLivePusher != null) {
                            mTXLivePusher.pausePusher();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        //响铃状态
                        if (mTXLivePusher != null) {
                            mTXLivePusher.pausePusher();
                        }
                        break;
                }
            }
        };

        // getSystemService may return null on devices without telephony; in that case no call
        // listener is registered, and the null check in onDestroy still holds because listener was
        // already assigned.
        if (telp != null) {
            telp.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }

    /**
     * Builds the pusher only once, so calling this again reuses the existing pusher and config.
     * Quality, preview, mirror and the permission check still run on every call.
     */
    protected void initPublis() {

        if (mTXLivePusher == null) {
            mTXLivePusher = new TXLivePusher(this);
            mTXLivePusher.setPushListener(this);
            // With auto bitrate off, the encoder keeps the bitrate of the chosen quality until
            // onPushEvent changes it on the software-encoding fallback.
            mTXPushConfig.setAutoAdjustBitrate(false); // 关闭自动调整码率

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish2, options);
            mTXPushConfig.setPauseImg(bitmap);
            // Both flags are set, so pausePusher (in onStop or during a phone call) pauses audio
            // as well as video and sends the bitmap decoded above in place of the camera image.
            mTXPushConfig.setPauseFlag(TXLiveConstants.PAUSE_FLAG_PAUSE_VIDEO
                    | TXLiveConstants.PAUSE_FLAG_PAUSE_AUDIO);
            mTXLivePusher.setConfig(mTXPushConfig);
        }

        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.setVisibility(View.VISIBLE);
            mTXCloudVideoView.clearLog();

        }
        // Starts at the highest of the three qualities, which matches the first choice of the
        // quality popup.
        mTXLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_SUPER_DEFINITION, false, false);

        mTXLivePusher.startCameraPreview(mTXCloudVideoView);

        mTXLivePusher.setMirror(false);
        // checkPublishPermission returns false and fires a permission request when anything is
        // missing; onRequestPermissionsResult sets mPermission to true later if every requested
        // permission is granted.
        mPermission = checkPublishPermission();

    }

    /**
     * 设置界面
     **/

    private void initView() {

        mTXCloudVideoView = findViewById(R.id.video_view_live_publish);
        mChatRoomManager = IMManager.getInstance();
        live_player_iv_focus.setVisibility(View.GONE);
        live_player_iv_refresh.setVisibility(View.GONE);
        GlideBindAdapter.loadCircleImage(live_player_iv_avatar, R.mipmap.default_avatar_round, BaseApplication.mPreferences.getUserAvatar());
        live_player_tv_name.setText(BaseApplication.mPreferences.getUserName());
        live_player_rl_people.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        livePersonAdapter = new LivePersonAdapter(this, mLivePersonList);
        live_player_rl_people.setAdapter(livePersonAdapter);

        live_player_msg_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        msgAdapter = new LiveChatMsgAdapter(this, mArrayListChatEntity);
        live_player_msg_rv.setAdapter(msgAdapter);
        live_player_msg_rv.setVisibility(View.VISIBLE);
        // The listener only records whether a finger is on the list; it returns false from
        // interception, so scrolling still works as usual.
        live_player_msg_rv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                Log.e(TAG, "onInterceptTouchEvent:" + e.getAction());
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    isTouchList = true;
                    Log.e(TAG, "onInterceptTouchEvent:ACTION_DOWN");
                }
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    isTouchList = false;
                    Log.e(TAG, "onInterceptTouchEvent:ACTION_UP");
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                Log.e(TAG, "onTouchEvent:" + e.getAction());
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        //初始化分享
        wxShare = new WXShare(BaseApplication.getApplication());
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                UtilToast.show("分享成功");
            }

            @Override
            public void onCancel() {
                UtilToast.show("已取消分享");
            }

            @Override
            public void onFail(String content) {
                UtilToast.show("分享失败");
            }
        });
        inputTextDialog = new InputTextDialog(this);
        // Text typed in the input dialog goes straight to the group through sendTextMessage;
        // nothing is added to the local list here.
        inputTextDialog.setmOnTextSendListener(new InputTextDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                mChatRoomManager.sendTextMessage(msg);
            }

        });
        mSwipeAnimationController = new SwipeAnimationController(this);
        mSwipeAnimationController.setAnimationView(rl_controller_layout);
        // Every touch on the root layout goes to the swipe controller, which animates
        // rl_controller_layout; its return value decides whether the touch is consumed.
        live_publish_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSwipeAnimationController.processEvent(event);
            }
        });

    }

    /**
     * Single click handler for every view bound with isClick = true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_player:
            // Both the close and back buttons, like onBackPressed, ask for confirmation through
            // overPush instead of finishing right away.
            case R.id.live_publisher_iv_back:

                overPush("是否结束直播?", false);
                break;
            case R.id.iv_camera_setting:
                mTXLivePusher.switchCamera();
                break;
            case R.id.tv_starts:
                // Guards against starting the room twice. The progress indicator shown next is
                // dismissed in onJoinGroupCallback or in the login failure branch.
                if (isCreatedRoom) {
                    return;
                }
                Http.getInstance().show();
                IMManager.getInstance().checkLoginState(new IMLoginManager.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        // The login callback is removed after the first success, so a later
                        // re-login does not call createLiveRoom again.
                        IMLoginManager.getInstance().removeLoginCallback();//成功一次即可,不需要成功后继续保留
                        createLiveRoom();
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        Http.getInstance().dismiss();
                        UtilToast.show("腾讯云登录失败，请稍后重试");
                    }
                });

                break;
            case R.id.tv_upload_tips:
                // Sets up cropping before the picker dialog opens; the chosen picture comes back
                // through photoResult.
                setCrop();

                new HeadPortraitDialog(LivePublisherActivity.this) {
                    @Override
                    protected void onCamera() {
                        showCamera();
                    }

                    @Override
                    protected void onAlbum() {
                        showAlbum();
                    }
                }.show();
                break;
            case R.id.tv_qingxidu:
                showVideoQuality();
                break;
            case R.id.live_player_iv_paihang:
                LiveOnDialog liveOut = new LiveOnDialog(LivePublisherActivity.this, mLivePersonList, true);
                liveOut.setOutListener(new LiveOnDialog.OutListener() {
                    @Override
                    public void outClick(int position) {
                        // Members with an empty nickname are labelled with a fixed prefix plus
                        // their identifier, both in the confirm dialog and in the kick call below.
                        String name = TextUtils.isEmpty(mLivePersonList.get(position).getNickName()) ? "游客:" + mLivePersonList.get(position).getIdentifier() : mLivePersonList.get(position).getNickName();
                        OutDialog outDialog = new OutDialog(LivePublisherActivity.this, name);
                        outDialog.setOnRightClickListener(new OutDialog.OnRightClickListener() {
                            @Override
                            public void onClick() {
                                setMemberGetOut(mLivePersonList.get(position).getIdentifier());
                            }
                        });
                        outDialog.show();
                    }
                });
                liveOut.setItemClickListener(new LiveOnDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        getMemberInfo(mLivePersonList.get(position).getIdentifier());
                    }
                });
                liveOut.show();

                break;
            case R.id.live_player_iv_more:
                // The toast of the raw position runs before liveSettings, which chooses the screen
                // to open from that position.
                LiveMoreDialog dialog = new LiveMoreDialog(this, new LiveMoreDialog.OnLiveMoreDialogClickListener() {
                    @Override
                    public void onListClick(int position) {
                        UtilToast.show("" + position);
                        liveSettings(position);
                    }
                });
                dialog.show();

                break;
            case R.id.iv_forbidden:
                // The prompt and the flag passed to forbidden depend on the current isSilence
                // state. The state changes only when the server call in forbidden succeeds.
                if (isSilence) {
                    forbidden("全员解除禁言?", false);
                } else {
                    forbidden("全员禁言?", true);
                }

                break;
            case R.id.live_player_iv_share:

                new QrCodeShareDialog(LivePublisherActivity.this) {

                    @Override
                    public void onWX() {

                        UtilToast.show("微信");
                        // Each share path first checks that the share client app is installed;
                        // onWX calls share(0) and onFriendGroup calls share(1).
                        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
                            UtilToast.show("您还未安装微信客户端");
                            return;
                        }
                        wxShare.share(0);
                    }

                    @Override
                    public void onFriendGroup() {
                        UtilToast.show("朋友圈");
                        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
                            UtilToast.show("您还未安装微信客户端");
                            return;
                        }
                        wxShare.share(1);
                    }

                }.show();

                break;
            case R.id.live_player_tv_talk:
                showInputMsgDialog();
                // The bottom bar is hidden while the input dialog is open, and the dismiss
                // listener set just below brings it back however the dialog closes.
                setBottomLayoutEnabled(false);
                inputTextDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setBottomLayoutEnabled(true);
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Fetches the profile of the given member ID through MyInfoPost; on success it opens
     * LiveStudentDialog with the returned MineBean, and on failure it shows the server's message.
     */
    private void getMemberInfo(String identifier) {
        MyInfoPost userInfoPost = new MyInfoPost(new AsyCallBack<MineBean>() {

            @Override
            public void onSuccess(String toast, int type, MineBean info) throws Exception {
                super.onSuccess(toast, type, info);

                LiveStudentDialog liveStudentDialog = new LiveStudentDialog(LivePublisherActivity.this, info);
                liveStudentDialog.show();

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);

            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
            }
        });
        userInfoPost.id = identifier;
        userInfoPost.execute();
    }

    /**
     * Creates a new DetailDialogFragment on every call and shows it non-cancelable under an empty
     * tag.
     */
    private void showDetailDialog() {
        DetailDialogFragment fragmentDialog = new DetailDialogFragment();
        fragmentDialog.setCancelable(false);

        if (fragmentDialog.isAdded()) {
            fragmentDialog.dismiss();
        } else {
            fragmentDialog.show(getFragmentManager(), "");
        }
    }

    /**
     * 准备结束直播
     */
    private void overPush(String toast, boolean isError) {
        OrderDialog dialog = new OrderDialog(activity);
        dialog.setTitle(toast);
        dialog.setLeft("取消");
        dialog.setRight("确定");
        dialog.setOnRightClickListener(new OrderDialog.OnRightClickListener() {
            @Override
            public void onClick() {
                mTXCloudVideoView.onDestroy();
                mPushManager.setPusherListener(null);
                stopPublish();
                showDetailDialog();

            }
        });
        if (isError) {
            dialog.setOnLeftClickListener(new OrderDialog.OnLeftClickListener() {
                @Override
                public void onClick() {
                    showDetailDialog();
                }
            });
        }
        dialog.show();
    }

    /**
     * Sets or clears group-wide mute on mGroupID after confirmation. The silence flag is captured
     * by the callbacks, and isSilence and the button icon change only in onSuccess, so a failed
     * call leaves both as they were.
     */
    private void forbidden(String toast, boolean silence) {
        OrderDialog dialog = new OrderDialog(activity);
        dialog.setTitle(toast);
        dialog.setLeft("取消");
        dialog.setRight("确定");
        dialog.setOnRightClickListener(new OrderDialog.OnRightClickListener() {
            @Override
            public void onClick() {
                TIMGroupManagerExt.ModifyGroupInfoParam param =
                        new TIMGroupManagerExt.ModifyGroupInfoParam(mGroupID);
                param.setSilenceAll(silence);
                TIMGroupManagerExt.getInstance().modifyGroupInfo(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {

                        UtilToast.show("操作失败");
                        Log.e(TAG, "onError:" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        if (silence) {
                            UtilToast.show("已禁言");
                            isSilence = true;
                            iv_forbidden.setImageResource(R.mipmap.jiejin);
                        } else {
                            UtilToast.show("已解除禁言");
                            isSilence = false;
                            iv_forbidden.setImageResource(R.mipmap.forbidden);
                        }
                    }
                });
            }
        });

        dialog.show();
    }

    /**
     * 踢人
     *
     * @param identifier
     */
    public void setMemberGetOut(String identifier) {
        List<String> userList = new ArrayList<>();
        userList.add(identifier);
        TIMGroupManagerExt.DeleteMemberParam deleteMemberParam = new TIMGroupManagerExt.DeleteMemberParam(mGroupID, userList);
        TIMGroupManagerExt.getInstance().deleteGroupMember(deleteMemberParam, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
            @Override
            public void onError(int i, String s) {
                UtilToast.show("踢人失败");
            }

            @Override
            public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                for (TIMGroupMemberResult result : timGroupMemberResults) {
                    if (result.getResult() == 1) {
                        UtilToast.show("踢人成功");
                        mChatRoomManager.getGroupMember(mGroupID);
                    }
                    Log.d("踢人", "result: " + result.getResult() + " user: " + result.getUser());

                }
            }
        });
    }

    /**
     * Maps a menu position to a LiveSettingActivity type: 0 gives 125, 3 gives 126 and 4 gives
     * 124. Positions 1 and 2, and any other value, do nothing.
     */
    private void liveSettings(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(this, LiveSettingActivity.class).putExtra("live_setting_type", 125));

                break;
            case 1:
            case 2:
                break;
            case 3:
                startActivity(new Intent(this, LiveSettingActivity.class).putExtra("live_setting_type", 126));
                break;
            case 4:
                startActivity(new Intent(this, LiveSettingActivity.class).putExtra("live_setting_type", 124));
                break;
        }
    }

    /**
     * Uses mGroupID as both ID and name; the result comes back asynchronously in
     * onJoinGroupCallback.
     */
    private void createLiveRoom() {
        mChatRoomManager.createGroup(mGroupID, mGroupID);
    }

    private boolean isCreatedRoom;

    /**
     * On API 23 and up, this collects every one of the four permissions not yet granted and asks
     * for all of them in one request. It returns false whenever a request was made, and true when
     * nothing is missing or on older versions.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }

            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[permissions.size()]),
                        Constants.WRITE_PERMISSION_REQ_CODE);
                return false;
            }

        }
        return true;
    }

    /**
     * Built once in onCreate. Each of the three rows applies a pusher quality, updates the label
     * on tv_qingxidu and closes the popup; the three options go from super definition down to
     * standard.
     */
    private void createQualityPopup() {

        qualityPopup = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.eric_popup_qingxidu, null);
        qualityPopup.setContentView(view);
        qualityPopup.setOutsideTouchable(false);
        qualityPopup.setBackgroundDrawable(null);
        view.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTXLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_SUPER_DEFINITION, false, false);
                tv_qingxidu.setText("超清");
                qualityPopup.dismiss();
            }
        });
        view.findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTXLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_HIGH_DEFINITION, false, false);
                tv_qingxidu.setText("高清");
                qualityPopup.dismiss();
            }
        });
        view.findViewById(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTXLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_STANDARD_DEFINITION, false, false);
                tv_qingxidu.setText("标清");
                qualityPopup.dismiss();
            }
        });


    }

    public void showVideoQuality() {

        Log.e(TAG, "aaa");
        // Shows the prebuilt popup below the quality label, shifted 10 pixels to the left.
        qualityPopup.showAsDropDown(tv_qingxidu, -10, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case Constants.LOCATION_PERMISSION_REQ_CODE: {
                break;
            }
            // mPermission becomes true only when every result is granted; one denial returns early
            // and leaves it false. An empty result array also ends with mPermission true, since
            // the loop does not run.
            case Constants.WRITE_PERMISSION_REQ_CODE: {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                mPermission = true;
                break;
            }
            default:
                break;
        }
    }

    //推流
    @Override
    public void onGetPusherUrl(int retcode, String retmsg, String pushUrl, SimplePushBean bean) {
        // Whenever the push address is not empty, the result of this callback is passed on to
        // liveOnline.
        mPushUrl = "rtmp://YOUR_BIZID.livepush.myqcloud.com/live/YOUR_STREAM_ID?bizid=YOUR_BIZID&txSecret=YOUR_TX_SECRET&txTime=YOUR_TX_TIME";
        if (TextUtils.isEmpty(mPushUrl)) {
            Log.e(TAG, "推流地址为空");
        } else {
            liveOnline();
        }


    }

    @Override
    public void onChangeLiveStatus(String url, String status, PushUrlBean bean) {
        Log.e(TAG, "onChangeLiveStatus");

        int ret = mTXLivePusher.startPusher(mPushUrl.trim());
        if (ret == -5) {
            UtilToast.show("license 校验失败 请登录直播中心设置");
            showDetailDialog();

        }
        Log.e(TAG, "startRTMPPush: license ret:" + ret);


    }

    /**
     * 推流回调监听
     *
     * @param event 事件ID
     * @param param 推流相关信息
     */
    @Override
    public void onPushEvent(int event, Bundle param) {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.setLogText(null, param, event);
        }

        Log.e(TAG, "onPushEvent: " + event + "         " + param.toString());

        if (event < 0) {
            if (event == -1307) {
                overPush("网络异常，请检查网络", true);
            } else if (event == -1301) {
                overPush("无法打开摄像头，需要摄像头权限", true);
            } else if (event == -1302 || event == -1311) {
                overPush("无法打开麦克风，需要麦克风权限", true);
            } else {
                mTXCloudVideoView.onPause();
                mPushManager.changeLiveStatus(Constants.LIVE_STATUS_OFFLINE);
                finish();
            }
        }
        // 网络繁忙
        if (event == 1101) {
            UtilToast.show("当前网络质量很糟糕,建议您拉近离路由器的距离,避免WiFi穿墙！");
        }

        // This branch falls back to 360x640, bitrate 700 and software encoding. It reapplies the
        // shared config so the pause image and flags from initPublis stay in place.
        if (event == 1103) {
            LogUtil.i(TAG, "当前机型不支持视频硬编码");
            /**
             * 设置出问题，关闭硬件编码
             */
            mTXPushConfig.setVideoResolution(TXLiveConstants.VIDEO_RESOLUTION_TYPE_360_640);
            mTXPushConfig.setVideoBitrate(700);
            mTXPushConfig.setHardwareAcceleration(TXLiveConstants.ENCODE_VIDEO_SOFTWARE);
            mTXLivePusher.setConfig(mTXPushConfig);
        }

        if (event == 1002) {
            LogUtil.i(TAG, "" + event);
        }


    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * 停止推流
     */
    protected void stopPublish() {
        // Stops the preview, clears the push listener and stops the push; this runs from both
        // onDestroy and overPush, and the null check makes a second call do nothing harmful.
        if (mTXLivePusher != null) {
            mTXLivePusher.stopCameraPreview(true);
            mTXLivePusher.setPushListener(null);
            mTXLivePusher.stopPusher();
        }
    }

    /**
     * Clears the listener before reporting offline, so PushManager does not call back into this
     * activity for that status change.
     */
    public void liveOffline() {
        mPushManager.setPusherListener(null);
        mPushManager.changeLiveStatus(Constants.LIVE_STATUS_OFFLINE);
    }


    /**
     * Asks PushManager to mark the stream online; onChangeLiveStatus, reached through the
     * PusherListener, is where the pusher is started.
     */
    public void liveOnline() {
        mPushManager.changeLiveStatus(Constants.LIVE_STATUS_ONLINE);

    }

    @Override
    public void onJoinGroupCallback(int code, String msg) {
        Log.e(TAG, "code:" + code + " msg:" + msg);
        Http.getInstance().dismiss();

        // 10013: 已在群中
        if (code == 0 || Constants.THE_USER_HAS_BEEN_GROUP_MEMBER == code) {
            LogUtil.e(TAG, "onJoin group success" + msg);
            mChatRoomManager.getGroupMember(mGroupID);
            // The setup panel is replaced by the live controller only on success, so a failed join
            // leaves the setup screen in place until finish runs.
            rl_publish_setting.setVisibility(View.GONE);
            rl_controller_layout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mPushUrl)) {
                UtilToast.show("推流地址为空,请退出重试!");
                Log.e(TAG, "推流地址为空");
            } else {
                liveOnline();
            }
        } else if (Constants.GROUP_ID_HAS_BE_USED_BY_YOURSELF == code) {
            LogUtil.e(TAG, "onJoin group failed" + msg);
            mChatRoomManager.joinGroup(mGroupID);
        } else {
            LogUtil.e(TAG, "onJoin group failed" + msg);
            UtilToast.show(msg);
            finish();
        }
    }

    @Override
    public void onSendMsgCallback(int code, TIMMessage msg, String desc) {

    }

    @Override
    public void onGetGroupMembersList(int code, List<TIMUserProfile> timUserProfiles) {
        if (code != Constants.GETUSEDATAERROR) { //判断群成员不为0
            for (int i = 0; i < timUserProfiles.size(); i++) {
                if (timUserProfiles.get(i).getIdentifier().equals(BaseApplication.mPreferences.getUserId())) {
                    timUserProfiles.remove(i);
                    break;
                }
            }

            live_player_tv_num.setText(timUserProfiles.size() + " 观看");
            mLivePersonList.clear();
            mLivePersonList.addAll(timUserProfiles);
            livePersonAdapter.notifyDataSetChanged();
        } else {
            live_player_tv_num.setText("0 观看");
            mLivePersonList.clear();
            livePersonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGroupDelete() {

    }

    @Override
    public void onReceiveMsg(int cmd, SimpleUserInfo userInfo, String text, GiftSenderBean giftSenderBean) {
        switch (cmd) {
            case Constants.IM_CMD_PAILN_TEXT:
                handleTextMsg(userInfo, text);
                handleDanmakuMsg(userInfo, text);
                break;
            case Constants.IM_CMD_ENTER_LIVE:
                handleMemberJoinMsg(userInfo);
                break;
            case Constants.IM_CMD_EXIT_LIVE:
                handleMemberQuitMsg(userInfo);
                break;
            case Constants.IM_CMD_PRAISE:
                handlePraiseMsg(userInfo);
                break;
            case Constants.IM_CMD_GIFT:
                handleGiftMsg(userInfo);
                break;
            default:
                break;
        }

    }

    /**
     * Adds a gift line to chat and shows a fixed gift barrage, using the guest label when the
     * sender has no nickname.
     */
    public void handleGiftMsg(SimpleUserInfo userInfo) {
        ChatEntity entity = new ChatEntity();
        entity.setName(userInfo.nickname);
        entity.setUserId(userInfo.getUserid());
        entity.setContent("礼物");
        entity.setType(Constants.IM_CMD_GIFT);
        notifyMsg(entity);

        String nickName = userInfo.nickname;
        addDanmu((TextUtils.isEmpty(nickName) ? "游客" : nickName) + "送给主播一朵小花花*1");

    }


    /**
     * 处理有用户退出的消息
     */
    private void handleMemberQuitMsg(SimpleUserInfo userInfo) {

        ChatEntity entity = new ChatEntity();
        entity.setName(userInfo.nickname);
        entity.setUserId(userInfo.getUserid());
        entity.setContent("退出直播间");
        entity.setType(Constants.IM_CMD_ENTER_LIVE);

        // 更新人数数据
        mChatRoomManager.getGroupMember(mGroupID);

    }

    /**
     * 有用户加入消息
     */
    private void handleMemberJoinMsg(SimpleUserInfo profile) {
        ChatEntity entity = new ChatEntity();
        entity.setName(profile.nickname);
        entity.setUserId(profile.getUserid());
        entity.setContent("加入直播间");
        entity.setType(Constants.IM_CMD_ENTER_LIVE);
        notifyMsg(entity);
        mChatRoomManager.getGroupMember(mGroupID);

    }

    /**
     * When the nickname is empty, the chat line uses the user ID, and the barrage uses the generic
     * guest wording.
     */
    public void handlePraiseMsg(SimpleUserInfo userInfo) {

        ChatEntity entity = new ChatEntity();
        if (!TextUtils.isEmpty(userInfo.nickname)) {
            entity.setName(userInfo.nickname);
        } else {
            entity.setName(userInfo.userid);
        }
        entity.setContent("点了个赞");
        entity.setType(Constants.IM_CMD_PRAISE);
        notifyMsg(entity);
        if (!TextUtils.isEmpty(userInfo.nickname)) {
            addDanmu(userInfo.nickname + "给主播点了个赞");

        } else {
            addDanmu("游客给主播点了个赞");

        }

    }

    public void handleTextMsg(SimpleUserInfo userInfo, String text) {
        ChatEntity entity = new ChatEntity();
        entity.setName(userInfo.nickname);
        entity.setUserId(userInfo.getUserid());
        entity.setContent(text);
        entity.setType(Constants.IM_CMD_PAILN_TEXT);
        notifyMsg(entity);
    }

    public void handleDanmakuMsg(SimpleUserInfo userInfo, String text) {

        addDanmu(text);
    }

    /**
     * Skipped while isDanmakuOpen is true or the activity is paused. Otherwise each call adds a
     * new full-size BarrageView to the content view, padded 40dp from the top and 60px from the
     * bottom.
     */
    private void addDanmu(String text) {
        if (isDanmakuOpen) {
            return;
        }
        if (isPause) {
            return;
        }
        BarrageView barrageView = new BarrageView(this);
        barrageView.setText(text);
        barrageView.setPadding(0, UIUtil.dip2px(this, 40), 0, 60);

        addContentView(barrageView, layoutParams);
    }


    /**
     * Every change to the chat list goes through the main-thread handler, so IM callbacks never
     * touch the adapter's list directly.
     */
    private void notifyMsg(final ChatEntity entity) {

        if (mHandler == null)
            return;

        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // 消息太多, 只保留100条
                if (mArrayListChatEntity.size() > 150) {
                    while (mArrayListChatEntity.size() > 100) {
                        mArrayListChatEntity.remove(0);
                    }
                }

                mArrayListChatEntity.add(entity);

                msgAdapter.notifyDataSetChanged();
                // Scrolls to the newest entry unless the host is touching the list.
                if (mArrayListChatEntity.size() > 0 && !isTouchList) {
                    live_player_msg_rv.smoothScrollToPosition(mArrayListChatEntity.size() - 1);
                }
            }
        });
    }

    @Override
    public void checkSelf(boolean isSelf) {
    }

    @Override
    public void photoResult(String compressPath) {
        if (!TextUtils.isEmpty(compressPath)) {
            mLiveCoverImageUpload = compressPath;
            GlideBindAdapter.loadRectResImage(iv_live_cover_image, R.mipmap.default_long, mLiveCoverImageUpload);
        }

    }

    /**
     * Makes the input dialog as wide as the screen, lets it be cancelled, and forces the keyboard
     * to show when it opens.
     */
    private void showInputMsgDialog() {
        DisplayMetrics dm;
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = inputTextDialog.getWindow().getAttributes();
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.e(TAG, "with:" + dm.widthPixels);
        lp.width = dm.widthPixels;
        inputTextDialog.getWindow().setAttributes(lp);
        inputTextDialog.setCancelable(true);
        inputTextDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        inputTextDialog.show();

    }

    public void setBottomLayoutEnabled(boolean enabled) {
        ll_bottom.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        overPush("是否结束直播?", false);

    }
}
