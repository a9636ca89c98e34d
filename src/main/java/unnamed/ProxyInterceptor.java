/*
 * Replaces each task's request URL with the proxy URL that ProxyUrlGenerator returns for it. When
 * that result is empty, the original request is processed unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmbiz.GenerateProxyResult;

public class ProxyInterceptor implements TaskSubmitter {
    @Override
    public HttpResponse submit(Task task) {
        GenerateProxyResult result = ProxyUrlGenerator.generateProxyUrl(task.getInput().url().uri().toString());
        if (TextUtils.isEmpty(result.getResult())) {
            return task.process(task.getInput());
        }
        return task.process(task.getInput().newBuilder().url(result.getResult()).build());
    }
}
