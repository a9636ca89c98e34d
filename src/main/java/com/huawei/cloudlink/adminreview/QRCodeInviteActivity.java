/*
 * Shows the signed-in user's invite card: name and department, a round profile picture, and a QR
 * code built from the link passed in the launching intent. The three loaders in initData read the
 * views found in initView and the link parsed in parseIntentExtras, and each one returns early if
 * its view is missing. The profile picture comes from a chain of cache streams. A placeholder
 * avatar from the user's initials is drawn first, then the stored head file is decoded in the
 * background and set as a circular image. One debounced listener handles both buttons: one saves
 * an image of the whole card layout after storage permission is granted, and the other captures
 * the card and passes it to the share helper.
 */
package com.huawei.cloudlink.adminreview;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.AppContextUtils;
import unnamed.InitialAvatarDrawable;
import unnamed.LoginInfoCache;
import unnamed.MyHeadPortraitCache;
import unnamed.MyInfoCache;
import unnamed.PermissionCallback;
import unnamed.PermissionUtil;
import unnamed.QrCodeGenerator;
import unnamed.QrCodeSaver;
import unnamed.ServerEndpoint;
import unnamed.ShareHelper;
import unnamed.StringHelper;
import unnamed.BitmapUtils;
import unnamed.UtReporter;

public class QRCodeInviteActivity extends BaseActivity {
    private static final String logTag = QRCodeInviteActivity.class.getSimpleName();

    private LinearLayout qrCodeInviteLayout;
    private ImageView contactHead;
    private TextView contactName;
    private TextView contactEnterprise;
    private ImageView qrCodeImage;
    private ImageView shareToWechatButton;
    private ImageView downloadToAlbumButton;
    /**
     * Percent-decoded link from the intent's "shareLink" extra. It stays null when there is no
     * intent, and generateQrCode then skips drawing the code.
     */
    private String shareLink;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_qrcode_invite_layout;
    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            shareLink = Uri.decode(intent.getStringExtra("shareLink"));
        }
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(logTag, " enter initView");
        qrCodeInviteLayout = findViewById(R.id.qrcode_invite_layout);
        contactHead = findViewById(R.id.contact_head);
        contactName = findViewById(R.id.contact_name);
        contactEnterprise = findViewById(R.id.contact_enterprise);
        qrCodeImage = findViewById(R.id.qrcode_invite_img);
        shareToWechatButton = findViewById(R.id.hwmconf_share_to_wechat);
        downloadToAlbumButton = findViewById(R.id.hwmconf_download_to_album);
        // Both buttons share one listener, which dispatches on the view id.
        shareToWechatButton.setOnClickListener(viewClickListener);
        downloadToAlbumButton.setOnClickListener(viewClickListener);
    }

    @Override
    public void initData() {
        // The name/department subscription and the picture subscription are separate, and each
        // subscribes to MyInfoCache on its own. The QR code is drawn at once on the calling
        // thread.
        loadContactInfo();
        loadContactHead();
        generateQrCode();
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_invite_qrcode), "");
        setNavigationBarBackgroundColor(R.color.hwmconf_title_white_background_color);
    }


    /**
     * The chain switches threads. The placeholder is drawn on the main thread, the user-uuid and
     * head-portrait cache lookups and the file decode run on the scheduler from UtReporter, and
     * the final drawable is set back on the main thread. Each flatMap swaps the emitted value for
     * the next source, so every new MyInfoModel emission starts the lookup again.
     */
    private synchronized void loadContactHead() {
        ImageView imageView = this.contactHead;
        if (imageView == null) {
            ErrorLogHelper.logWarning(logTag, "mContactHead is null");
            return;
        }
        Application context = getApplication();
        addDisposable(MyInfoCache.getInstance(context).observe()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(myInfoModel -> showPlaceholderAndFetchHeadPath(context, myInfoModel))
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(s -> getHeadPathObservable(context, s))
                .flatMap(serverEndpoint -> loadHeadBitmapObservable(serverEndpoint))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> setHeadBitmap(bitmap), e -> onHeadLoadError(e)));
    }

    private synchronized void loadContactInfo() {
        TextView textView1 = this.contactName;
        TextView textView2 = this.contactEnterprise;
        if (textView1 == null || textView2 == null) {
            ErrorLogHelper.logWarning(logTag, "mContactName or mContactEnterprise is null");
            return;
        }
        // Each emission of the user's info rewrites the name and department labels. Errors are
        // only logged.
        addDisposable(MyInfoCache.getInstance(getApplication()).observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myInfoModel -> showContactInfo(myInfoModel), e -> onContactInfoError(e)));
    }

    private void generateQrCode() {
        ImageView imageView = this.qrCodeImage;
        if (imageView == null) {
            return;
        }
        // The same pixel size is used for width and height, so the bitmap is square at the 150dp
        // dimension.
        int width = getResources().getDimensionPixelOffset(R.dimen.hwmconf_dp_150);
        if (TextUtils.isEmpty(shareLink)) {
            ErrorLogHelper.logWarning(logTag, "shareLink is empty");
            return;
        }
        // Draws black modules on a white background. A null result leaves the ImageView as it was.
        Bitmap bitmap = QrCodeGenerator.generate(
                shareLink,
                width,
                width,
                1,
                Color.BLACK,
                Color.WHITE
        );
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 加载用户默认头像
     *
     * @param context 全局上下文
     * @param myInfo  用户的信息
     */
    private ObservableSource<String> showPlaceholderAndFetchHeadPath(Application context, MyInfoModel myInfo) {
        // The initials avatar stays in place if the head path turns out empty or decoding fails,
        // because neither case reaches setHeadBitmap.
        contactHead.setImageDrawable(new InitialAvatarDrawable(this,
                myInfo.getPinYin(), myInfo.getName()));
        // The uuid stream is used only as a trigger. Its value is ignored by
        // getHeadPathObservable.
        return LoginInfoCache.getInstance(context).observeUserUuid();
    }


    /**
     * The parameter s is not read. Any uuid emission just switches to the head-portrait cache
     * stream.
     */
    private static ObservableSource<ServerEndpoint> getHeadPathObservable(Application context, String s) {
        return MyHeadPortraitCache.getInstance(context).observe();
    }

    private ObservableSource<Bitmap> loadHeadBitmapObservable(ServerEndpoint serverEndpoint) {
        // The endpoint's query is used as the local file path of the head picture.
        // Observable.empty completes without emitting, so an empty path skips the bitmap step.
        boolean isHeadPathEmpty = TextUtils.isEmpty(serverEndpoint.getQuery());
        ErrorLogHelper.logError(logTag, "[initHeaderImage] get head path. is path empty:" + isHeadPathEmpty);
        // Decodes at the ImageView's current width and height. These are read here on the
        // background scheduler, not on the main thread.
        return isHeadPathEmpty ? Observable.empty() : Observable.just(
                BitmapUtils.decodeSampledFile(serverEndpoint.getQuery(),
                        contactHead.getWidth(), contactHead.getHeight()));
    }

    /**
     * 设置持有的头像资源
     */
    private void setHeadBitmap(Bitmap bitmap) {
        // Wraps the decoded bitmap so it draws as a circle, replacing the initials placeholder.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.getResources(), bitmap);
        // 设置抗锯齿
        drawable.getPaint().setAntiAlias(true);
        // 设置为圆角
        drawable.setCircular(true);
        contactHead.setImageDrawable(drawable);
    }

    /**
     * 处理头像下载失败
     */
    private static void onHeadLoadError(Throwable throwable) {
        ErrorLogHelper.logWarning("CircleHeaderDrawable set bitmap failed: ", throwable.toString());
    }

    private void showContactInfo(MyInfoModel myInfoModel) {
        // If the name or department is judged invalid by StringHelper, the "none" string is shown
        // instead.
        contactName.setText(StringHelper.isInvalid(myInfoModel.getName())
                ? getString(R.string.hwmconf_mine_none) : myInfoModel.getName());
        contactEnterprise.setText(StringHelper.isInvalid(myInfoModel.getDeptName())
                ? getString(R.string.hwmconf_mine_none) : myInfoModel.getDeptName());
    }

    /**
     * 处理获取信息的异常情况
     */
    private static void onContactInfoError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, throwable.toString());
    }

    /**
     * view点击事件监听
     */
    private View.OnClickListener viewClickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View v) {
            if (v == null) {
                ErrorLogHelper.logWarning(logTag, "view is null");
                return;
            }

            int viewId = v.getId();
            if (viewId == R.id.hwmconf_download_to_album) {
                onDownloadToAlbumClick();
            } else if (viewId == R.id.hwmconf_share_to_wechat) {
                onShareToWechatClick();
            }
        }
    };

    /**
     * The capture source is the whole card layout, so the saved image includes the avatar, the
     * name and the QR code, not only the code.
     */
    private void onDownloadToAlbumClick() {
        ErrorLogHelper.logError(logTag, "userClick download to album");
        if (qrCodeInviteLayout == null) {
            ErrorLogHelper.logWarning(logTag, "mQrCodeInviteLayout is null");
            return;
        }

        // Saving needs storage permission. If it is not held yet, the save runs from the grant
        // callback. A denial is only logged.
        String permissionName = PermissionUtil.getStoragePermissionName();
        if (PermissionUtil.hasPermission(permissionName)) {
            QrCodeSaver.saveQrCode(qrCodeInviteLayout, this);
        } else {
            PermissionUtil.requestPermission(this, permissionName,
                    PermissionUtil.getStorageRequestCode(), new PermissionCallback() {
                @Override
                public void onGrant() {
                    // QRCodeInviteActivity.this is needed because plain this here would be the
                    // callback object.
                    QrCodeSaver.saveQrCode(qrCodeInviteLayout, QRCodeInviteActivity.this);
                }

                @Override
                public void onDeny() {
                    ErrorLogHelper.logError(logTag, "deny permission " + permissionName);
                }
            });
        }
    }

    private void onShareToWechatClick() {
        ErrorLogHelper.logError(logTag, "userClick share to WeChat");
        if (qrCodeInviteLayout != null) {
            // Draws the card layout into a bitmap and hands it to ShareHelper. If the layout is
            // null, the click does nothing beyond the log line.
            Bitmap captureBitmap = QrCodeSaver.captureViewGroup(qrCodeInviteLayout);
            ShareHelper.shareImage(captureBitmap);
        }
    }
}
