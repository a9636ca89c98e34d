package unnamed;

import java.util.List;

public interface TypedList extends List, Container {}
