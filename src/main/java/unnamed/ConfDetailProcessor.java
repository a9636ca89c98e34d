package unnamed;

import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.List;

/**
 * Supplies one item kind's type, resources, padding, order, count limit and flags, and turns a
 * list or ConfDetail into a list.
 */
public interface ConfDetailProcessor {

	int getItemType();

	int getTitleResId();

	List processList(List list);

	int getIconResId();

	int getBackgroundResId();

	boolean isEnabled();

	boolean isVisible();

	int getTextColor();

	int getLayoutResId();

	int getMaxCount();

	int getOrder();

	int getPaddingStart();

	List processConfDetail(ConfDetail confDetail);

	int getPaddingEnd();
}
