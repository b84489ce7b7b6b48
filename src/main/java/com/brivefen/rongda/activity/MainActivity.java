package com.brivefen.rongda.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.ImageView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.event.CloseMainActivityModel;
import com.brivefen.rongda.event.InvitationDialogShowModel;
import com.brivefen.rongda.event.SendNotificationModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.push.MyEMMessageListener;
import com.brivefen.rongda.user.UserManager;
import com.hyphenate.chat.EMClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 首页：注册环信消息监听，接收关闭、邀请对话框和通知事件
 */
public class MainActivity extends BaseActivity {
    private static final String CHANNEL_ID = "push";
    private static MainActivity instance;
    private static int notificationId;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MyEMMessageListener messageListener;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        instance = this;
        ImageView ivGuide = findView(R.id.iv_guide);
        ivGuide.setVisibility(UserManager.getInstance().getWelcome() ? View.GONE : View.VISIBLE);
        ivGuide.setOnClickListener(new MainActivityImageClickListener(this, ivGuide));
    }

    @Override
    public void initListener() {
        messageListener = MyEMMessageListener.getInstance(getApplicationContext());
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        RxBus bus = RxBus.getDefault();
        disposables.add(bus.toFlowable(CloseMainActivityModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> finish()));
        disposables.add(bus.toFlowable(InvitationDialogShowModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> showInvitationDialog(this, model)));
        disposables.add(bus.toFlowable(SendNotificationModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNotification));
    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View v) {
    }

    //新手引导图：点击后隐藏，不再显示
    void onImageViewClicked(ImageView imageView, View v) {
        imageView.setVisibility(View.GONE);
        UserManager.getInstance().saveWelcome(true);
    }

    public void removeMessageListener() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void showNotification(SendNotificationModel model) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, model.isGoToSystemMsgPage() ? NewsActivity.class : MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(model.getTitle_content())
                .setContentText(model.getContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(notificationId++, notification);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        removeMessageListener();
        super.onDestroy();
    }
}
