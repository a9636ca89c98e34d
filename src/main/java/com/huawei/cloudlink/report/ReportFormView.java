/*
 * Builds the report form: a conference id field reformatted as it is typed, a description with a
 * live character count, a contact number that gates the submit button, and a strip of up to three
 * picture thumbnails. Pictures arrive through addImages, which decodes a downsampled thumbnail for
 * each, records its original path in imagePaths and inserts it into imageContainer. Tapping a
 * thumbnail calls removeImage, which undoes both steps. Every user action is forwarded to one
 * FormListener: submit packs the three text fields into a ReportDTO, the add button asks for more
 * pictures, and each dropped or removed picture is reported by its original path.
 */
package com.huawei.cloudlink.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.report.model.ReportDTO;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import unnamed.BitmapUtils;
import unnamed.ConfIdTextFormatter;
import unnamed.DensityUtil;
import unnamed.ErrorLogHelper;
import unnamed.ImageItem;
import unnamed.StringHelper;

public class ReportFormView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "ReportFormView";

    /**
     * Null until setListener is called; while null, onClick forwards nothing.
     */
    private FormListener listener;

    private MultifunctionEditText confIdInput;

    private EditText descriptionInput;

    private MultifunctionEditText phoneNumInput;

    private Button submitButton;

    private ImageView addImageButton;

    private TextView imageCountText;

    private TextView descCountText;

    /**
     * Original paths of the thumbnails shown, in insertion order; its size drives the count label
     * and the three-picture limit, and its entries are assumed to match the first children of
     * imageContainer.
     */
    private List<String> imagePaths = new LinkedList<>();

    private LinearLayout imageContainer;

    public ReportFormView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ReportFormView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ReportFormView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ReportFormView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private TextWatcher confIdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The formatter receives the field itself, so it can rewrite the text in place as each
            // edit lands.
            ConfIdTextFormatter.format(s, confIdInput, before, start, count);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher phoneNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The submit button tracks whether the contact field is empty: typing or setPhoneNum
            // enables it, and clearing the field disables it again.
            setSubmitButtonEnable(!TextUtils.isEmpty(s.toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher descriptionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the length of the whole text after each edit, counted in UTF-16 units, not
            // just the changed range.
            descCountText.setText(String.valueOf(s.toString().length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initViews(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.hwmconf_report_include_form, this, false);
        addView(v);
        submitButton = v.findViewById(R.id.report_submit);
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
            // Starts disabled because the contact field is empty until something fills it.
            submitButton.setEnabled(false);
        }
        confIdInput = v.findViewById(R.id.report_input_conf_id);
        if (confIdInput != null) {
            confIdInput.addTextChangedListener(confIdWatcher);
        }
        phoneNumInput = v.findViewById(R.id.report_input_phone_num);
        if (phoneNumInput != null) {
            phoneNumInput.addTextChangedListener(phoneNumWatcher);
        }
        addImageButton = v.findViewById(R.id.hwmconf_feedback_feedback_image);
        imageCountText = v.findViewById(R.id.feedback_count_add_image);
        imageContainer = v.findViewById(R.id.feedback_add_image_container);
        addImageButton.setOnClickListener(this);
        descriptionInput = v.findViewById(R.id.hwmconf_feedback_feedback_input);
        if (descriptionInput != null) {
            descriptionInput.addTextChangedListener(descriptionWatcher);
        }
        descCountText = v.findViewById(R.id.feedback_count_desc);
    }

    private void removeImage(View view, View delectView) {
        ErrorLogHelper.logError(TAG, "remove image.");
        imageContainer.removeView(view);
        // The tag holds the original path set in addImages, so the same string is removed from
        // imagePaths and reported to the listener; List.remove drops only the first match if a
        // path was added twice.
        String imagePath = (String)view.getTag();
        imagePaths.remove(imagePath);
        updateAddImageVisibility();
        imageCountText.setText(String.valueOf(imagePaths.size()));
        // updateAddImageVisibility never shows the button, so it is shown here; removing one of
        // three pictures leaves two and brings the button back.
        addImageButton.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onImageRemoved(imagePath);
        }
    }

    public void setListener(FormListener listener) {
        this.listener = listener;
    }

    public void setConfId(String confId) {
        if (!TextUtils.isEmpty(confId) && confIdInput != null) {
            // setText fires confIdWatcher, so a pre-filled id is formatted the same way as typed
            // input.
            confIdInput.setText(confId);
        }
    }

    public void setPhoneNum(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum) && phoneNumInput != null) {
            // Filling the field fires phoneNumWatcher, which enables the submit button.
            phoneNumInput.setText(phoneNum);
        }
    }

    public void setSubmitButtonEnable(boolean enable) {
        if (submitButton != null) {
            submitButton.setEnabled(enable);
        }
    }

    /**
     * 添加选中的图片到图片容器
     */
    public void addImages(List<ImageItem> pictures) {
        try {
            for (ImageItem image : pictures) {
                // 选择用于显示的图片路径
                String selectedPicture = (image.isCompressed()) ? image.getCompressedPath() : image.getPath();
                ErrorLogHelper.logError(TAG, "selected image path:" + StringHelper.maskGeneric(image.getPath()));
                // The logged size is that of the original file, even when the compressed copy is
                // displayed.
                ErrorLogHelper.logError(TAG, "selected image size:" + new File(image.getPath()).length());
                View itemView = LayoutInflater.from(getContext())
                        .inflate(R.layout.hwmconf_login_activity_feedback_add_image_item, null);
                // Each thumbnail is a 72 dp square with a 16 dp end margin, centred in the strip.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(DensityUtil.dpToPx(72.0F), DensityUtil.dpToPx(72.0F)));
                layoutParams.setMarginEnd(DensityUtil.dpToPx(16.0F));
                layoutParams.gravity = Gravity.CENTER;
                ImageView imageView = itemView.findViewById(R.id.feedback_added_image);
                //设置压缩参数
                BitmapFactory.Options options = new BitmapFactory.Options();
                // In BitmapFactory terms a sample size of 4 decodes a quarter of the width and
                // height, one sixteenth of the pixels.
                options.inSampleSize = 4;
                //根据设置的压缩参数得到新的bitmap
                Bitmap bitmap = BitmapUtils.decodeFileWithOptions(selectedPicture, options);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    ErrorLogHelper.logWarning(TAG, "BitmapFactory decodeFile failed.");
                    // No thumbnail, so the picture is dropped from the listener's list as well.
                    if (listener != null) {
                        listener.onImageRemoved(image.getPath());
                    }
                    continue;
                }
                // The original path is recorded once the thumbnail has decoded, whichever path is
                // used for display.
                imagePaths.add(image.getPath());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // 设置图片路径标签，方便后续删除对应的图片
                itemView.setTag(image.getPath());
                // 添加图片到容器
                imageContainer.addView(itemView, imageContainer.getChildCount() - 1, layoutParams);
            }
        } catch (Exception e) {
            // An exception ends the loop early, so later pictures are not added, but the listener,
            // count and button updates below still run for the pictures already added.
            ErrorLogHelper.logWarning(TAG, "[scanPicture]: " + e.toString());
        }
        // Walks the first imagePaths.size() children, which are the thumbnails, because each is
        // inserted ahead of the last child.
        for (int i = 0; i < imagePaths.size(); i++) {
            View view = imageContainer.getChildAt(i);
            // 添加图片点击删除事件
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(v -> removeImage(view, v));
            }
        }
        imageCountText.setText(String.valueOf(imagePaths.size()));
        updateAddImageVisibility();
    }

    /**
     * 更新添加按钮布局隐藏
     */
    private void updateAddImageVisibility() {
        // Hides the add button once three or more pictures are held.
        if (imagePaths.size() >= 3) {
            addImageButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (listener != null) {
            if (id == R.id.report_submit) {
                ReportDTO reportDTO = new ReportDTO();
                // Field texts are copied verbatim, including whatever ConfIdTextFormatter left in
                // the conference id.
                reportDTO.setConfId(confIdInput.getText().toString());
                reportDTO.setDescription(descriptionInput.getText().toString());
                ReportDTO.ReporterInfo reporterInfo = new ReportDTO.ReporterInfo();
                reporterInfo.setContact(phoneNumInput.getText().toString());
                reportDTO.setReporterInfo(reporterInfo);
                listener.onSubmit(reportDTO);
            } else if (id == R.id.hwmconf_feedback_feedback_image) {
                // The form does not pick pictures itself; chosen pictures come back through
                // addImages, which ReportActivity.showViolationTypes calls.
                listener.onAddImageClicked();
            }
        }
    }

    /**
     * Callbacks through which the form reports user actions; onImageRemoved always carries the
     * original path, not the compressed one.
     */
    public interface FormListener {
        void onSubmit(ReportDTO reportDTO);

        void onAddImageClicked();

        void onImageRemoved(String imagePath);
    }
}
