package unnamed;

import android.view.inspector.InspectionCompanion;

/**
 * Factory for inspection related exceptions.
 */
public abstract class InspectionExceptions
{
    /**
     * Creates a new UninitializedPropertyMapException.
     *
     * @return a new UninitializedPropertyMapException
     */
    public static  InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyException() {
        // Returns rather than throws; each call builds a new exception for the caller to throw.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }


}
