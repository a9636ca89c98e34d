package unnamed;

import android.widget.TextView;

/**
 * Pairs a type with the code that fills a TextView.
 */
public interface TextViewBinder {
    int getType();

    void bind(TextView textView);

}
