/*
 * Flags repeated requests by keeping a shared map from payload hash plus method name to the time
 * first seen; each check also prunes entries older than a minute.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RecentRequestFilter {
   private static final Map recentRequests = new HashMap<>();

   // Drops entries recorded more than a minute ago.
   private static void evictExpired() {
      long now = SystemClock.elapsedRealtime();

      List expired = new ArrayList<>(recentRequests.size());
      for (Map.Entry entry : (Set<Map.Entry>) recentRequests.entrySet()) {
         // Uses elapsedRealtime, which wall-clock changes do not affect; e.g. an entry stamped at
         // 10000 ms goes once now passes 70000.
         if (now - (Long) entry.getValue() > 60000L) {
            expired.add(entry.getKey());
         }
      }

      // Keys are removed after the loop, since removing while iterating a HashMap's entry set
      // throws ConcurrentModificationException.
      for (String key : (List<String>) expired) {
         recentRequests.remove(key);
      }
   }

   // Returns true when the same payload was already recorded for this method, otherwise records it.
   public static boolean checkAndRecord(byte[] payload, String method) {
      boolean isDuplicate = false;
      // A null or empty payload, an empty method or an empty hash is never recorded and reports
      // false.
      if (payload != null && payload.length > 0 && !TextUtils.isEmpty(method)) {
         String hash = HashUtils.digest(payload);
         if (!TextUtils.isEmpty(hash)) {
            synchronized (recentRequests) {
               String key = hash + method;
               if (recentRequests.get(key) != null) {
                  isDuplicate = true;
               } else {
                  recentRequests.put(key, SystemClock.elapsedRealtime());
               }

               // Pruning happens only here, under the lock and after the lookup.
               evictExpired();
            }
         }
      }

      return isDuplicate;
   }
}
