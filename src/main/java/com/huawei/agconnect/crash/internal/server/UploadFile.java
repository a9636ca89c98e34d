/*
 * Uploads stored crash reports on a dedicated background thread, five seconds after upload is
 * called. The UploadThread task reads each stored crash file, then each native crash file, then
 * each non-fatal file, builds an HARequest from its JSON and passes it to uploadTask. Between the
 * native and non-fatal passes it deletes from the front of each stored list until at most ten
 * remain. uploadTask fetches credential tokens, sets the token on the request, sends it through
 * CrashBackend and deletes the file only after the send succeeds.
 */
package com.huawei.agconnect.crash.internal.server;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import b.a.f.a.d_2;
import b.a.f.a.g;
import b.a.f.a.h;
import b.a.f.a.i;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.core.service.auth.CredentialsProvider;
import com.huawei.agconnect.core.service.auth.Token;
import com.huawei.agconnect.crash.internal.AGConnectNativeCrash;
import com.huawei.agconnect.crash.internal.AGConnectNativeInfo;
import com.huawei.agconnect.crash.internal.ICrashFile;
import com.huawei.agconnect.crash.internal.bean.Event;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.crash.internal.bean.LogInfo;
import com.huawei.agconnect.crash.internal.bean.StackInfo;
import com.huawei.agconnect.crash.internal.bean.StatusInfo;
import com.huawei.agconnect.crash.internal.log.AGCCrashNonFatal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import unnamed.ErrorLogHelper;

public class UploadFile {
    /**
     * Delay in milliseconds between an upload call and the start of UploadThread.
     */
    private static final long DELAY_MILLIS = 5000;
    private static final UploadFile INSTANCE = new UploadFile();
    /**
     * How many files of each kind deleteUnusedFiles leaves in place.
     */
    private static final int FILE_MAX_SIZE = 10;
    private static final String TAG = "UploadFile";
    private final Handler handler;
    private final HandlerThread thread;

    /**
     * The thread is started once here, and every UploadThread posted later runs on its looper, one
     * after another.
     */
    private UploadFile() {
        this.thread = new HandlerThread("upload-crash-thread");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }

    public static UploadFile getInstance() {
        return INSTANCE;
    }

    /**
     * Each call posts its own run; two calls within the delay both run, one after the other.
     */
    public void upload(Context context) {
        this.handler.postDelayed(new UploadThread(context), DELAY_MILLIS);
    }

    /**
     * Returns source.a() at once, before any token or upload step has finished. When tokenTask.e()
     * is false, tokenTask.a() goes to source and nothing is sent. When the upload task's e() is
     * false, task.a() goes to source and the file stays on disk for a later run.
     */
    public g<Void> uploadTask(final Context context, final HARequest request, final File file) {
        CredentialsProvider credentialsProvider = AGConnectInstance.getInstance().getService(CredentialsProvider.class);
        final h source = new h();
        credentialsProvider.getTokens().a(i.b(), new d_2<Token>() {
            @Override // b.a.f.a.d_2
            public void onComplete(g<Token> tokenTask) {
                ErrorLogHelper.logInfo(UploadFile.TAG, "getClientToken finished");
                if (tokenTask.e()) {
                    ErrorLogHelper.logDebug(UploadFile.TAG, "getClientToken success");
                    request.setToken(tokenTask.b().getTokenString());
                    CrashBackend.getInstance().call(context, request).a(i.b(), new d_2<Void>() {
                        @Override // b.a.f.a.d_2
                        public void onComplete(g<Void> task) {
                            ErrorLogHelper.logInfo(UploadFile.TAG, "upload finished");
                            if (task.e()) {
                                ErrorLogHelper.logDebug(UploadFile.TAG, "upload success");
                                File uploadedFile = file;
                                // A null file means there is nothing to delete; a failed delete is
                                // only logged, and source still receives the upload task.
                                if (uploadedFile != null && !uploadedFile.delete()) {
                                    ErrorLogHelper.logError(UploadFile.TAG, "delete file failed");
                                }
                                source.a(task);
                                return;
                            }
                            ErrorLogHelper.logError(UploadFile.TAG, "upload failed");
                            source.a(task.a());
                        }
                    });
                    return;
                }
                source.a(tokenTask.a());
            }
        });
        return source.a();
    }

    /**
     * run only queues the sends, so it returns before any upload has finished.
     */
    private static final class UploadThread implements Runnable {
        private Context context;

        UploadThread(Context context) {
            this.context = context;
        }

        /**
         * Reads the whole file in 8 KB chunks and decodes it as UTF-8; the stream is closed even
         * when a read throws.
         */
        private static String readFile(File file) throws IOException {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        }

        /**
         * Deletes the first size minus ten entries of each list; e.g. 13 files delete indexes 0, 1
         * and 2. With ten or fewer, size is zero or negative and nothing is deleted.
         */
        private void deleteUnusedFiles(Context context) {
            List<File> loadFile = ICrashFile.IMPL.loadFile(context, true);
            int size = loadFile.size() - UploadFile.FILE_MAX_SIZE;
            for (int i = 0; i < size; i++) {
                if (!loadFile.get(i).delete()) {
                    ErrorLogHelper.logError(UploadFile.TAG, "delete file failed");
                }
            }
            List<File> nativeFiles = new AGConnectNativeCrash(context).loadFile(context, false);
            int nativeSize = nativeFiles.size() - UploadFile.FILE_MAX_SIZE;
            for (int j = 0; j < nativeSize; j++) {
                if (!nativeFiles.get(j).delete()) {
                    ErrorLogHelper.logError(UploadFile.TAG, "delete native file failed");
                }
            }
        }

        /**
         * Handles the non-fatal files the same way as the crash-file pass in run; a file that
         * cannot be read or parsed is skipped and left on disk.
         */
        private void uploadNonFatalException() {
            for (File file : AGCCrashNonFatal.getInstance().getFileList()) {
                try {
                    String content = readFile(file);
                    if (content != null) {
                        EventBody body = EventBody.creatByJson(content);
                        if (body != null) {
                            HARequest request = new HARequest(this.context);
                            request.setEventBody(body);
                            UploadFile.getInstance().uploadTask(this.context, request, file);
                        }
                    }
                } catch (IOException unused) {
                }
            }
        }

        public void run() {
            ErrorLogHelper.logInfo(UploadFile.TAG, "upload crash files");
            Context context = this.context;
            // A file whose body parses to null is neither sent nor deleted, and an IOException
            // skips only that file.
            for (File file : ICrashFile.IMPL.loadFile(context, false)) {
                try {
                    String content = readFile(file);
                    if (content != null) {
                        EventBody body = EventBody.creatByJson(content);
                        if (body != null) {
                            HARequest request = new HARequest(this.context);
                            request.setEventBody(body);
                            UploadFile.getInstance().uploadTask(this.context, request, file);
                        }
                    }
                } catch (IOException unused) {
                }
            }
            // Each native file gets its own EventBody from collectInfo. Each iteration
            // sets its summary, time, logs, status, user id, type and stack before building
            // the request.
            AGConnectNativeCrash nativeCrash = new AGConnectNativeCrash(context);
            List<File> loadFile = nativeCrash.loadFile(this.context, false);
            for (File nativeFile : loadFile) {
                try {
                    String content = readFile(nativeFile);
                    if (content != null) {
                        AGConnectNativeInfo nativeInfo = AGConnectNativeInfo.creatByJson(content);
                        // A native file that cannot be parsed is deleted, not kept for a retry as
                        // the crash files above are.
                        if (nativeInfo == null) {
                            if (nativeFile != null && !nativeFile.delete()) {
                                ErrorLogHelper.logError(UploadFile.TAG, "creat json failed and delete file failed");
                            }
                        } else {
                            String summary = nativeInfo.getSummary();
                            long eventtime = nativeInfo.getEventtime();
                            List<LogInfo> logInfos = nativeInfo.getLogInfos();
                            List<StatusInfo> statusInfos = nativeInfo.getStatusInfos();
                            String userId = nativeInfo.getUserId();
                            // Any event fields not set below keep whatever collectInfo filled in
                            // during this run.
                            AGConnectNativeCrash fileCrash = new AGConnectNativeCrash(context);
                            fileCrash.collectInfo();
                            EventBody fileBody = fileCrash.getEventBody();
                            Event event = fileBody.getEvent();
                            event.setSummary(summary);
                            event.setEventtime(eventtime);
                            event.setLogInfos(logInfos);
                            event.setStatusInfos(statusInfos);
                            event.setUserId(userId);
                            event.setType("NDK");
                            // The native stack is sent as a single StackInfo whose message repeats
                            // the summary.
                            StackInfo stackInfo = new StackInfo();
                            stackInfo.setMessage(summary);
                            stackInfo.setStack(nativeInfo.getStack());
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(stackInfo);
                            event.setStack(arrayList);
                            HARequest nativeRequest = new HARequest(this.context);
                            nativeRequest.setEventBody(fileBody);
                            UploadFile.getInstance().uploadTask(this.context, nativeRequest, nativeFile);
                        }
                    }
                } catch (IOException unused) {
                }
            }
            // Runs after every send is queued but before any has surely finished; the non-fatal
            // files queued next are not trimmed here.
            deleteUnusedFiles(this.context);
            uploadNonFatalException();
        }
    }
}
