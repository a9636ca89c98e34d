/*
 * Callbacks for an image load, one for failure and one for a ready resource, each returning a
 * boolean.
 */
package unnamed;

public interface ImageLoadListener
{
  public abstract boolean onLoadFailed(RenderEvent event, Object model, DrawableTarget target, boolean isFirstFailRetry);

  public abstract boolean onResourceReady(Object resource, Object model, DrawableTarget target, DataSourceType dataSource, boolean isFirstResource);
}
