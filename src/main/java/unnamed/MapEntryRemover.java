/*
 * Removes its cache entry by key from the owner's map, holding the owner's lock while it does so.
 */
package unnamed;

class MapEntryRemover extends MapCache.EntryRemover {
    final MapCache owner;

    MapEntryRemover(MapCache owner, MapCache.Entry entry) {
        super(entry);
        this.owner = owner;
    }

    @Override
    void removeEntry() {
        synchronized (owner.lock) {
            owner.entries.remove(entry.key());
        }
    }
}
