/*
 * Reporter node that takes its options from the parent given at construction and defers to it:
 * getTags merges the parent's tags with those of the entry stored under this node's name in
 * ReporterManager.reporters, and record forwards to the parent, dropping the call when there is
 * none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

class InheritingTagNode extends Reporter {
    final Reporter source;
    Reporter parent;
    final ReporterManager registry;

    InheritingTagNode(ReporterManager registry, String tag, Reporter parent) {
        super(tag);
        this.registry = registry;
        source = parent;
        this.parent = parent;
        name = name;
        if (parent != null) {
            options = parent.options;
        }
    }

  
    @Override
    public boolean isStandalone() {
        return false;
    }

    /**
     * Parent tags come first, then unseen local tags, then this name moved to the end; e.g. parent
     * [a, b], local [b, c], name n gives [a, b, c, n], and the move happens only when a local
     * entry exists.
     */
    @Override
    synchronized public ArrayList getTags(boolean includeDefault) {
        ArrayList resultTags = new ArrayList();

    
        if (parent != null) {
            ArrayList aggregate = parent.getTags(true);
            resultTags.addAll(aggregate);
        }

      
        // Locks the shared static map while reading it, while this node's own lock is already
        // held.
        Map localStore = ReporterManager.reporters;
        synchronized (localStore) {
            Reporter localConfig = (Reporter) localStore.get(name);
            if (localConfig != null) {
              
                ArrayList<String> looking = localConfig.getTags(true);
                for (String tag : looking) {
                    if (resultTags.indexOf(tag) == -1) {
                        resultTags.add(tag);
                    }
                }
            
                resultTags.remove(name);
                resultTags.add(name);
            }
        }

        return resultTags;
    }

 
    @Override
    synchronized public void record(String tag, NetworkStat startConfig) {
        if (parent != null)
            parent.record(tag, startConfig);
    }
}
