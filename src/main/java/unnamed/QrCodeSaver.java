/*
 * Saves a rendered QR code view to the photo album and offers sharing helpers. saveQrCode captures
 * the view into a bitmap on the calling thread, saves it on a sub-thread scheduler through a
 * nested Observable, and shows a success or failure toast on the main thread. The share methods
 * build SENDTO intents for mail or SMS, check that some activity can handle them, and start them
 * through ActivityNavigator, returning whether that start succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.ViewGroup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

public class QrCodeSaver {
    private static final String logTag = "ci6";

    private static Observable<Boolean> createSaveObservable(ViewGroup qrCodeView, final Activity activity) {
        // The bitmap is drawn here, when the Observable is built and before any subscription; only
        // the album save is deferred.
        final Bitmap bitmap = captureViewGroup(qrCodeView);
        // The emitter is handed to the sub-thread path, which sends it one Boolean and then
        // completes it, or passes on the error if the save throws.
        return Observable.create(itEmitter -> saveOnSubThread(activity, bitmap, itEmitter));
    }

    public static void saveQrCode(ViewGroup qrCodeView, final Activity activity) {
        // Results arrive on the main thread. A false result only goes through onSaveResult, which
        // shows a failure toast for it.
        createSaveObservable(qrCodeView, activity).observeOn(AndroidSchedulers.mainThread())
            .subscribe(rst -> onSaveResult((Boolean)rst), throwable -> onSaveError(throwable));
    }

    private static void showSaveResultToast(boolean saveResult, Context context) {
        // The text always comes from the application context; the given context only hosts the
        // toast.
        String strTips = saveResult ? AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_qr_code_save_success)
                : AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_qr_code_save_failure);
        ToastHelper.getInstance().setContext(context).setText(strTips).setOffsetY(1).show();
    }

    /**
     * The height is the sum of the children's heights and the width is the view's own width, which
     * fits children stacked vertically: children of 300 and 120 px give a 420 px tall bitmap.
     * RGB_565 drops alpha and uses two bytes per pixel. Bitmap.createBitmap throws
     * IllegalArgumentException if the width or the total height is 0.
     */
    public static Bitmap captureViewGroup(ViewGroup qrCodeView) {
        int allHeight = 0;
        for (int k = 0; k < qrCodeView.getChildCount(); k++) {
            allHeight += qrCodeView.getChildAt(k).getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(qrCodeView.getWidth(), allHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the whole group, children included, at its current layout.
        qrCodeView.draw(canvas);
        return bitmap;
    }

    /**
     * Returns true when at least one activity matches the intent; a null context or intent gives
     * false.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        if (list != null && !list.isEmpty()) {
            return true;
        }

        ErrorLogHelper.logWarning(logTag, " Activity isn't existed. ");
        return false;
    }

    public static boolean isSmsAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // The flag becomes 1 once at least one activity handles an empty smsto: SENDTO intent.
        int flag = 0;
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(smsIntent, 0);
        if (list.size() > 0) {
            flag = 1;
        }
        return flag == 1;
    }

    /**
     * Runs on the sub-thread: it emits exactly one value, then completes.
     */
    private static void emitSaveResult(Activity activity, Bitmap bitmap, ObservableEmitter itEmitter, Integer i) {
        boolean isSuccess = SaveAlbumUtils.saveBitmapToAlbum(activity, bitmap);
        itEmitter.onNext(isSuccess);
        itEmitter.onComplete();
    }

    private static void logDownloadError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "[download]: " + throwable.toString());
    }

    // Saving runs on the sub-thread scheduler; the result is pushed to the outer emitter.
    private static void saveOnSubThread(Activity activity, Bitmap bitmap, ObservableEmitter itEmitter) {
        // just(1) is only a trigger that moves the save onto the sub-thread scheduler. An
        // exception from the save is logged by the second handler and is passed on to the
        // outer emitter.
        Observable<Integer> source = Observable.just(1).subscribeOn(UtReporter.getInstance().getSubThreadSchedule());
        source.subscribe(i -> emitSaveResult(activity, bitmap, itEmitter, (Integer)i),
                throwable -> {
                    logDownloadError(throwable);
                    itEmitter.onError(throwable);
                });
    }

    private static void onSaveResult(Boolean saveResult) {
        showSaveResultToast(saveResult, AppContextUtils.getApplication());
    }

    private static void onSaveError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "[downloadQRCode]: " + throwable.toString());
    }

    public static boolean shareToMail(String subject, String text, Context context) {
        boolean result;
        Intent email = new Intent(Intent.ACTION_SENDTO);
        // The new-task flag lets a context that is not an Activity start the activity.
        email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The mailto: data with SENDTO limits the matches to mail apps.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, text);
        if (isIntentResolvable(context, email)) {
            result = ActivityNavigator.startActivity(context, email);
            ErrorLogHelper.logError(logTag, "shareToMail result : " + result);
            return result;
        }
        ErrorLogHelper.logError(logTag, "email is not installed");
        return false;
    }

    public static boolean shareToMessage(String text, Context context) {
        boolean result;
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // sms_body carries the prefilled message text.
        smsIntent.putExtra("sms_body", text);
        if (isIntentResolvable(context, smsIntent)) {
            result = ActivityNavigator.startActivity(context, smsIntent);
            ErrorLogHelper.logError(logTag, "shareToMessage result : " + result);
            return result;
        }
        ErrorLogHelper.logFatal(logTag, " SMS isn't installed. ");
        return false;
    }

    public static boolean openQrCodeScheme() {
        // Returns true whatever openUrl does.
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confqr");
        return true;
    }
}
