package unnamed;

import android.widget.TextView;

/**
 * Pairs a layout resource id with the code that fills a TextView.
 */
public interface TextViewBinder {
    int getLayoutId();

    void bindView(TextView textView);

}
