/*
 * Wraps a non-null ActivityType, one of two activity kinds, in an immutable holder; the
 * constructor rejects null through Intrinsics. The enum caches its values in a static EnumEntries
 * list built once at class load.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTypeWrapper {
   private final ActivityTypeWrapper.ActivityType activityType;

   public ActivityTypeWrapper(ActivityTypeWrapper.ActivityType activityType) {
      Intrinsics.checkNotNullParameter(activityType, "activityType");
      this.activityType = activityType;
   }

   public final ActivityTypeWrapper.ActivityType getActivityType() {
      return this.activityType;
   }

   public static enum ActivityType {
      FIRSTLOGINACTIVITY,
      HOMEACTIVITY;

      private static final EnumEntries<ActivityTypeWrapper.ActivityType> entries;

      static {
         // values() returns a fresh array, so the list is built from it once here and shared by
         // every getEntries call.
         ActivityTypeWrapper.ActivityType[] types = values();
         entries = EnumEntriesKt.enumEntries(types);
      }

      public static EnumEntries<ActivityTypeWrapper.ActivityType> getEntries() {
         return entries;
      }
   }
}
