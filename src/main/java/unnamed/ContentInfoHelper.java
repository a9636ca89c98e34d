/*
 * Wraps a ContentInfo in a new Builder seeded with its fields.
 */
package unnamed;

import android.view.ContentInfo;

public abstract class ContentInfoHelper
{
  public static ContentInfo.Builder toBuilder(ContentInfo contentInfo)
  {
    return new ContentInfo.Builder(contentInfo);
  }
}
