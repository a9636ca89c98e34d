/*
 * Syncs a list by passing it to ListSyncUtils along with the context held by BaseListSyncHandler.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class ListSyncHandler extends BaseListSyncHandler {
   public ListSyncHandler (Context context) {
      super(context);
   }

   @Override
   public void syncList(List list) {
      ListSyncUtils.sync(super.context, list);
   }
}
