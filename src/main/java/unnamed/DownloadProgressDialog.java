/*
 * Shows download progress as a file name line, a percentage, a progress bar and two caller-handled
 * buttons. Every constructor ends in the themed one, which inflates the layout and finds the
 * views. Because of that, the setters work right after construction, before show().
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadProgressDialog extends ContextSafeDialog {

    private TextView fileCountText;
    private TextView percentText;
    private ProgressBar progressBar;
    private TextView leftButton;
    private TextView rightButton;

    public DownloadProgressDialog(@NonNull Context context) {
        this(context, R.style.hwmconf_mBaseDoalogTheme);
    }

    /**
     * Uses the default theme, then applies the cancelable flag and cancel listener once the views
     * exist.
     */
    public DownloadProgressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        this(context, R.style.hwmconf_mBaseDoalogTheme);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    public DownloadProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        // The window background is made transparent, so only the inflated layout's own background
        // shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View contentView = getLayoutInflater().inflate(R.layout.hwmconf_progressbar_dialog, null);
        setContentView(contentView);
        percentText = (TextView) contentView.findViewById(ViewIds3.text_progress_percentage);
        progressBar = (ProgressBar) contentView.findViewById(ViewIds3.progressbar);
        fileCountText = (TextView) contentView.findViewById(ViewIds3.text_file_number_downloaded);
        leftButton = (TextView) contentView.findViewById(ViewIds3.hwmconf_dialog_button_left);
        rightButton = (TextView) contentView.findViewById(ViewIds3.hwmconf_dialog_button_right);
    }

    public void setLeftButtonListener(View.OnClickListener clickListener) {
        leftButton.setOnClickListener(clickListener);
    }

    public void setRightButtonListener(View.OnClickListener clickListener) {
        rightButton.setOnClickListener(clickListener);
    }

    public void setPackageName(String fileName) {
        // The format string is loaded from the application context's resources, not the dialog's
        // context, and the file name is passed as its argument.
        String text = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_resource_package_download), fileName);
        fileCountText.setText(text);
    }

    public void setProgress(int progress) {
        // No range check is done: setProgress(42) shows "42%" and sets the bar to 42 on the bar's
        // own scale.
        percentText.setText(progress + "%");
        progressBar.setProgress(progress);
    }
}
