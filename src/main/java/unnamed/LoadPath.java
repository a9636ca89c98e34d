/*
 * Runs a fixed list of decode paths against one data source and returns the first resource any
 * path produces. load borrows a failure list from a pool, and decodePath adds each path's
 * LoadFailedException to it. The list goes back to the pool in a finally block, so a thrown
 * exception gets its own copy of the failures.
 */
package unnamed;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath {
  private final Class dataClass;
  private final List decodePaths;
  private final String errorMessage;
  private final Pools.Pool listPool;

  public LoadPath(Class<Object> dataClass, Class<Object> resourceClass, Class<Object> transcodeClass, List<DecodePath> decoders, Pools.Pool<List<Throwable>> listPool) {
    this.dataClass = dataClass;
    this.listPool = listPool;
    // checkNotEmpty rejects an empty decoder list, so the loop in decodePath always has at least
    // one path to try.
    this.decodePaths = (List) com.bumptech.glide.util.Preconditions.checkNotEmpty(decoders);
    // Built once per instance from the simple class names, for example Failed
    // LoadPath{InputStream->Bitmap->Drawable}, and reused for every failed load.
    this.errorMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
  }

  // Tries each decode path in turn and returns the first result; failures are collected into the list
  private Resource decodePath(com.bumptech.glide.load.data.a_2 dataRewinder, Options options, int width, int height, DecodePath.DecodeCallback callback, List list) throws LoadFailedException {
    Resource resource = null;
    int size = decodePaths.size();
    for (int i = 0; i < size; i++) {
      DecodePath path = (DecodePath) decodePaths.get(i);
      try {
        resource = path.decode(dataRewinder, width, height, options, callback);
      } catch (LoadFailedException e) {
        list.add(e);
      }
      // A path that returns null without throwing adds nothing to the list, and the loop moves on
      // to the next path.
      if (resource != null) {
        break;
      }
    }
    if (resource == null) {
      // The failures are copied because load releases the pooled list right after this throws, and
      // the pool may hand that list to another load.
      throw new LoadFailedException(errorMessage, new ArrayList(list));
    }
    return resource;
  }

  public Resource load(com.bumptech.glide.load.data.a_2 dataRewinder, Options options, int width, int height, DecodePath.DecodeCallback callback) throws LoadFailedException {
    // The pooled list must be non-null before any decoding starts; each load gets its own list for
    // the duration of the call.
    List list = (List) com.bumptech.glide.util.Preconditions.checkNotNull(listPool.acquire());
    try {
      return decodePath(dataRewinder, options, width, height, callback, list);
    } finally {
      // Runs on both success and failure, so the borrowed list always returns to the pool.
      listPool.release(list);
    }
  }

  @Override
  public String toString() {
    return "LoadPath{decodePaths=" + Arrays.toString(decodePaths.toArray()) + "}";
  }
}
