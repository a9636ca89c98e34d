/*
 * A ConvertedValue marker whose instances all compare equal and share one hash code; INSTANCE is
 * the shared one.
 */
package unnamed;

public final class EmptyMarker extends ConvertedValue
{
  public static final EmptyMarker INSTANCE = new EmptyMarker();

  @Deprecated
  public EmptyMarker()
  {
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof EmptyMarker;
  }

  @Override
  public int hashCode()
  {
    return EmptyMarker.class.hashCode();
  }
}
