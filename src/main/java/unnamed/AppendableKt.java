/*
 * Appends one element to an Appendable as text: an optional ValueTransform produces the text
 * first, otherwise the append overload is chosen from the element's runtime type, with
 * String.valueOf as the fallback.
 */
package unnamed;

import java.io.IOException;

class AppendableKt {
    public static void appendElement(Appendable $this$appendElement , Object element,ValueTransform transform) throws IOException {
        u24.e($this$appendElement, "<this>");
        if (transform != null) {
            $this$appendElement.append((CharSequence)transform.invoke(element));
        } else {
            // A null element also lands here, and Appendable.append with a null CharSequence
            // writes the four characters null.
            if (element != null ? element instanceof CharSequence : true) {  //判断是否为null
                $this$appendElement.append((CharSequence)element);     //强转为CharSequence类型
            } else {
                if (element instanceof Character) {
                    $this$appendElement.append(((Character)element).charValue());    //将字符添加到此附加项中。
                } else {
                    $this$appendElement.append((CharSequence)String.valueOf(element));
                }
            }
        }
    }

    public AppendableKt() {}
}
