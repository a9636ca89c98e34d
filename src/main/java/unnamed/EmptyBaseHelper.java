/*
 * Subclass of BaseHelper that adds nothing beyond a no-argument constructor.
 */
package unnamed;

class EmptyBaseHelper extends BaseHelper
{
    public EmptyBaseHelper()
    {
    }
}
