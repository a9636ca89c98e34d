/*
 * Mutable value holder with three text fields that start as "" and are never null, plus a url that
 * is nullable and starts as null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 场次信息
 */
public class SessionInfo2 {
    /**
     * Empty-string defaults let callers read these fields without null checks before any setter
     * has run.
     */
    @NonNull
    private String description = "";
    @NonNull
    private String name = "";
    @NonNull
    private String summary = "";

    @Nullable
    private String url;

    @NonNull
    public final String getDescription() {
        return this.description;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    @NonNull
    public final String getSummary() {
        return this.summary;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setDescription(@NonNull String str) {
        // Kotlin's checkNotNullParameter throws if str is null, so a null never replaces the empty
        // default.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.description = str;
    }

    public final void setName(@NonNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final void setSummary(@NonNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.summary = str;
    }
}
