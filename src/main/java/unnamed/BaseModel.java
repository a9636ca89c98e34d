package unnamed;

/**
 * Base class of the app's data models.
 */
public class BaseModel {
}
