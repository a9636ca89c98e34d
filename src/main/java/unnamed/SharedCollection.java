package unnamed;

import java.util.Collection;

public interface SharedCollection extends Collection, Container {
}
