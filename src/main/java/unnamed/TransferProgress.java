/*
 * Tracks a transfer as byte counts plus a stored percentage. Callers grow curSize and totalSize,
 * then call updateProgress to recompute the percentage. A result object can be attached, and
 * copyFrom copies the three numbers but not the result.
 */
package unnamed;

public class TransferProgress {

  private int progress;

  private long curSize;

  private long totalSize;

  private Object result;

  public TransferProgress() {

  }

  public TransferProgress(int progress, long curSize, long totalSize) {
    this.progress = progress;
    this.curSize = curSize;
    this.totalSize = totalSize;
  }

  public void increaseCurSize(long increment) {
    this.curSize += increment;
  }

  public void increaseTotalSize(long increment) {
    this.totalSize += increment;
  }

  public long getCurSize() {
    return curSize;
  }

  public int getProgress() {
    return progress;
  }

  public Object getResult() {
    return result;
  }

  public long getTotalSize() {
    return totalSize;
  }

  public boolean isComplete() {
    // Compares the stored percentage, so reaching the total only counts after updateProgress has
    // run.
    return progress == 100;
  }

  public void copyFrom(TransferProgress from) {
    this.progress = from.progress;
    this.curSize = from.curSize;
    this.totalSize = from.totalSize;
  }

  public void setResult(Object result) {
    this.result = result;
  }

  public void updateProgress() {
    // Computes the percentage in whole numbers, rounded down: 250 of 1000 gives 25. totalSize must
    // be nonzero, since integer division by zero throws ArithmeticException.
    this.progress = (int) ((curSize * 100) / totalSize);
  }

  @Override
  public String toString() {
    return "Progress{" +
            "progress=" + progress +
            ", curSize=" + curSize +
            ", totalSize=" + totalSize +
            ", mResult=" + result +
            '}';
  }
}
